/*
 * Runs the security-measure check as a wizard inside its own child container. It shows category
 * selection, then one check page per chosen category, then a result page. It owns the state the
 * children pass back: the chosen checklist, the full category list from SecurityMeasuresLoader,
 * and checklistIndex, the current page. The two checklists are saved across recreation. Children
 * drive it by calling startChecks, nextCategory and previousCategory, and each call replaces the
 * child container's content.
 */
package be.evrorio.eendagniet.activities.sober;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.SecurityMeasureChecklist;
import be.evrorio.eendagniet.tools.SecurityMeasuresLoader;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

import org.parceler.Parcels;

public class SoberSecurityMeasuresFragment extends Fragment {

    public static String TAG = "SoberSecurityMeasuresFragment";

    private FragmentManager fragmentmanager;

    private SecurityMeasureChecklist checklist;
    private SecurityMeasureChecklist checklistAll;

    /**
     * Index of the current check page within the chosen categories. It is not saved in
     * onSaveInstanceState.
     */
    private int checklistIndex = 0;

    public static SoberSecurityMeasuresFragment newInstance() {
        return new SoberSecurityMeasuresFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        TypedArray arr = getResources().obtainTypedArray(R.array.sober_menu_colors);
        ((CustomActionbarActivity) getActivity()).changeBackgroundColor(arr.getColor(2, R.color.color_action_bar), 0);
        arr.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The child manager makes the pages nested fragments, so getParentFragment in them returns
        // this fragment.
        fragmentmanager = getChildFragmentManager();

        // State is restored only when the checklist key was saved. Otherwise it starts with an
        // empty selection and the full list from the loader.
        if (savedInstanceState != null && savedInstanceState.containsKey("checklist")) {
            checklist = Parcels.unwrap(savedInstanceState.getParcelable("checklist"));
            checklistAll = Parcels.unwrap(savedInstanceState.getParcelable("checklistAll"));
        } else {
            checklist = new SecurityMeasureChecklist();
            checklistAll = new SecurityMeasureChecklist(SecurityMeasuresLoader.loadCategories(getActivity()));
        }

        // Runs on every onCreate, including after recreation, so the wizard always restarts at
        // category selection with the saved selection pre-checked.
        showCategories(false);

    }

    private void showCategories(boolean backwards) {

        FragmentTransaction f = fragmentmanager.beginTransaction();

        // Going backwards uses the downward animations, the reverse of the forward slide.
        if (backwards) {
            f.setCustomAnimations(R.anim.slide_in_down, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_up);
        }

        f.replace(R.id.fragment_container, SoberSecurityMeasuresCategoriesFragment.newInstance
                (checklist, checklistAll), SoberSecurityMeasuresCategoriesFragment.TAG)
         .commit();

    }

    /**
     * Starts again from the first chosen category. Example: choosing three categories shows pages
     * 0, 1 and 2. An empty selection skips straight to the result.
     */
    public void startChecks(SecurityMeasureChecklist checklist) {
        checklistIndex = 0;
        if (checklist.getList().length == 0) {
            showResult(checklist);
        } else {
            showCheck(checklist, false);
        }
    }

    public void showCheck(SecurityMeasureChecklist checklist, boolean goingBack) {

        // Keeps the latest edited checklist, so both showCategories and onSaveInstanceState use
        // it.
        this.checklist = checklist;

        FragmentTransaction f = fragmentmanager.beginTransaction();

        if (goingBack) {
            f.setCustomAnimations(R.anim.slide_in_down, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_up);
        } else {
            f.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down);
        }

        f.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
         .replace(R.id.fragment_container, SoberSecurityMeasuresCheckFragment.newInstance(checklist,
                 checklistIndex), SoberSecurityMeasuresCategoriesFragment.TAG)
         .commit();
    }

    public void nextCategory(SecurityMeasureChecklist checklist) {
        // Example: with three chosen categories, Next on index 2 makes it 3, which equals the
        // length, so the result shows instead of a fourth page.
        checklistIndex++;

        if (checklistIndex == checklist.getList().length) {
            // Go to results
            showResult(checklist);
        } else {
            // Go to new category
            showCheck(checklist, false);
        }
    }

    public void previousCategory(SecurityMeasureChecklist checklist) {
        // Previous on the first page returns to selection without changing the index. Because
        // this.checklist now holds the chosen categories, those cards come back checked.
        if (checklistIndex == 0) {
            // Go to categories fragment
            showCategories(true);
        } else {
            // Go to previous category
            checklistIndex--;
            // The same checklist object is passed back, so ticks already saved are kept on the
            // earlier page.
            showCheck(checklist, true);
        }
    }

    private void showResult(SecurityMeasureChecklist checklist) {

        this.checklist = checklist;

        FragmentTransaction f = fragmentmanager.beginTransaction();
        // The result always enters with the forward animation and receives the checklist with the
        // ticks saved so far.
        f.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down)
         .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
         .replace(R.id.fragment_container, SoberSecurityMeasuresResultFragment.newInstance
                 (checklist), SoberSecurityMeasuresResultFragment.TAG)
         .commit();

    }

    @Override
    public void onStart() {
        super.onStart();

        TypedArray arr = getResources().obtainTypedArray(R.array.sober_menu_colors);
        ((CustomActionbarActivity) getActivity()).changeBackgroundColor(arr.getColor(2, R.color.color_action_bar), 200);
        arr.recycle();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists are wrapped with Parcels, and onCreate unwraps them when it finds the
        // checklist key.
        outState.putParcelable("checklist", Parcels.wrap(checklist));
        outState.putParcelable("checklistAll", Parcels.wrap(checklistAll));
    }
}
