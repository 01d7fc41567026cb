/*
 * Final page of the new-valuable wizard: it holds the valuable received through its arguments or
 * through updatePackage, and when shown it saves it and closes the host activity. It offers no
 * next step, reports itself invalid and hands no package onward, so its work is done by the save.
 */
package be.evrorio.eendagniet.activities.valuables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.wizard.WizardPage;

public class NewValuableWizardPageReview extends Fragment implements WizardPage {

    public static String TAG = "NewValuableWizardPageReview";

    Valuable valuable;

    public NewValuableWizardPageReview() {
    }

    public static NewValuableWizardPageReview newInstance(Parcelable valuable) {
        Bundle args = new Bundle();
        args.putParcelable("valuable", valuable);
        NewValuableWizardPageReview newValuableWizardPageReview = new NewValuableWizardPageReview();
        newValuableWizardPageReview.setArguments(args);
        return newValuableWizardPageReview;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the Parcelable stored under "valuable" by newInstance; a fragment built with the
        // bare constructor has no arguments, so newInstance is the way to create this page.
        valuable = (Valuable) getArguments().get("valuable");
    }

    @Override
    public void updatePackage(Object object) {
        // Replaces the copy from the arguments with the object handed over, so the save uses the
        // latest edits; any object that is not a Valuable throws ClassCastException here.
        valuable = (Valuable) object;
    }


    @Override
    public String getValidationError() {
        return null;
    }

    @Override
    public Parcelable getPackage() {
        return null;
    }

    @Override
    public void onPageShown() {
        // Save the valuable and close the wizard
        Handler handler = new Handler();
        // Posting defers the save and finish until the current message is done, so the page-shown
        // call returns first; new Handler() binds to the calling thread's Looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // save() runs before finish(), and its return value is only written to the log.
                Log.i("SAVE_ID", valuable.save() + "<== id");
                getActivity().finish();
            }
        });

    }

    @Override
    public String getNextButtonText(Context context) {
        return context.getString(R.string.save);
    }

    @Override
    public String getPreviousButtonText(Context context) {
        return context.getString(R.string.back);
    }

    @Override
    public boolean hasPrevious() {
        return true;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
