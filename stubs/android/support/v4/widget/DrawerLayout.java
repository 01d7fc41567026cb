// Stand-in for the Android support library class android.support.v4.widget.DrawerLayout, written
// for this app: a FrameLayout whose children with layout_gravity start/left (or end/right) are
// drawers. A closed drawer is hidden, an open one is shown over the content with a dim scrim; a tap
// on the content closes it. No edge swipe.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    private static final int STATE_IDLE = 0;

    private static final int SCRIM_COLOR = 0x99000000;

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    private DrawerListener mListener;
    private int mLockModeLeft = LOCK_MODE_UNLOCKED;
    private int mLockModeRight = LOCK_MODE_UNLOCKED;
    private boolean mClosingByTap;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawerListener(DrawerListener listener) {
        mListener = listener;
    }

    // ----- open and close -----

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravityName(gravity));
        }
        openDrawer(drawer);
    }

    private void openDrawer(View drawerView) {
        if (!isDrawerView(drawerView)) {
            throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        }
        if (drawerView.getVisibility() == VISIBLE) {
            return;
        }
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        invalidate();
        if (mListener != null) {
            mListener.onDrawerSlide(drawerView, 1f);
            mListener.onDrawerOpened(drawerView);
            mListener.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravityName(gravity));
        }
        closeDrawer(drawer);
    }

    private void closeDrawer(View drawerView) {
        if (!isDrawerView(drawerView)) {
            throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        }
        if (drawerView.getVisibility() != VISIBLE) {
            return;
        }
        drawerView.setVisibility(GONE);
        invalidate();
        if (mListener != null) {
            mListener.onDrawerSlide(drawerView, 0f);
            mListener.onDrawerClosed(drawerView);
            mListener.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Locked closed closes the drawers, locked open opens them; the lock stops taps on the content from closing. */
    public void setDrawerLockMode(int lockMode) {
        mLockModeLeft = lockMode;
        mLockModeRight = lockMode;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isDrawerView(child)) {
                continue;
            }
            if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
                closeDrawer(child);
            } else if (lockMode == LOCK_MODE_LOCKED_OPEN) {
                openDrawer(child);
            }
        }
    }

    public int getDrawerLockMode(int edgeGravity) {
        int absolute = Gravity.getAbsoluteGravity(edgeGravity, getLayoutDirection());
        return (absolute & Gravity.RIGHT) == Gravity.RIGHT ? mLockModeRight : mLockModeLeft;
    }

    // ----- which children are drawers -----

    private int drawerGravity(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int gravity = ((FrameLayout.LayoutParams) lp).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawerView(View child) {
        if (child == null || child.getParent() != this) {
            return false;
        }
        int gravity = drawerGravity(child);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && drawerGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    private static String gravityName(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    private View openDrawerView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && child.getVisibility() == VISIBLE) {
                return child;
            }
        }
        return null;
    }

    /** Drawers start closed. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child) && !(mLockModeLeft == LOCK_MODE_LOCKED_OPEN)) {
            child.setVisibility(GONE);
        }
    }

    // ----- scrim and tap-to-close -----

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (!isDrawerView(child) && openDrawerView() != null) {
            int save = canvas.save();
            canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            canvas.drawColor(SCRIM_COLOR);
            canvas.restoreToCount(save);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View open = openDrawerView();
        if (open != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            boolean inDrawer = x >= open.getLeft() && x < open.getRight() && y >= open.getTop() && y < open.getBottom();
            if (!inDrawer) {
                mClosingByTap = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mClosingByTap) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            mClosingByTap = false;
            View open = openDrawerView();
            if (open != null && getDrawerLockMode(drawerGravity(open)) != LOCK_MODE_LOCKED_OPEN) {
                closeDrawer(open);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mClosingByTap = false;
        }
        return true;
    }
}
