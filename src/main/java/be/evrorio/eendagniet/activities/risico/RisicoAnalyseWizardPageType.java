/*
 * First wizard page, where the user picks house or apartment. isValid requires one of the two
 * radio buttons to be checked. getPackage returns a wrapped analysis from AnalyseTypeStore for the
 * chosen type, and data passed back to this page is ignored.
 */
package be.evrorio.eendagniet.activities.risico;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.RisicoAnalyse;
import be.evrorio.eendagniet.tools.AnalyseTypeStore;
import be.evrorio.eendagniet.wizard.WizardPage;

import org.parceler.Parcels;

public class RisicoAnalyseWizardPageType extends Fragment implements WizardPage {

    public static String TAG = "RisicoAnalyseWizardPageType";
    private RisicoAnalyse analyse;

    public RisicoAnalyseWizardPageType() {
    }

    public static RisicoAnalyseWizardPageType newInstance(RisicoAnalyse analyse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("analyse", Parcels.wrap(analyse));
        RisicoAnalyseWizardPageType group = new RisicoAnalyseWizardPageType();
        group.setArguments(bundle);
        return group;
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wizardpage_type, container, false);
        TextView questionTextView = (TextView) v.findViewById(R.id.question);
        // The title is set in code; the question text view is not filled from the model here.
        questionTextView.setText(R.string.framgent_wizardpage_type_title);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments supply the model; the bundle check below can replace it.
        this.analyse = Parcels.unwrap(getArguments().getParcelable("analyse"));
        if (savedInstanceState != null && savedInstanceState.containsKey("analyse")) {
            this.analyse = (RisicoAnalyse) savedInstanceState.getParcelable("analyse");
        }
    }

    @Override
    public void updatePackage(Object data) {

    }

    @Override
    public String getValidationError() {
        return getString(R.string.model_question_validation_error_required);
    }

    @Override
    public Parcelable getPackage() {
        // Anything other than a checked house button gives the apartment analysis, so this depends
        // on isValid having confirmed a choice. It also needs the view to exist.
        RadioButton house = (RadioButton) getView().findViewById(R.id.radiobutton_house);
        return Parcels.wrap(house.isChecked() ? AnalyseTypeStore.getHouseAnalyse(getActivity()) : AnalyseTypeStore.getApartmentAnalyse(getActivity()));
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public String getNextButtonText(Context context) {
        return context.getResources().getString(R.string.button_next);
    }

    @Override
    public String getPreviousButtonText(Context context) {
        return context.getResources().getString(R.string.button_previous);
    }


    @Override
    public boolean hasPrevious() {
        // First page, so there is no previous step.
        return false;
    }

    @Override
    public boolean isValid() {
        RadioButton apartment = (RadioButton) getView().findViewById(R.id.radiobutton_apartment);
        RadioButton house = (RadioButton) getView().findViewById(R.id.radiobutton_house);
        // True when either type is checked; with neither checked, getValidationError supplies the
        // required message.
        return apartment.isChecked() || house.isChecked();
    }
}
