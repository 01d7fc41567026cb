/*
 * A LinearLayout that draws a growing circle from the touch point when clicked and only then
 * passes on the click. onTouchEvent stores the touch coordinates, performClick starts a 400 ms
 * animator whose value is the circle's radius, and onDraw paints a filled circle plus a white ring
 * at that radius. When the animation ends, the real click is posted 50 ms later, so click
 * listeners fire after the ripple has covered the view. The fill color comes from the
 * rippleFillColor attribute or setFillColor.
 */
package be.evrorio.eendagniet.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import be.evrorio.eendagniet.R;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Card that animates when pressed
 */
public class FancyButton extends LinearLayout {

    /**
     * Current circle radius in pixels; 0 means onDraw paints no circle.
     */
    float radius = 0;
    /**
     * Last touch position, used as the circle's center.
     */
    float touchX = 0;
    float touchY = 0;
    /**
     * Created on the first click and reused for every later one.
     */
    ValueAnimator mAnimator;
    private int fillColor;

    /**
     * Without attributes the fill color stays at its default of 0 until setFillColor is called.
     */
    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FancyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    // find distance between two points
    private double distanceBetween(float x1, float y1, float x2, float y2) {
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    // the delay to return the real performClick
    final void invokeSuperClick() {
        // Reaches LinearLayout's performClick, skipping this class's override, which would start
        // another ripple.
        super.performClick();
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.fancy_button);

        // Falls back to transparent when the attribute is missing.
        fillColor = ta.getColor(R.styleable.fancy_button_rippleFillColor, getResources().getColor(android.R.color.transparent));
        ta.recycle();
    }

    private void startRippleAnimation() {

        if (mAnimator == null) {
            // The radius runs from 0 to the distance of the corner furthest from the touch, so the
            // circle covers the whole view.
            mAnimator = ValueAnimator.ofFloat(0f, getFurthestPoint());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    radius = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Click listeners run 50 ms after the circle has reached full size.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            invokeSuperClick(); // call the real performClick on the end of the animation
                        }
                    }, 50);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Every click restarts the same animator over 400 ms, out to the corner furthest from
        // this touch.
        mAnimator.setFloatValues(0f, getFurthestPoint());
        mAnimator.setDuration(400);
        mAnimator.start();
    }

    // get touch point -> find the point that is furthest away ( the 4 corners of this view) -> the
    // point's distance is where we should end our ripple.
    private int getFurthestPoint() {
        // The four corners in this view's own coordinates.
        List<Point> points = new ArrayList<Point>();
        points.add(new Point(0, 0));
        points.add(new Point(0, getMeasuredHeight()));
        points.add(new Point(getMeasuredWidth(), 0));
        points.add(new Point(getMeasuredWidth(), getMeasuredHeight()));

        Point touch = new Point((int) touchX, (int) touchY);

        // Distances are truncated to whole pixels. For a 100 by 200 view touched at (10, 20) the
        // corners lie about 22, 180, 92 and 201 away, so the ripple ends at 201.
        int maxDistance = 0;
        for (int i = 0; i < points.size(); i++) {
            double dualDistance = distanceBetween(touch.x, touch.y, points.get(i).x, points.get(i).y);
            if (dualDistance > maxDistance)
                maxDistance = (int) dualDistance;
        }
        return maxDistance;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After the animation ends the radius keeps its last value, so the full circle stays drawn
        // until the window visibility changes.
        if (radius != 0) {
            Paint paint = new Paint();
            paint.setColor(fillColor);
            paint.setAntiAlias(true);
            Paint streakPaint = new Paint();
            streakPaint.setStyle(Paint.Style.STROKE);
            // The ring thins as the circle grows: 50 px at radius 0, 30 px at 200, and none from
            // 500 on.
            streakPaint.setStrokeWidth(Math.max(0, 50 - (radius / 10)));
            streakPaint.setColor(getResources().getColor(android.R.color.white));
            // About 30 percent opacity out of 255.
            streakPaint.setAlpha(75);

            canvas.drawCircle(touchX, touchY, radius, paint);
            canvas.drawCircle(touchX, touchY, radius, streakPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        // Coordinates are recorded for every event, so the ripple starts from the latest one
        // before the click.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Clears the drawn circle whenever the window is shown or hidden.
        radius = 0;
        invalidate();
    }


    @Override
    public boolean performClick() {
        startRippleAnimation();
        // Returns false because the click itself is delivered later by invokeSuperClick.
        return false;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }


}
