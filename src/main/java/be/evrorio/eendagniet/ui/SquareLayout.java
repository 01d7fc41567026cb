/*
 * A FrameLayout that measures itself as a square whose side is the smaller of the offered width
 * and height.
 */
package be.evrorio.eendagniet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the width spec on both axes, so they are laid out in a width
        // by width square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified height sets no bound, so the width decides alone.
        int h = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED ? w : View.MeasureSpec.getSize(heightMeasureSpec);
        //Use the smaller side
        int d = w <= h ? w : h;
        // For example, an exact width of 300 and an at-most height of 200 give a 200 by 200
        // square.
        setMeasuredDimension(d, d);
    }
}
