// Stand-in for the Android support library class android.support.v4.app.FragmentTransaction,
// written for this app: records add/replace/remove operations and hands them to its
// FragmentManager on commit; it is also the back stack entry that popBackStack reverses.
package android.support.v4.app;

import java.util.ArrayList;

public class FragmentTransaction {

    public static final int TRANSIT_FRAGMENT_OPEN = 0x1001;

    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;
        /** Fragments a replace took out of the container, put back when popped. */
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    int mEnterAnim;
    int mPopEnterAnim;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    /** Used by FragmentStatePagerAdapter for its pages. */
    FragmentTransaction add(int containerViewId, Fragment fragment) {
        mOps.add(new Op(OP_ADD, fragment, containerViewId, null));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Op(OP_REPLACE, fragment, containerViewId, tag));
        return this;
    }

    /** Used by FragmentStatePagerAdapter for its pages. */
    FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(OP_REMOVE, fragment, fragment.mContainerId, fragment.mTag));
        return this;
    }

    /** The name is accepted; entries are popped last first. */
    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    /** The enter animations play on the incoming fragment's view; the leaving view goes at once. */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        mEnterAnim = enter;
        mPopEnterAnim = popEnter;
        return this;
    }

    /** The app always sets custom animations as well, and those are what play. */
    public FragmentTransaction setTransition(int transit) {
        return this;
    }

    /** Runs the transaction on the next main-looper message (or earlier, when the manager catches up). */
    public int commit() {
        // A repeated commit is queued again here; the support library throws.
        mManager.enqueue(new Runnable() {
            @Override
            public void run() {
                mManager.execute(FragmentTransaction.this);
            }
        });
        // This is always -1 here, even when the transaction is on the back stack, where the
        // support library returns the entry's identifier.
        return -1;
    }

    /** Runs the transaction at once; the pager adapter uses this so its pages exist right away. */
    void commitNow() {
        mManager.execute(this);
    }

    /** The animation for a fragment view that comes in, or 0 for none. */
    int enterAnim(boolean pop) {
        return pop ? mPopEnterAnim : mEnterAnim;
    }
}
