/*
 * A four-character pin entry: a hidden EditText holds the text while a row of TextViews shows a
 * star per entered character and a filled circle at the next position. initView inflates the
 * layout, focuses the field and opens the soft keyboard; a text watcher caps the text at four
 * characters, redraws the row and notifies the PinEntryListener at four, and tapping the row
 * refocuses the field and moves the highlight. Editor actions are forwarded to an optional
 * listener.
 */
package be.evrorio.eendagniet.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.evrorio.eendagniet.R;

public class PinEntryView extends LinearLayout {

    public static String TAG = "PinEntryView";
    final Context ctx;
    /**
     * Row of pin positions; every child is cast to TextView.
     */
    LinearLayout faux_pins_wrapper;


    /**
     * Holds the actual pin text that getPin returns.
     */
    EditText pin_entry;
    /**
     * Optional; when null, editor actions fall through to default handling.
     */
    TextView.OnEditorActionListener editorActionListener;
    PinEntryListener pinEntryListener;

    public PinEntryView(Context context) {
        super(context);
        this.ctx = context;
        initView();
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ctx = context;
        initView();
    }

    /**
     * Inflates the view layout and sets the click, text and editor listeners on the pin fields.
     */
    private void initView() {

        inflate(ctx, R.layout.layout_pin_entry, this);
        pin_entry = (EditText) findViewById(R.id.pin_entry);
        faux_pins_wrapper = (LinearLayout) findViewById(R.id.faux_pins_wrapper);

        // The first circle starts filled to mark the first position.
        TextView firstPinChild = (TextView) faux_pins_wrapper.getChildAt(0);
        firstPinChild.setBackgroundResource(R.drawable.circle_filled);

        //set focus and open keyboard
        pin_entry.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(pin_entry, InputMethodManager.SHOW_IMPLICIT);

        faux_pins_wrapper.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int length = getPin().length();

                pin_entry.requestFocus();
                // Puts the cursor at the end so new digits append.
                pin_entry.setSelection(length);

                // When the pin fills every circle there is no next position, so the last circle is
                // highlighted instead.
                if (length == faux_pins_wrapper.getChildCount()) {
                    length -= 1;
                    setSelectedCircle(length);
                    //Full pin code
                } else
                    setSelectedCircle(length);


                InputMethodManager keyboard = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(pin_entry, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        pin_entry.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable text) {
                // Deleting the fifth character keeps the text at four; for example "12345" becomes
                // "1234", which triggers onTextChanged again.
                if (text.length() > 4) {
                    text.delete(4, 5);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int pos, int before, int count) {
                Log.i(TAG, pos + "::" + before + "::" + count);

                String pin = getPin();

                // Edits starting at position 4 or later do not redraw the row.
                if (pos < 4) {
                    for (int i = 0; i < faux_pins_wrapper.getChildCount(); i++) {
                        TextView tv = (TextView) faux_pins_wrapper.getChildAt(i);

                        // Only the count of characters is shown, never the digits.
                        if (i < pin.length())
                            tv.setText("*");
                        else
                            tv.setText("");

                        // Highlights the next empty position; at full length the index is past the
                        // last child.
                        setSelectedCircle(pin.length());
                    }
                }
                // Fires on every change that leaves four characters, including the trim of a fifth
                // character.
                if (pinEntryListener != null && pin.length() == 4) {
                    pinEntryListener.onPinComplete();
                }
            }
        });

        pin_entry.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (editorActionListener != null)
                    return editorActionListener.onEditorAction(v, actionId, event);

                return false;
            }
        });

    }

    // reset all circles and fill the one at the given index
    final void setSelectedCircle(int selectedIndex) {
        // Every circle is cleared first so that at most one stays highlighted.
        for (int i = 0; i < faux_pins_wrapper.getChildCount(); i++) {
            TextView pinView = (TextView) faux_pins_wrapper.getChildAt(i);
            pinView.setBackgroundResource(R.drawable.circle);
        }

        TextView prev = (TextView) faux_pins_wrapper.getChildAt(selectedIndex);
        // getChildAt returns null for an index past the last child, which leaves all circles
        // empty.
        if (prev != null)
            prev.setBackgroundResource(R.drawable.circle_filled);
    }

    public LinearLayout getFaux_pins_wrapper() {
        return faux_pins_wrapper;
    }

    public String getPin() {
        return pin_entry.getText().toString();
    }

    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    public void setPinEntryListener(PinEntryListener pinEntryListener) {
        this.pinEntryListener = pinEntryListener;
    }

}
