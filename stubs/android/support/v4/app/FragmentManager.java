// Stand-in for the Android support library class android.support.v4.app.FragmentManager, written
// for this app: keeps the fragments of one activity (or of one parent fragment), runs committed
// transactions on the main looper, moves the fragments through their lifecycle with their host,
// keeps the back stack and dispatches the options menu.
package android.support.v4.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class FragmentManager {

    final FragmentActivity mActivity;
    final Fragment mParent;
    int mCurState = Fragment.INITIALIZING;

    /** Fragments currently added, in the order they were added. */
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    /** Added fragments and removed ones that a back stack entry still holds. */
    final ArrayList<Fragment> mActive = new ArrayList<>();
    final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
    private final ArrayList<Runnable> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mExecPosted;
    private boolean mDestroyed;
    private int mNextIndex;

    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            mExecPosted = false;
            execPendingActions();
        }
    };

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Pops the top back stack entry on the next main-looper message. */
    public void popBackStack() {
        enqueue(new Runnable() {
            @Override
            public void run() {
                popBackStackNow();
            }
        });
    }

    /** Used by the activity's Back: pops at once, after any transactions still waiting. */
    boolean popBackStackImmediate() {
        execPendingActions();
        return popBackStackNow();
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /** The active fragment whose index the bundle holds under the key; null when it holds none. */
    public Fragment getFragment(Bundle bundle, String key) {
        int index = bundle.getInt(key, -1);
        if (index < 0) {
            return null;
        }
        for (Fragment f : mActive) {
            if (f.mIndex == index) {
                return f;
            }
        }
        // Returns null for an index with no active fragment, where the library throws
        // IllegalStateException saying the fragment no longer exists.
        return null;
    }

    // ----- running transactions -----

    void enqueue(Runnable action) {
        mPending.add(action);
        if (!mExecPosted) {
            mExecPosted = true;
            mHandler.post(mExecCommit);
        }
    }

    void execPendingActions() {
        while (!mPending.isEmpty()) {
            Runnable action = mPending.remove(0);
            // Once the manager is destroyed, queued actions are silently dropped; the library
            // instead throws IllegalStateException when a transaction is committed to a destroyed
            // activity.
            if (!mDestroyed) {
                action.run();
            }
        }
    }

    void execute(FragmentTransaction t) {
        boolean menuChanged = false;
        for (FragmentTransaction.Op op : t.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    f.mNextAnim = t.enterAnim(false);
                    addFragment(f, op.containerId, op.tag);
                    menuChanged |= f.mHasMenu;
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old.mContainerId == op.containerId && old != f) {
                            op.removed.add(old);
                            menuChanged |= old.mHasMenu;
                            if (t.mAddToBackStack) {
                                old.mBackStackNesting++;
                            }
                            removeFragment(old);
                        }
                    }
                    f.mNextAnim = t.enterAnim(false);
                    addFragment(f, op.containerId, op.tag);
                    menuChanged |= f.mHasMenu;
                    break;
                case FragmentTransaction.OP_REMOVE:
                    if (t.mAddToBackStack) {
                        f.mBackStackNesting++;
                    }
                    menuChanged |= f.mHasMenu;
                    removeFragment(f);
                    break;
                default:
                    break;
            }
            if (t.mAddToBackStack && op.cmd != FragmentTransaction.OP_REMOVE) {
                f.mBackStackNesting++;
            }
        }
        if (t.mAddToBackStack) {
            mBackStack.add(t);
        }
        if (menuChanged) {
            mActivity.invalidateOptionsMenu();
        }
    }

    private boolean popBackStackNow() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        FragmentTransaction t = mBackStack.remove(mBackStack.size() - 1);
        boolean menuChanged = false;
        for (int i = t.mOps.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = t.mOps.get(i);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                case FragmentTransaction.OP_REPLACE:
                    f.mBackStackNesting--;
                    menuChanged |= f.mHasMenu;
                    removeFragment(f);
                    for (Fragment old : op.removed) {
                        old.mBackStackNesting--;
                        old.mNextAnim = t.enterAnim(true);
                        addFragment(old, old.mContainerId, old.mTag);
                        menuChanged |= old.mHasMenu;
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    f.mBackStackNesting--;
                    f.mNextAnim = t.enterAnim(true);
                    addFragment(f, f.mContainerId, f.mTag);
                    menuChanged |= f.mHasMenu;
                    break;
                default:
                    break;
            }
        }
        if (menuChanged) {
            mActivity.invalidateOptionsMenu();
        }
        return true;
    }

    private void addFragment(Fragment f, int containerId, String tag) {
        f.mContainerId = containerId;
        f.mTag = tag;
        f.mAdded = true;
        if (!mActive.contains(f)) {
            mActive.add(f);
            f.mIndex = mNextIndex++;
        }
        mAdded.add(f);
        moveToState(f, mCurState);
        f.mNextAnim = 0;
    }

    private void removeFragment(Fragment f) {
        if (!mAdded.remove(f)) {
            return;
        }
        f.mAdded = false;
        moveToState(f, f.isInBackStack() ? Math.min(Fragment.CREATED, mCurState) : Fragment.INITIALIZING);
    }

    // ----- lifecycle -----

    /** Brings the host's state to every fragment of this manager (activity or parent fragment). */
    void moveAllTo(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mActive)) {
            int target = f.mAdded ? state
                    : (f.isInBackStack() ? Math.min(Fragment.CREATED, state) : Fragment.INITIALIZING);
            moveToState(f, target);
        }
        if (state == Fragment.INITIALIZING) {
            mDestroyed = true;
            mPending.clear();
        }
    }

    void moveToState(Fragment f, int newState) {
        while (f.mState < newState) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mState = Fragment.CREATED;
                    f.mActivity = mActivity;
                    f.mParentFragment = mParent;
                    f.mFragmentManager = this;
                    f.onAttach(mActivity);
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.performActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.STARTED;
                    f.performStart();
                    break;
                default:
                    f.mState = Fragment.RESUMED;
                    f.performResume();
                    break;
            }
        }
        while (f.mState > newState) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.mState = Fragment.STARTED;
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.CREATED;
                    destroyView(f);
                    break;
                default:
                    f.mState = Fragment.INITIALIZING;
                    f.performDestroy();
                    detach(f);
                    break;
            }
        }
    }

    private void createView(Fragment f) {
        // There is no check that the container exists. The library throws IllegalArgumentException
        // when a non-zero container id finds no view, while this stub builds the view and leaves
        // it unattached.
        ViewGroup container = (ViewGroup) findContainer(f.mContainerId);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        f.mContainer = container;
        f.mView = f.onCreateView(inflater, container, f.mSavedFragmentState);
        if (f.mView != null && container != null) {
            container.addView(f.mView);
            if (f.mNextAnim != 0) {
                f.mView.startAnimation(AnimationUtils.loadAnimation(mActivity, f.mNextAnim));
            }
        }
    }

    private View findContainer(int id) {
        if (mParent != null) {
            View parentView = mParent.getView();
            return parentView == null ? null : parentView.findViewById(id);
        }
        return mActivity.findViewById(id);
    }

    private void destroyView(Fragment f) {
        // Only fragments held by the back stack keep their view state here; the library saves it
        // for any fragment whose activity is not finishing.
        if (f.mView != null && f.mSavedViewState == null && f.isInBackStack()) {
            SparseArray<Parcelable> state = new SparseArray<>();
            f.mView.saveHierarchyState(state);
            if (state.size() > 0) {
                f.mSavedViewState = state;
            }
        }
        f.performDestroyView();
        if (f.mView != null) {
            f.mView.clearAnimation();
            if (f.mContainer != null) {
                f.mContainer.removeView(f.mView);
            }
        }
        f.mView = null;
        f.mContainer = null;
    }

    private void detach(Fragment f) {
        mActive.remove(f);
        f.mIndex = -1;
        f.mActivity = null;
        f.mParentFragment = null;
        f.mFragmentManager = null;
        f.mChildFragmentManager = null;
        f.mSavedViewState = null;
    }

    /** The fragment's view state, for pager pages taken away and rebuilt. */
    SparseArray<Parcelable> saveFragmentState(Fragment f) {
        if (f.mView == null) {
            return null;
        }
        // Only the view hierarchy is captured and the fragment's own onSaveInstanceState is not
        // called, whereas the library's saved fragment state holds that bundle too.
        SparseArray<Parcelable> state = new SparseArray<>();
        f.mView.saveHierarchyState(state);
        return state.size() > 0 ? state : null;
    }

    static void restoreFragmentState(Fragment f, SparseArray<Parcelable> state) {
        f.mSavedViewState = state;
    }

    // ----- state across recreation (the activity's manager only) -----

    /**
     * The fragments that carry a tag, added or held by the back stack, each with its class, tag,
     * container, arguments, saved state and view state; and the back stack, each entry as its
     * animations and its ops: command, fragment, how many it took out and which.
     */
    Bundle saveAllState() {
        execPendingActions();
        ArrayList<Fragment> kept = new ArrayList<>();
        ArrayList<Bundle> fragments = new ArrayList<>();
        for (Fragment f : mActive) {
            // Fragments without a tag are left out of the saved state, so they do not come back
            // after recreation; the library saves and restores every active fragment.
            if (f.mTag == null) {
                continue;
            }
            kept.add(f);
            Bundle fs = new Bundle();
            fs.putString("class", f.getClass().getName());
            fs.putString("tag", f.mTag);
            fs.putInt("container", f.mContainerId);
            fs.putInt("backStackNesting", f.mBackStackNesting);
            fs.putBundle("arguments", f.mArguments);
            Bundle saved = new Bundle();
            f.onSaveInstanceState(saved);
            fs.putBundle("state", saved);
            fs.putSparseParcelableArray("views", f.mView != null ? saveFragmentState(f) : f.mSavedViewState);
            fragments.add(fs);
        }
        ArrayList<Integer> added = new ArrayList<>();
        for (Fragment f : mAdded) {
            if (f.mTag != null) {
                added.add(kept.indexOf(f));
            }
        }
        ArrayList<Bundle> backStack = new ArrayList<>();
        for (FragmentTransaction t : mBackStack) {
            ArrayList<Integer> ops = new ArrayList<>();
            for (FragmentTransaction.Op op : t.mOps) {
                ops.add(op.cmd);
                ops.add(kept.indexOf(op.fragment));
                ops.add(op.removed.size());
                for (Fragment old : op.removed) {
                    ops.add(kept.indexOf(old));
                }
            }
            Bundle entry = new Bundle();
            entry.putIntegerArrayList("ops", ops);
            entry.putInt("enterAnim", t.mEnterAnim);
            entry.putInt("popEnterAnim", t.mPopEnterAnim);
            backStack.add(entry);
        }
        Bundle state = new Bundle();
        state.putParcelableArrayList("fragments", fragments);
        state.putIntegerArrayList("added", added);
        state.putParcelableArrayList("backStack", backStack);
        return state;
    }

    /** Rebuilds what saveAllState kept, before the host moves its fragments to CREATED. */
    void restoreAllState(Bundle state) {
        ArrayList<Fragment> kept = new ArrayList<>();
        for (Bundle fs : state.<Bundle>getParcelableArrayList("fragments")) {
            Fragment f;
            try {
                f = (Fragment) Class.forName(fs.getString("class"), true, mActivity.getClassLoader())
                        .getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to instantiate fragment " + fs.getString("class"), e);
            }
            f.mTag = fs.getString("tag");
            f.mContainerId = fs.getInt("container");
            f.mBackStackNesting = fs.getInt("backStackNesting");
            f.mArguments = fs.getBundle("arguments");
            f.mSavedFragmentState = fs.getBundle("state");
            f.mSavedViewState = fs.getSparseParcelableArray("views");
            f.mIndex = mNextIndex++;
            mActive.add(f);
            kept.add(f);
        }
        for (int index : state.getIntegerArrayList("added")) {
            kept.get(index).mAdded = true;
            mAdded.add(kept.get(index));
        }
        for (Bundle entry : state.<Bundle>getParcelableArrayList("backStack")) {
            FragmentTransaction t = new FragmentTransaction(this);
            t.mAddToBackStack = true;
            t.mEnterAnim = entry.getInt("enterAnim");
            t.mPopEnterAnim = entry.getInt("popEnterAnim");
            ArrayList<Integer> ops = entry.getIntegerArrayList("ops");
            for (int i = 0; i < ops.size(); ) {
                Fragment f = kept.get(ops.get(i + 1));
                FragmentTransaction.Op op = new FragmentTransaction.Op(ops.get(i), f, f.mContainerId, f.mTag);
                int removed = ops.get(i + 2);
                for (int r = 0; r < removed; r++) {
                    op.removed.add(kept.get(ops.get(i + 3 + r)));
                }
                t.mOps.add(op);
                i += 3 + removed;
            }
            mBackStack.add(t);
        }
    }

    // ----- options menu -----

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : new ArrayList<>(mAdded)) {
            show |= f.performCreateOptionsMenu(menu, inflater);
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (f.performOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
