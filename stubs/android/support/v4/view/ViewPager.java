// Stand-in for the Android support library class android.support.v4.view.ViewPager, written for
// this app: a ViewGroup that lays its adapter's pages side by side and scrolls to the current one
// (once laid out, over a short time, reporting each step to the listener),
// keeps the pages around the current one alive, follows horizontal drags, tells its
// OnPageChangeListener about page changes and runs its PageTransformer over the pages; its current
// item is kept in its saved view state.
package android.support.v4.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewPager extends ViewGroup {

    /** Pages kept alive on each side of the current one. */
    private static final int OFFSCREEN_PAGE_LIMIT = 1;
    /** How long a smooth page change takes, in ms. */
    private static final int SCROLL_DURATION = 250;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        /**
         * This stub never calls it, whereas the support library ViewPager reports idle, dragging
         * and settling states through it.
         */
        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        /** position is the page's place relative to the centre of the pager: 0 shown, -1 one page left, 1 one page right. */
        void transformPage(View page, float position);
    }

    private static final class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private PagerAdapter mAdapter;
    private int mCurItem;
    private OnPageChangeListener mOnPageChangeListener;
    private PageTransformer mPageTransformer;
    private int mLastReportedScrollX = -1;
    /** Until the pager is laid out with its adapter, page changes are immediate. */
    private boolean mFirstLayout = true;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private boolean mIsBeingDragged;
    private float mInitialX;
    private float mInitialY;
    private int mStartScrollX;
    private final Scroller mScroller;
    /** One step of a smooth page change per animation frame, each reported to the listener. */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            scrollTo(mScroller.getCurrX(), 0);
            pageScrolled(mScroller.getCurrX());
            if (more) {
                postOnAnimation(this);
            } else {
                scrollToCurrent();
            }
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mScroller = new Scroller(context);
    }

    // ----- adapter and pages -----

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPager(null);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            mCurItem = 0;
            stopScroll();
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        mLastReportedScrollX = -1;
        mFirstLayout = true;
        if (mAdapter != null) {
            mAdapter.setViewPager(this);
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, false, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, false, smoothScroll);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** reverseDrawingOrder is accepted; pages are drawn in the order they were added. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        mPageTransformer = transformer;
        applyTransformer(getScrollX());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        // Only the current item is saved here, while the support library ViewPager also stores the
        // adapter's saveState result with it.
        state.putInt("position", mCurItem);
        return state;
    }

    /** Goes back to the saved item at once, when an adapter is set. */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        // With no adapter set yet, the saved position is dropped here, whereas the support library
        // ViewPager keeps it and applies it once setAdapter is called.
        if (mAdapter != null) {
            setCurrentItemInternal(bundle.getInt("position"), false, false);
        }
    }

    private void setCurrentItemInternal(int item, boolean always, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        int count = mAdapter.getCount();
        if (item < 0) {
            item = 0;
        } else if (item >= count) {
            item = count - 1;
        }
        if (!always && item == mCurItem && !mItems.isEmpty()) {
            return;
        }
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        if (changed) {
            dispatchPageSelected(item);
        }
        if (smoothScroll && !mFirstLayout) {
            smoothScrollTo(item * getClientWidth());
        } else {
            stopScroll();
            scrollToCurrent();
        }
    }

    private void smoothScrollTo(int x) {
        stopScroll();
        // The duration is fixed at SCROLL_DURATION in this stub, while the support library
        // ViewPager scales it with distance and fling velocity, capped at 600 ms.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, SCROLL_DURATION);
        postOnAnimation(mScrollStep);
    }

    private void stopScroll() {
        mScroller.abortAnimation();
        removeCallbacks(mScrollStep);
    }

    /** Called by the adapter's notifyDataSetChanged: pages stay where they are, the count may change. */
    void dataSetChanged() {
        int count = mAdapter.getCount();
        int newCurItem = mCurItem;
        if (newCurItem >= count) {
            newCurItem = Math.max(0, count - 1);
        }
        boolean changed = newCurItem != mCurItem;
        mCurItem = newCurItem;
        populate();
        if (changed && count > 0) {
            dispatchPageSelected(newCurItem);
        }
        scrollToCurrent();
        requestLayout();
    }

    /** Keeps the current page and its neighbours within OFFSCREEN_PAGE_LIMIT, and no others. */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        if (mCurItem >= count) {
            mCurItem = Math.max(0, count - 1);
        }
        int start = Math.max(0, mCurItem - OFFSCREEN_PAGE_LIMIT);
        int end = Math.min(count - 1, mCurItem + OFFSCREEN_PAGE_LIMIT);

        for (Iterator<ItemInfo> it = mItems.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < start || ii.position > end) {
                it.remove();
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        if (count > 0) {
            addItemIfMissing(mCurItem);
            for (int pos = start; pos <= end; pos++) {
                addItemIfMissing(pos);
            }
        }
        ItemInfo current = infoForPosition(mCurItem);
        if (current != null) {
            mAdapter.setPrimaryItem(this, mCurItem, current.object);
        }
        mAdapter.finishUpdate(this);
        requestLayout();
    }

    private void addItemIfMissing(int position) {
        if (infoForPosition(position) != null) {
            return;
        }
        ItemInfo ii = new ItemInfo(mAdapter.instantiateItem(this, position), position);
        int index = 0;
        while (index < mItems.size() && mItems.get(index).position < position) {
            index++;
        }
        mItems.add(index, ii);
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        if (mAdapter == null) {
            return null;
        }
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    // ----- layout and scrolling -----

    private int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = Math.max(0, getClientWidth());
        int childHeight = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int clientWidth = getClientWidth();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = infoForChild(child);
            // Decor views such as a PagerTitleStrip also land in this branch, whereas the support
            // library ViewPager lays them out along its edges.
            if (ii == null) {
                // Not one of the adapter's pages: given no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Each page here takes the full client width, while the support library ViewPager
            // scales it by the adapter's getPageWidth.
            int left = getPaddingLeft() + ii.position * clientWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (!mIsBeingDragged) {
            scrollToCurrent();
        }
        applyTransformer(getScrollX());
        mFirstLayout = false;
    }

    /** Puts the current page in place, unless a smooth page change is on its way there. */
    private void scrollToCurrent() {
        if (!mScroller.isFinished()) {
            return;
        }
        int x = mCurItem * getClientWidth();
        scrollTo(x, 0);
        pageScrolled(x);
    }

    private void pageScrolled(int xpos) {
        int clientWidth = getClientWidth();
        if (clientWidth <= 0 || mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        if (xpos != mLastReportedScrollX) {
            mLastReportedScrollX = xpos;
            int position = xpos / clientWidth;
            int offsetPixels = xpos - position * clientWidth;
            float offset = (float) offsetPixels / clientWidth;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageScrolled(position, offset, offsetPixels);
            }
        }
        applyTransformer(xpos);
    }

    private void applyTransformer(int xpos) {
        int clientWidth = getClientWidth();
        if (mPageTransformer == null || clientWidth <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (infoForChild(child) != null) {
                float position = (float) (child.getLeft() - getPaddingLeft() - xpos) / clientWidth;
                mPageTransformer.transformPage(child, position);
            }
        }
    }

    private void dispatchPageSelected(int position) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    // ----- touch: horizontal drags move between pages -----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE && !mIsBeingDragged) {
            trackVelocity(ev);
            checkStartDrag(ev);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (!mIsBeingDragged) {
                recycleVelocityTracker();
            }
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!mIsBeingDragged) {
                    checkStartDrag(ev);
                }
                if (mIsBeingDragged) {
                    int maxScroll = (mAdapter.getCount() - 1) * getClientWidth();
                    // Only the first pointer's X is followed here, whereas the support library
                    // ViewPager tracks an active pointer id across multi-touch.
                    int x = mStartScrollX - (int) (ev.getX() - mInitialX);
                    // Drags stop hard at the first and last page here, with none of the edge glow
                    // the support library ViewPager shows.
                    x = Math.max(0, Math.min(maxScroll, x));
                    scrollTo(x, 0);
                    pageScrolled(x);
                }
                break;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                if (mIsBeingDragged) {
                    endDrag(ev, true);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    endDrag(ev, false);
                }
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        mInitialX = ev.getX();
        mInitialY = ev.getY();
        mStartScrollX = getScrollX();
        mIsBeingDragged = false;
        recycleVelocityTracker();
        trackVelocity(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mInitialX;
        float dy = ev.getY() - mInitialY;
        // Unlike the support library ViewPager, this stub does not first hand the drag to a child
        // that could scroll horizontally itself.
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mIsBeingDragged = true;
            stopScroll();
            mInitialX = ev.getX();
            mStartScrollX = getScrollX();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void endDrag(MotionEvent ev, boolean released) {
        mIsBeingDragged = false;
        int clientWidth = getClientWidth();
        int target = mCurItem;
        if (released && clientWidth > 0) {
            int scrollX = getScrollX();
            int page = scrollX / clientWidth;
            float offset = (float) (scrollX - page * clientWidth) / clientWidth;
            float velocity = 0;
            if (mVelocityTracker != null) {
                mVelocityTracker.computeCurrentVelocity(1000);
                velocity = mVelocityTracker.getXVelocity();
            }
            float distance = ev.getX() - mInitialX;
            // The support library ViewPager tests a fling against its own fixed dp distance and
            // velocity, not the touch slop and ViewConfiguration minimum used here.
            if (Math.abs(velocity) > mMinFlingVelocity && Math.abs(distance) > mTouchSlop) {
                target = velocity > 0 ? page : page + 1;
            } else {
                // A slow release snaps at the halfway mark in this stub, while the support library
                // ViewPager rounds with 0.4 or 0.6 depending on the drag direction.
                target = offset >= 0.5f ? page + 1 : page;
            }
        }
        setCurrentItemInternal(target, true, true);
    }
}
