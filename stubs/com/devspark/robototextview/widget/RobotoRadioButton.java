// Stand-in for com.devspark.robototextview.widget.RobotoRadioButton (RobotoTextView library): a plain
// RadioButton with the constructors layouts need; it keeps the theme's font.
package com.devspark.robototextview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RobotoRadioButton extends RadioButton {
    public RobotoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
