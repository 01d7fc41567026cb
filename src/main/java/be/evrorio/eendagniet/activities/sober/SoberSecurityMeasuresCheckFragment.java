/*
 * Shows one category of the chosen checklist as cards of checkbox items, writes the user's ticks
 * back into that checklist and asks the parent SoberSecurityMeasuresFragment to move on. The
 * category is picked by categoryIndex from the arguments. Each group becomes a card and each group
 * item a checkbox row, with an optional image found by a name built from the category id and the
 * group and item numbers. Next saves the checkbox states into the checklist's checked arrays
 * before calling nextCategory; Previous calls previousCategory without reading them. On the first
 * category a help popup slides into view, and the help button slides it back up.
 */
package be.evrorio.eendagniet.activities.sober;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.SecurityMeasureCategory;
import be.evrorio.eendagniet.models.SecurityMeasureChecklist;
import be.evrorio.eendagniet.models.SecurityMeasureGroup;
import be.evrorio.eendagniet.tools.AppUtils;

import com.devspark.robototextview.widget.RobotoCheckBox;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

public class SoberSecurityMeasuresCheckFragment extends Fragment implements View.OnClickListener {

    public static String TAG = "SoberSecurityMeasuresCheckFragment";

    /**
     * Unwrapped from the arguments. saveCheckedState edits its checked arrays, and this same
     * object is handed back to the parent, so it carries the ticks to later pages and to the
     * result.
     */
    private SecurityMeasureChecklist checklist;
    private int categoryIndex;
    private SoberSecurityMeasuresFragment parentFragment;

