/*
 * Drives the valuables PIN screen as a small state machine kept in mode. onCreate picks setting or
 * unlocking from whether a PIN is stored, and each completed entry reported by the PinEntryView
 * moves the state on. While setting, the first entry is held in firstPin until a second one
 * matches it, and is then saved under PREF_PIN; a mismatch starts over with a warning. Reaching
 * the unlocked state calls back into the hosting ValuablesActivity, so the fragment must be
 * attached to that activity.
 */
package be.evrorio.eendagniet.activities.valuables;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.ui.PinEntryListener;
import be.evrorio.eendagniet.ui.PinEntryView;

import com.hiddenstage.easysharedpreferences.library.EasySharedPreferences;

/**
 * Lock screen of the valuables: the first time a four-digit PIN is chosen and confirmed, later the
 * stored PIN unlocks the list.
 */
public class ValuablesLockFragment extends Fragment implements PinEntryListener {

    public static String TAG = "ValuablesLockFragment";

    /**
     * Preference key of the stored PIN.
     */
    static final String PREF_PIN = "valuables_pin";

    /**
     * The four states are: choose a PIN, repeat it, enter the stored one, and done. onPinComplete
     * ignores entries in the last state.
     */
    private static final int MODE_SET = 0;
    private static final int MODE_CONFIRM = 1;
    private static final int MODE_UNLOCK = 2;
    private static final int MODE_UNLOCKED = 3;

    private EasySharedPreferences prefs;
    private int mode;
    // The PIN typed first while setting, compared with the confirmation
    private String firstPin;

    private TextView title;
    private TextView warning;
    private PinEntryView pinEntryView;

    public static ValuablesLockFragment newInstance() {
        return new ValuablesLockFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new EasySharedPreferences(getActivity());
        // Only the presence of the key decides the start state here, not its value.
        mode = prefs.contains(PREF_PIN) ? MODE_UNLOCK : MODE_SET;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.valuables_fragment_lock, container, false);
        title = (TextView) view.findViewById(R.id.title);
        warning = (TextView) view.findViewById(R.id.pin_warning);
        pinEntryView = (PinEntryView) view.findViewById(R.id.pin_entry_view);
        pinEntryView.setPinEntryListener(this);

        title.setText(mode == MODE_UNLOCK ? R.string.valuables_unlock_pin : R.string.valuables_set_pin);
        // INVISIBLE rather than GONE keeps the warning's space, so the layout does not shift when
        // a warning appears.
        warning.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Runs while the entry changes, so the entry is cleared afterwards on the next message.
     */
    @Override
    public void onPinComplete() {
        String pin = pinEntryView.getPin();
        switch (mode) {
            case MODE_SET:
                // Kept only in memory until the confirmation entry arrives.
                firstPin = pin;
                mode = MODE_CONFIRM;
                warning.setVisibility(View.INVISIBLE);
                title.setText(R.string.valuables_confirm_pin);
                clearPin();
                break;
            case MODE_CONFIRM:
                if (pin.equals(firstPin)) {
                    // Saved before unlocking, so the next onCreate finds the key and starts in
                    // unlock mode.
                    prefs.putString(PREF_PIN, pin);
                    unlock();
                } else {
                    // A different confirmation starts the choice over
                    firstPin = null;
                    mode = MODE_SET;
                    title.setText(R.string.valuables_set_pin);
                    showWarning(R.string.valuables_set_pin_warning);
                    clearPin();
                }
                break;
            case MODE_UNLOCK:
                // Read from the preferences on each attempt; if no value comes back, equals
                // returns false and the entry counts as wrong.
                if (pin.equals(prefs.getString(PREF_PIN))) {
                    unlock();
                } else {
                    showWarning(R.string.valuables_wrong_pin);
                    clearPin();
                }
                break;
            // MODE_UNLOCKED lands here, so entries after unlocking change nothing.
            default:
                break;
        }
    }

    private void unlock() {
        // Set before the callback, so any completion that arrives during or after it is ignored.
        mode = MODE_UNLOCKED;
        ((ValuablesActivity) getActivity()).onUnlocked();
    }

    private void showWarning(int text) {
        warning.setText(text);
        warning.setVisibility(View.VISIBLE);
    }

    private void clearPin() {
        // Clears the inner EditText with id pin_entry, looked up inside the PinEntryView.
        final EditText entry = (EditText) pinEntryView.findViewById(R.id.pin_entry);
        // Posting defers the clear until the current listener call has returned; the Handler uses
        // the looper of the thread that calls clearPin.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                entry.setText("");
            }
        });
    }
}
