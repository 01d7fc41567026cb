/*
 * An ImageView whose height always equals its measured width.
 */
package be.evrorio.eendagniet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The normal measure runs first so the image's own width rules decide the side, then the
        // height is replaced by it.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