    public static SoberSecurityMeasuresCheckFragment newInstance(SecurityMeasureChecklist checklist, int categoryIndex) {
        Bundle b = new Bundle();
        b.putParcelable("checklist", Parcels.wrap(checklist));
        b.putInt("categoryIndex", categoryIndex);
        SoberSecurityMeasuresCheckFragment f = new SoberSecurityMeasuresCheckFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Popup moved by translationY in onStart and on help clicks. It is assigned in onCreateView,
     * which runs before either of those.
     */
    View helpView;

    /**
     * Walks the view tree in the order onCreateView built it: child i of the items holder is group
     * i's card, and row j of its card_items is item j. So checkbox (i, j) is written to
     * getChecked()[j] of group i. It needs getView to be non-null, so it may only run after
     * onCreateView, as it does from a click.
     */
    private void saveCheckedState() {
        LinearLayout itemsHolder = (LinearLayout) getView().findViewById(R.id.sober_security_items_holder);


        for (int i = 0; i < itemsHolder.getChildCount(); i++) {
            LinearLayout items = (LinearLayout) itemsHolder.getChildAt(i).findViewById(R.id.card_items);

            for (int j = 0; j < items.getChildCount(); j++) {
                View content = items.getChildAt(j);
                CheckBox checkbox = (CheckBox) content.findViewById(R.id.card_items_checkbox);

                // Both branches write, so removing an earlier tick clears it in the checklist too.
                if (checkbox.isChecked()) {
                    // Item checked
                    checklist.getList()[categoryIndex].getGroups()[i].getChecked()[j] = true;
                } else {
                    // Item unchecked
                    checklist.getList()[categoryIndex].getGroups()[i].getChecked()[j] = false;
                }

            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sober_securitymeasures_check, container, false);

        helpView = view.findViewById(R.id.sober_security_help_view);
        view.findViewById(R.id.sober_security_help).setOnClickListener(this);

        View nextView = view.findViewById(R.id.sober_security_next);
        View previousView = view.findViewById(R.id.sober_security_previous);

        TextView title = (TextView) view.findViewById(R.id.actionbar_title);
        TextView subTitle = (TextView) view.findViewById(R.id.actionbar_subtitle);
        ImageView image = (ImageView) view.findViewById(R.id.sober_security_image);
        LinearLayout itemsHolder = (LinearLayout) view.findViewById(R.id.sober_security_items_holder);

        // The parent only builds this fragment with an index below the list length.
        SecurityMeasureCategory category = checklist.getList()[categoryIndex];


        // Looks up a drawable named security_ followed by the category id. getIdentifier returns 0
        // when no drawable has that name.
        int id = getResources().getIdentifier("security_" + category.getId(), "drawable", getActivity().getPackageName());
        Picasso.with(getActivity()).load(id).fit().centerCrop().into(image);


        title.setText(category.getTitle());
        subTitle.setText(category.getSubtitle());

        for (int i = 0; i < category.getGroups().length; i++) {
            SecurityMeasureGroup group = category.getGroups()[i];

            String[] items = group.getItems();
            boolean[] checkedItems = group.getChecked();

            LinearLayout card = (LinearLayout) inflater.inflate(R.layout.card_sober_items, itemsHolder, false);
            TextView cardTitle = (TextView) card.findViewById(R.id.card_sober_title);
            LinearLayout cardItems = (LinearLayout) card.findViewById(R.id.card_items);

            // Only the first group's title gets the item_sober_subtitle_1_selector background. The
            // other titles keep the layout's own.
            if (i == 0) {
                cardTitle.setBackgroundResource(R.color.item_sober_subtitle_1_selector);
            }

            cardTitle.setText(group.getTitle());

            for (int j = 0; j < items.length; j++) {

                LinearLayout item = (LinearLayout) inflater.inflate(R.layout.card_item_checkbox, cardItems, false);

                RobotoCheckBox checkBox = (RobotoCheckBox) item.findViewById(R.id.card_items_checkbox);
                ImageView imageView = (ImageView) item.findViewById(R.id.card_items_image);

                // The numbers are 1-based although the loops are 0-based. Example: for a category
                // whose getId() gives 5, group i=1 and item j=2 give security_5_2_3.
                String checkboxImageFilename = "security_" + category.getId() + "_" + (i+1) + "_" + (j+1);
                int checkBoxImageId = AppUtils.getResourceId(checkboxImageFilename, "drawable", getActivity());

                // Rows whose looked-up id is not positive get no image.
                if (checkBoxImageId > 0) {
                    Picasso.with(getActivity()).load(checkBoxImageId).into(imageView);
                }

                checkBox.setText(items[j]);
                // checkedItems is indexed by the same j as items, so it must be at least as long
                // as items or this line throws.
                if (checkedItems[j]) {
                    checkBox.setChecked(true);
                }

                cardItems.addView(item);
            }
            itemsHolder.addView(card);

        }

        nextView.setOnClickListener(this);
        previousView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getParentFragment may be null; both navigation clicks check for that before calling.
        parentFragment = (SoberSecurityMeasuresFragment) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        checklist = Parcels.unwrap(b.getParcelable("checklist"));
        categoryIndex = b.getInt("categoryIndex");

    }

    @Override
    public void onStart() {
        super.onStart();

        // Slide the help popup in for the first category
        if (categoryIndex == 0) {

            ValueAnimator animator = ValueAnimator.ofFloat(-400, -com.facebook.rebound.ui.Util.dpToPx(20, getResources()));
            animator.setDuration(200);
            animator.setStartDelay(200);
            animator.setInterpolator(new OvershootInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // For ofFloat, getAnimatedValue returns a boxed Float, which the cast unboxes.
                    ViewHelper.setTranslationY(helpView, (float) animation.getAnimatedValue());
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    helpView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

            });

            animator.start();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sober_security_next:
                saveCheckedState();
                if (parentFragment != null) {
                    parentFragment.nextCategory(checklist);
                }
                break;
            // Unlike Next, this branch hands the checklist to the parent without reading the
            // checkboxes first.
            case R.id.sober_security_previous:
                if (parentFragment != null) {
                    parentFragment.previousCategory(checklist);
                }
                break;
            case R.id.sober_security_help:

                // Runs the slide in reverse, from minus 20 dp to minus the popup's own height,
                // which puts it fully above its place. AnticipateInterpolator first pulls it
                // slightly the other way. Nothing hides the view at the end, so it is only moved
                // out of sight.
                ValueAnimator animator = ValueAnimator.ofFloat(-com.facebook.rebound.ui.Util.dpToPx(20, getResources()), -helpView.getHeight());
                animator.setDuration(200);
                animator.setInterpolator(new AnticipateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewHelper.setTranslationY(helpView, (float) animation.getAnimatedValue());
                    }
                });

                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        helpView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                });

                animator.start();
                break;
        }
    }


}
