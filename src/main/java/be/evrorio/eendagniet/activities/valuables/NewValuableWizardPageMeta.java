package be.evrorio.eendagniet.activities.valuables;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.Valuable;
import be.evrorio.eendagniet.models.ValuableMeta;
import be.evrorio.eendagniet.models.ValuableMetaGroup;
import be.evrorio.eendagniet.wizard.WizardPage;

import java.util.ArrayList;

/**
 * Second wizard page: the valuable's title and one labelled text field per meta entry, grouped as
 * the chosen type built them. What is typed is written back when the wizard moves on.
 */
public class NewValuableWizardPageMeta extends Fragment implements WizardPage {

    public static String TAG = "NewValuableWizardPageMeta";

    Valuable valuable;
    private EditText titleInput;
    private ViewGroup groupsContainer;
    // Each input carries its ValuableMeta as tag.
    private final ArrayList<EditText> inputs = new ArrayList<>();

    public NewValuableWizardPageMeta() {
    }

    public static NewValuableWizardPageMeta newInstance(Parcelable valuable) {
        Bundle args = new Bundle();
        args.putParcelable("valuable", valuable);
        NewValuableWizardPageMeta newValuableWizardPageMeta = new NewValuableWizardPageMeta();
        newValuableWizardPageMeta.setArguments(args);
        return newValuableWizardPageMeta;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later packages arrive through updatePackage.
        valuable = (Valuable) getArguments().get("valuable");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_valuable_wizard_page_meta, container, false);
        titleInput = (EditText) v.findViewById(R.id.valuable_title);
        groupsContainer = (ViewGroup) v.findViewById(R.id.groups);
        showFields(inflater);
        return v;
    }

    /**
     * Rebuilds the title and the field groups from the valuable's current meta.
     */
    private void showFields(LayoutInflater inflater) {
        titleInput.setText(valuable.getTitle());
        // Views and inputs are cleared together, so inputs only ever holds the rows on screen.
        groupsContainer.removeAllViews();
        inputs.clear();
        // A valuable without meta shows only the title field.
        if (valuable.getMeta() == null) {
            return;
        }
        for (ValuableMetaGroup group : valuable.getMeta()) {
            View groupView = inflater.inflate(R.layout.new_valuable_wizard_page_meta_group, groupsContainer, false);
            ((TextView) groupView.findViewById(R.id.group_title)).setText(group.getTitle());
            ViewGroup body = (ViewGroup) groupView.findViewById(R.id.group_body);
            for (ValuableMeta meta : group.getMetaList()) {
                View row = inflater.inflate(R.layout.new_valuable_wizard_page_meta_group_row, body, false);
                ((TextView) row.findViewById(R.id.row_label)).setText(meta.getName());
                EditText input = (EditText) row.findViewById(R.id.row_input);
                // All rows share one id, so a restored view state would copy one text into every
                // row; the values come from the meta instead.
                input.setSaveEnabled(false);
                input.setText(meta.getValue());
                // The tag ties each row to its meta, so getPackage can write back without tracking
                // indexes.
                input.setTag(meta);
                inputs.add(input);
                body.addView(row);
            }
            groupsContainer.addView(groupView);
        }
    }

    @Override
    public void updatePackage(Object object) {
        // What was typed is written back first, so Previous then Next with the same type keeps it.
        getPackage();
        valuable = (Valuable) object;
        // Without a view, onCreateView builds the fields later from this valuable.
        if (getView() != null) {
            showFields(LayoutInflater.from(getActivity()));
        }
    }

    @Override
    public boolean isValid() {
        // No field is required, so even an empty title passes.
        return true;
    }

    @Override
    public String getValidationError() {
        return null;
    }

    /**
     * Writes the typed title and field values into the valuable.
     */
    @Override
    public Parcelable getPackage() {
        // Without a view the inputs are stale or empty, so the valuable is returned untouched.
        if (getView() != null) {
            valuable.setTitle(titleInput.getText().toString());
            for (EditText input : inputs) {
                ((ValuableMeta) input.getTag()).setValue(input.getText().toString());
            }
        }
        return valuable;
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public boolean hasPrevious() {
        return true;
    }

    @Override
    public String getPreviousButtonText(Context context) {
        return context.getString(R.string.back);
    }

    @Override
    public String getNextButtonText(Context context) {
        return context.getString(R.string.next);
    }
}
