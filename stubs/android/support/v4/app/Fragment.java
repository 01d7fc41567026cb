// Stand-in for the Android support library class android.support.v4.app.Fragment, written for this
// app: only the members the app calls, with a real lifecycle driven by FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    int mIndex = -1;
    FragmentActivity mActivity;
    FragmentManager mFragmentManager;
    Fragment mParentFragment;
    FragmentManager mChildFragmentManager;

    Bundle mArguments;
    /** What onSaveInstanceState filled before the activity was recreated; null otherwise. */
    Bundle mSavedFragmentState;
    SparseArray<Parcelable> mSavedViewState;

    int mContainerId;
    String mTag;
    ViewGroup mContainer;
    View mView;
    int mNextAnim;

    boolean mAdded;
    int mBackStackNesting;
    boolean mHasMenu;
    boolean mMenuVisible = true;

    public Fragment() {
    }

    // ----- arguments and host -----

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public final Resources getResources() {
        // Unlike the library, which throws IllegalStateException when the fragment is not attached
        // to an activity, this stub just dereferences mActivity, so a detached fragment fails with
        // NullPointerException.
        return mActivity.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        // This stub has no attached check here either: the library throws IllegalStateException
        // for a detached fragment, while this stub fails with NullPointerException.
        mActivity.startActivity(intent);
    }

    public View getView() {
        return mView;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mActivity, this);
            mChildFragmentManager.moveAllTo(Math.min(mState, RESUMED));
        }
        return mChildFragmentManager;
    }

    // ----- options menu -----

    public void setHasOptionsMenu(boolean hasMenu) {
        if (mHasMenu != hasMenu) {
            mHasMenu = hasMenu;
            if (mAdded && mActivity != null) {
                mActivity.invalidateOptionsMenu();
            }
        }
    }

    /** A pager page takes part in the options menu only while it is the current page. */
    void setMenuVisibility(boolean menuVisible) {
        if (mMenuVisible != menuVisible) {
            mMenuVisible = menuVisible;
            if (mHasMenu && mAdded && mActivity != null) {
                mActivity.invalidateOptionsMenu();
            }
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // ----- lifecycle callbacks the app overrides -----

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    /** Called when the activity saves its state; the bundle comes back to onCreate and onCreateView. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    // ----- steps driven by FragmentManager -----

    boolean isInBackStack() {
        return mBackStackNesting > 0;
    }

    void performCreate() {
        onCreate(mSavedFragmentState);
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(CREATED);
        }
    }

    /** Child views come first, so a restored pager finds its pages built, as in the library. */
    void performActivityCreated() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(ACTIVITY_CREATED);
        }
        if (mView != null && mSavedViewState != null) {
            mView.restoreHierarchyState(mSavedViewState);
        }
        mSavedViewState = null;
        mSavedFragmentState = null;
    }

    void performStart() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.execPendingActions();
        }
        onStart();
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(STARTED);
        }
    }

    void performResume() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.execPendingActions();
        }
        onResume();
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(RESUMED);
            mChildFragmentManager.execPendingActions();
        }
    }

    void performPause() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(STARTED);
        }
        onPause();
    }

    void performStop() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(ACTIVITY_CREATED);
        }
    }

    void performDestroyView() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(CREATED);
        }
    }

    void performDestroy() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(INITIALIZING);
        }
    }

    boolean performCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        if (mHasMenu && mMenuVisible) {
            show = true;
            onCreateOptionsMenu(menu, inflater);
        }
        if (mChildFragmentManager != null) {
            show |= mChildFragmentManager.dispatchCreateOptionsMenu(menu, inflater);
        }
        return show;
    }

    boolean performOptionsItemSelected(MenuItem item) {
        if (mHasMenu && mMenuVisible && onOptionsItemSelected(item)) {
            return true;
        }
        return mChildFragmentManager != null && mChildFragmentManager.dispatchOptionsItemSelected(item);
    }
}
