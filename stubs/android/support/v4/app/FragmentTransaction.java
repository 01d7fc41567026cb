// Stand-in for the Android support library class android.support.v4.app.FragmentTransaction,
// written for this app: records add/replace/remove operations and hands them to its
// FragmentManager on commit; it is also the back stack entry that popBackStack reverses.
package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class FragmentTransaction {

    public static final int TRANSIT_FRAGMENT_OPEN = 0x1001;

    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;

    /** Marks "no custom animation, fade in for the transition" in enterAnim. */
    static final int FADE_ANIM = -1;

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
    int mTransition;
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    /** Used by FragmentStatePagerAdapter for its pages. */
    FragmentTransaction add(int containerViewId, Fragment fragment) {
        mOps.add(new Op(OP_ADD, fragment, containerViewId, null));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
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

    public FragmentTransaction setTransition(int transit) {
        mTransition = transit;
        return this;
    }

    /** Runs the transaction on the next main-looper message (or earlier, when the manager catches up). */
    public int commit() {
        checkNotCommitted();
        mManager.enqueue(new Runnable() {
            @Override
            public void run() {
                mManager.execute(FragmentTransaction.this);
            }
        });
        return -1;
    }

    /** Runs the transaction at once; the pager adapter uses this so its pages exist right away. */
    void commitNow() {
        checkNotCommitted();
        mManager.execute(this);
    }

    private void checkNotCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    /** The animation for a fragment view that comes in, or 0 for none. */
    int enterAnim(boolean pop) {
        int anim = pop ? mPopEnterAnim : mEnterAnim;
        if (anim == 0 && !pop && mTransition == TRANSIT_FRAGMENT_OPEN) {
            return FADE_ANIM;
        }
        return anim;
    }

    static Animation loadAnimation(Context context, int anim) {
        if (anim == FADE_ANIM) {
            Animation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(220);
            return fade;
        }
        try {
            return AnimationUtils.loadAnimation(context, anim);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
