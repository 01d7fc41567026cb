/*
 * Lets the user pick which security-measure categories to check, with one CheckableCard per
 * category of the full list. The parent SoberSecurityMeasuresFragment passes in the full list and
 * the current selection as arguments. When resumed, the fragment re-checks the cards of the
 * earlier selection. On Next it collects the checked categories in display order and hands them to
 * the parent's startChecks. It must be a child of that parent, because onAttach casts
 * getParentFragment.
 */
package be.evrorio.eendagniet.activities.sober;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.SecurityMeasureCategory;
import be.evrorio.eendagniet.models.SecurityMeasureChecklist;
import be.evrorio.eendagniet.ui.CheckableCard;

import java.util.ArrayList;
import java.util.Arrays;

import org.parceler.Parcels;

public class SoberSecurityMeasuresCategoriesFragment extends Fragment implements View.OnClickListener {

    public static String TAG = "SoberSecurityMeasuresCategoriesFragment";

    private LinearLayout categoriesHolder;

    private SecurityMeasureChecklist checklist;
    private SecurityMeasureChecklist checklistAll;
    private SoberSecurityMeasuresFragment parentFragment;

    /**
     * Starts empty. onCreate replaces it with the earlier selection when one exists, and each Next
     * click rebuilds it from the cards.
     */
    private ArrayList<SecurityMeasureCategory> checklist_selected = new ArrayList<>();

    public static SoberSecurityMeasuresCategoriesFragment newInstance(SecurityMeasureChecklist checklist, SecurityMeasureChecklist checklistAll) {
        Bundle b = new Bundle();
        b.putParcelable("checklist", Parcels.wrap(checklist));
        b.putParcelable("checklistAll", Parcels.wrap(checklistAll));
        SoberSecurityMeasuresCategoriesFragment f = new SoberSecurityMeasuresCategoriesFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cards are only ever checked here, never unchecked. Matching uses contains(), that is
        // SecurityMeasureCategory.equals, against each card's tag. With an empty selection the
        // loop is skipped.
        if (checklist_selected.size() != 0) {
            for (int i = 0; i < categoriesHolder.getChildCount(); i++) {
                CheckableCard card = (CheckableCard) categoriesHolder.getChildAt(i);
                SecurityMeasureCategory category = (SecurityMeasureCategory) card.getTag();

                if (checklist_selected.contains(category)) {
                    card.setChecked(true);
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sober_securitymeasures_categories, container, false);

        categoriesHolder = (LinearLayout) view.findViewById(R.id.sober_security_categories);

        // Cards are added in checklistAll order, so child i of the holder stands for
        // checklistAll.getList()[i]. onClick relies on this.
        for (int i = 0; i < checklistAll.getList().length; i++) {

            SecurityMeasureCategory category = checklistAll.getList()[i];

            CheckableCard card = new CheckableCard(getActivity());
            card.setTitle(category.getTitle());

            // An empty subtitle is passed to the card as null instead of an empty string. A null
            // from getSubtitle would throw here.
            if (category.getSubtitle().equals("")) {
                card.setSubTitle(null);
            } else {
                card.setSubTitle(category.getSubtitle());
            }

            // The tag holds the category, so onResume can map each card back to it.
            card.setTag(category);
            card.setOnClickListener(this);

            categoriesHolder.addView(card);
        }

        view.findViewById(R.id.sober_security_next).setOnClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreate, so parentFragment is set before any click can arrive.
        parentFragment = (SoberSecurityMeasuresFragment) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        checklist = Parcels.unwrap(b.getParcelable("checklist"));
        checklistAll = Parcels.unwrap(b.getParcelable("checklistAll"));
        // When the incoming checklist has no list, the selection stays empty and no card is
        // pre-checked.
        if (checklist.getList() != null) {
            checklist_selected = new ArrayList<>(Arrays.asList(checklist.getList()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sober_security_next:

                // The list is rebuilt rather than appended to, so cards the user unchecked drop
                // out. Example: if cards 0 and 2 are checked, the selection becomes [all[0],
                // all[2]].
                checklist_selected = new ArrayList<>();
                for (int i = 0; i < categoriesHolder.getChildCount(); i++) {

                    CheckableCard card = (CheckableCard) categoriesHolder.getChildAt(i);

                    if (card.isChecked()) {
                        checklist_selected.add(checklistAll.getList()[i]);
                    }

                }

                // The array is empty when nothing is checked, and the parent's startChecks then
                // goes straight to the result.
                SecurityMeasureCategory[] cat = checklist_selected.toArray(new SecurityMeasureCategory[checklist_selected.size()]);

                parentFragment.startChecks(new SecurityMeasureChecklist(cat));

                break;
        }
    }
}
