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

/**
 * Extends FrameLayout, not ViewGroup as the library class does, and drawers show or hide at once
 * with no slide animation.
 */
public class DrawerLayout extends FrameLayout {

    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    private static final int SCRIM_COLOR = 0x99000000;

    /**
     * Only two callbacks here; the library interface also has onDrawerSlide and
     * onDrawerStateChanged.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener mListener;
    private boolean mClosingByTap;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        mListener = listener;
    }

    // ----- open and close -----

    public void openDrawer(int gravity) {
        // With no drawer at that gravity, findDrawer gives null and this throws
        // NullPointerException, where the library throws IllegalArgumentException; closeDrawer
        // behaves the same.
        openDrawer(findDrawer(gravity));
    }

    private void openDrawer(View drawerView) {
        if (drawerView.getVisibility() == VISIBLE) {
            return;
        }
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        invalidate();
        if (mListener != null) {
            // Called at once, whereas the library calls it after the open animation ends.
            mListener.onDrawerOpened(drawerView);
        }
    }

    public void closeDrawer(int gravity) {
        closeDrawer(findDrawer(gravity));
    }

    private void closeDrawer(View drawerView) {
        if (drawerView.getVisibility() != VISIBLE) {
            return;
        }
        drawerView.setVisibility(GONE);
        invalidate();
        if (mListener != null) {
            mListener.onDrawerClosed(drawerView);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        // Throws NullPointerException when no drawer has that gravity, whereas the library returns
        // false.
        return findDrawer(gravity).getVisibility() == VISIBLE;
    }

    /** Locked closed closes the drawers; unlocked changes nothing. */
    public void setDrawerLockMode(int lockMode) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isDrawerView(child)) {
                continue;
            }
            if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
                closeDrawer(child);
            }
        }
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
        if (isDrawerView(child)) {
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
            if (open != null) {
                closeDrawer(open);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mClosingByTap = false;
        }
        return true;
    }
}
