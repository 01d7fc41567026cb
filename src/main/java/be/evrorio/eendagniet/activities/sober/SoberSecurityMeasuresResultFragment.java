/*
 * Shows the outcome of a security-measures checklist as one card per category. newInstance wraps
 * the checklist with Parceler into the fragment arguments, and onCreate unwraps it into the
 * checklist field. onCreateView then walks categories, groups and items, inflating a card, group
 * rows and item lines for each. The fragment must be built through newInstance, because onCreate
 * reads the checklist from the arguments with no fallback.
 */
package be.evrorio.eendagniet.activities.sober;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.SecurityMeasureCategory;
import be.evrorio.eendagniet.models.SecurityMeasureChecklist;
import be.evrorio.eendagniet.models.SecurityMeasureGroup;

import org.parceler.Parcels;

/**
 * Last screen of the checklist: per chosen category, what is in order and what is still to do.
 */
public class SoberSecurityMeasuresResultFragment extends Fragment {

    public static String TAG = "SoberSecurityMeasuresResultFragment";

    private SecurityMeasureChecklist checklist;

    /**
     * The checklist goes into the arguments so it survives the system recreating the fragment,
     * which constructor fields would not. It is stored under the key "checklist", the same key
     * onCreate reads back.
     */
    public static SoberSecurityMeasuresResultFragment newInstance(SecurityMeasureChecklist checklist) {
        Bundle b = new Bundle();
        b.putParcelable("checklist", Parcels.wrap(checklist));
        SoberSecurityMeasuresResultFragment f = new SoberSecurityMeasuresResultFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checklist = Parcels.unwrap(getArguments().getParcelable("checklist"));
    }

    /**
     * A fully checked category shows one line; otherwise each group shows either that it is in
     * order or every item with its state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sober_security_measures_result, container, false);

        TextView intro = (TextView) view.findViewById(R.id.result_title);
        LinearLayout categoriesHolder = (LinearLayout) view.findViewById(R.id.categories_holder);

        SecurityMeasureCategory[] categories = checklist.getList();

        // An empty checklist still renders: only the intro text changes, and the loop below adds
        // no cards.
        if (categories.length == 0) {
            intro.setText(R.string.sober_security_measures_result_none);
        } else {
            intro.setText(R.string.sober_security_measures_result_primary_secondary);
        }

        // The labels and colours are looked up once, before the loops, and reused for every group
        // and item line.
        String done = getString(R.string.sober_result_done);
        String todo = getString(R.string.sober_result_todo);
        int doneColor = getResources().getColor(R.color.color_success);
        int todoColor = getResources().getColor(R.color.color_error);

        for (SecurityMeasureCategory category : categories) {
            View card = inflater.inflate(R.layout.sober_security_measures_result_category, categoriesHolder, false);
            ((TextView) card.findViewById(R.id.title)).setText(category.getTitle());

            TextView subTitle = (TextView) card.findViewById(R.id.subtitle);
            // An empty subtitle hides its view instead of leaving a blank line in the card.
            if (category.getSubtitle().equals("")) {
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setText(category.getSubtitle());
            }

            // A checked category shows only its summary text view and skips its groups entirely.
            if (category.isChecked()) {
                card.findViewById(R.id.text).setVisibility(View.VISIBLE);
            } else {
                LinearLayout groupsHolder = (LinearLayout) card.findViewById(R.id.groups);

                for (SecurityMeasureGroup group : category.getGroups()) {
                    View groupView = inflater.inflate(R.layout.sober_security_measures_result_group, groupsHolder, false);
                    TextView groupTitle = (TextView) groupView.findViewById(R.id.group_title);

                    // A checked group gets one line, its title followed by ": " and the done
                    // label, with no item lines under it.
                    if (group.isChecked()) {
                        groupTitle.setText(group.getTitle() + ": " + done);
                    } else {
                        groupTitle.setText(group.getTitle());
                        LinearLayout itemsHolder = (LinearLayout) groupView.findViewById(R.id.group_body);

                        for (int i = 0; i < group.getItems().length; i++) {
                            boolean checked = group.getChecked()[i];
                            TextView item = (TextView) inflater.inflate(R.layout.sober_security_measures_result_group_item, itemsHolder, false);
                            item.setText((checked ? done : todo) + ": " + group.getItems()[i]);
                            item.setTextColor(checked ? doneColor : todoColor);
                            itemsHolder.addView(item);
                        }
                    }

                    groupsHolder.addView(groupView);
                }
            }

            // Every child is inflated with attachToRoot false and then added explicitly, so it
            // takes the parent's layout params without being attached twice.
            categoriesHolder.addView(card);
        }

        return view;
    }
}
