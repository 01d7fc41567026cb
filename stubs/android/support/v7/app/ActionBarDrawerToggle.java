// Stand-in for the Android support library class android.support.v7.app.ActionBarDrawerToggle,
// written for this app: ties a DrawerLayout's start drawer to the home button of the activity's
// action bar. While the drawer indicator is on, the home button shows a three-bar icon and opens or
// closes the drawer; turned off, the bar's normal up arrow comes back and home goes to the activity.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final Activity mActivity;
    private final DrawerLayout mDrawerLayout;
    private final int mOpenDrawerContentDescRes;
    private final int mCloseDrawerContentDescRes;
    private final Drawable mDrawerIcon;
    private boolean mDrawerIndicatorEnabled = true;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        mActivity = activity;
        mDrawerLayout = drawerLayout;
        mOpenDrawerContentDescRes = openDrawerContentDescRes;
        mCloseDrawerContentDescRes = closeDrawerContentDescRes;
        mDrawerIcon = new BarsDrawable(activity.getResources().getDisplayMetrics().density);
    }

    /** Puts the indicator in line with the drawer; call it after the activity's onPostCreate. */
    public void syncState() {
        if (mDrawerIndicatorEnabled) {
            showDrawerIndicator();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        syncState();
    }

    /** True when the item was the home button and the drawer was toggled. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && mDrawerIndicatorEnabled) {
            toggle();
            return true;
        }
        return false;
    }

    public void setDrawerIndicatorEnabled(boolean enable) {
        if (enable == mDrawerIndicatorEnabled) {
            return;
        }
        mDrawerIndicatorEnabled = enable;
        if (enable) {
            showDrawerIndicator();
        } else {
            android.app.ActionBar bar = mActivity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(null);
                bar.setHomeActionContentDescription(0);
            }
        }
    }

    private void toggle() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            // Opens even when the drawer is locked closed; the library's toggle leaves a
            // locked-closed drawer shut.
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    private void showDrawerIndicator() {
        android.app.ActionBar bar = mActivity.getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(mDrawerIcon);
            bar.setHomeActionContentDescription(mDrawerLayout.isDrawerOpen(Gravity.START)
                    ? mCloseDrawerContentDescRes : mOpenDrawerContentDescRes);
        }
    }

    // ----- DrawerLayout.DrawerListener -----

    @Override
    public void onDrawerOpened(View drawerView) {
        if (mDrawerIndicatorEnabled) {
            showDrawerIndicator();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (mDrawerIndicatorEnabled) {
            showDrawerIndicator();
        }
    }

    /** The three-bar drawer icon, drawn in white for the dark action bar. */
    private static final class BarsDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        BarsDrawable(float density) {
            mSize = Math.round(24 * density);
            mPaint.setColor(Color.WHITE);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float unit = b.height() / 24f;
            float left = b.left + 3 * unit;
            float right = b.right - 3 * unit;
            float top = b.top + 6 * unit;
            for (int i = 0; i < 3; i++) {
                float y = top + i * 5 * unit;
                canvas.drawRect(left, y, right, y + 2 * unit, mPaint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
