// Stand-in for com.devspark.robototextview.widget.RobotoCheckBox (RobotoTextView library): a plain
// CheckBox with the constructors layouts need; it keeps the theme's font.
package com.devspark.robototextview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class RobotoCheckBox extends CheckBox {
    public RobotoCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
