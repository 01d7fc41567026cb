/*
 * A clickable card that inflates a title, subtitle and check mark layout into itself and keeps a
 * checked flag. Each click goes through performClick, which flips the flag with toggle; setChecked
 * then refreshes the drawable state so the background can draw a checked look, and toggle scales
 * the check mark in or out over 150 ms. The check mark's visibility is driven both by
 * refreshDrawableState and by these animations.
 */
package be.evrorio.eendagniet.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.evrorio.eendagniet.R;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class CheckableCard extends LinearLayout implements Checkable {

    /**
     * Source of truth for isChecked; read by onCreateDrawableState and toggle.
     */
    private boolean mChecked = false;
    /**
     * Merged into the drawable state only while checked, so background selectors can match
     * state_checked.
     */
    private static final int[] CheckedStateSet = {
            android.R.attr.state_checked
    };
    private TextView titleView, subTitleView;
    View checkView;

    public CheckableCard(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so the merged state_checked has room in the returned array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isChecked()) {
            mergeDrawableStates(drawableState, CheckedStateSet);
        }

        return drawableState;
    }

    @Override
    public boolean performClick() {
        toggle();
        // toggle runs first, so click listeners already see the new checked state.
        return super.performClick();
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();

        // Only shows the check mark; hiding it on uncheck is left to the shrink animation in
        // toggle.
        if (isChecked())
            checkView.setVisibility(VISIBLE);
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        refreshDrawableState();
    }

    public void setSubTitle(String subTitle) {
        // A null subtitle hides the view instead of leaving an empty line; a later non-null value
        // sets the text but does not change visibility.
        if (subTitle != null)
            subTitleView.setText(subTitle);
        else
            subTitleView.setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void toggle() {

        // The branch below reads the state just set, so checking plays the grow animation and
        // unchecking the shrink one.
        setChecked(!isChecked());

        if (isChecked()) {
            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
            va.setDuration(150);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setScaleX(checkView, (float) animation.getAnimatedValue());
                    ViewHelper.setScaleY(checkView, (float) animation.getAnimatedValue());
                    if ((float) animation.getAnimatedValue() == 0f)
                        checkView.setVisibility(VISIBLE);
                }
            });
            // OvershootInterpolator lets the scale pass 1 briefly before settling at 1.
            va.setInterpolator(new OvershootInterpolator());
            va.start();
        } else {
            ValueAnimator va = ValueAnimator.ofFloat(1f, 0f);
            va.setDuration(150);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setScaleX(checkView, (float) animation.getAnimatedValue());
                    ViewHelper.setScaleY(checkView, (float) animation.getAnimatedValue());
                    // Under AnticipateInterpolator the scale first swells past 1 and ends at 0, so
                    // the mark is hidden once it has fully shrunk.
                    if ((float) animation.getAnimatedValue() == 0f)
                        checkView.setVisibility(INVISIBLE);
                }
            });
            va.setInterpolator(new AnticipateInterpolator());
            va.start();
        }

    }

    private void initView(Context context) {
        // Clickable so taps reach performClick and toggle the card even without a click listener.
        setClickable(true);
        setBackgroundResource(R.drawable.scale_pressed_offset);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into the card itself; the lookups below depend on the ids in that layout.
        inflater.inflate(R.layout.item_checkable_card, this);

        titleView = (TextView) findViewById(R.id.title);
        subTitleView = (TextView) findViewById(R.id.subTitle);
        checkView = findViewById(R.id.checked);
    }
}
