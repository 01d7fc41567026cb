/*
 * Runs the risk-analysis wizard. It owns the RisicoAnalyse model, tells WizardPager how many pages
 * there are and which page fragment fills each position, and animates a progress bar whenever the
 * page changes. Each page gets the wrapped model when it is created. updatePackage swaps in a new
 * model and makes the adapter recount its pages. onCreate must run before onCreateView, because
 * the pager is built from the model that onCreate restores or creates; the current page index and
 * the model are saved in the bundle and read back on recreation.
 */
package be.evrorio.eendagniet.activities.risico;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.RisicoAnalyse;
import be.evrorio.eendagniet.ui.WizardPageAnimator;
import be.evrorio.eendagniet.wizard.WizardPager;
import be.evrorio.eendagniet.wizard.WizardPageBuilder;
import be.evrorio.eendagniet.wizard.WizardPagerEventListener;

import com.nineoldandroids.animation.ValueAnimator;

import org.parceler.Parcels;

public class RisicoAnalyseFragment extends Fragment implements ResultPageListener, WizardPageBuilder, WizardPagerEventListener {
    /**
     * Key under which the activity finds this fragment and saves its reference.
     */
    public static String TAG = "RisicoAnalyseFragment";
    /**
     * Model shared with every page; null until onCreate has run.
     */
    private RisicoAnalyse analyse;
    private ViewPager pager;
    private WizardPager wizardPager;
    View progress;

    public RisicoAnalyseFragment() {
    }

    public static RisicoAnalyseFragment newInstance() {
        return new RisicoAnalyseFragment();
    }

    // type page, one page per question and the result page
    @Override
    public int getCount() {
        // A fresh RisicoAnalyse is created in onCreate, and with no questions only the type page
        // exists. With 10 questions the count is 12: type page, ten questions, result page.
        return analyse.getQuestionCount() == 0 ? 1 : analyse.getQuestionCount() + 2;
    }

    @Override
    public boolean preventNext() {
        return false;
    }

    @Override
    public boolean preventPrevious() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_risicoanalyse, container, false);
        v.findViewById(R.id.progress_columns_background).setBackgroundColor(getResources().getColor(R.color.background_accent));
        View progressContainer = v.findViewById(R.id.progress_columns_background);
        pager = (ViewPager) v.findViewById(R.id.pager);

        // The pager receives the model, the view pager, the progress container and this fragment
        // as page builder, so page creation and counting come back to createPage and getCount.
        wizardPager = new WizardPager(getActivity(), getChildFragmentManager(), Parcels.wrap(analyse), pager, progressContainer, this);
        pager.setAdapter(wizardPager);
        // The same object is both adapter and page-change listener, so selecting a page reaches
        // WizardPager directly.
        pager.setOnPageChangeListener(wizardPager);
        wizardPager.setWizardPagerEventListener(this);

        // A saved index of -1 means none was stored, and no page is selected then; on a fresh
        // start page 0 is selected explicitly.
        if (savedInstanceState != null) {
            if (savedInstanceState.getInt("wizard_page", -1) > -1) {
                wizardPager.onPageSelected(savedInstanceState.getInt("wizard_page", 0));
            }
        } else {
            wizardPager.onPageSelected(0);
        }
        progress = v.findViewById(R.id.view_progress);
        // Page transforms rely on property animation from Honeycomb on, so older devices page
        // without WizardPageAnimator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            pager.setPageTransformer(true, new WizardPageAnimator());
        }
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model comes back from the key written in onSaveInstanceState; without it a blank
        // analysis is used.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("analyse")) {
                analyse = Parcels.unwrap(savedInstanceState.getParcelable("analyse"));
            } else {
                analyse = new RisicoAnalyse();
            }
        } else {
            analyse = new RisicoAnalyse();
        }
    }

    @Override
    public void updatePackage(Parcelable data) {
        // notifyDataSetChanged makes the view pager ask getCount again, so a model with a
        // different question count changes the number of pages.
        analyse = Parcels.unwrap(data);
        wizardPager.notifyDataSetChanged();
    }

    @Override
    public void onRestartRequested() {
        // Jumps back to the type page with a smooth scroll; the model is left as it is.
        pager.setCurrentItem(0, true);
    }

    @Override
    public Fragment createPage(int position) {
        Fragment fragment;
        // Positions map as 0 for the type page, 1 to N for question indexes 0 to N-1, and N+1 for
        // the result page. With N = 10, position 11 gives the result page and position 4 gives
        // question index 3.
        if (position > analyse.getQuestionCount()) {
            RisicoAnalyseWizardPageResult fragmentResult = RisicoAnalyseWizardPageResult.newInstance(analyse);
            // The restart listener is set only here, on pages built through createPage.
            fragmentResult.setResultPageListener(this);
            fragment = fragmentResult;
        } else if (position > 0) {
            fragment = RisicoAnalyseWizardPageQuestion.newInstance(analyse, position - 1);
        } else {
            fragment = RisicoAnalyseWizardPageType.newInstance(analyse);
        }
        return fragment;
    }

    public void animateProgress(int pos) {
        if (getView() != null) {
            // Divides the view width into count-1 steps, so the last page fills the bar. Width
            // 1080 with 12 pages gives about 98.18 per step; page 3 animates to ceil(294.5) = 295.
            // A count below 1 is clamped to a zero divisor.
            double columnWidth = 1d * getView().getWidth() /  (1d * (getCount()-1 < 0 ? 0 : getCount() - 1));
            ValueAnimator widthAnimator = ValueAnimator.ofInt(
               progress.getWidth(),
                    (int) Math.ceil(pos * columnWidth));

            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int newWidth = (Integer) animation.getAnimatedValue();

                    // The cast requires the progress view to sit inside a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progress.getLayoutParams();
                    params.width = newWidth;
                    progress.setLayoutParams(params);
                }
            });
            // Each step animates for 100 ms, starting from the bar's current width.
            widthAnimator.setDuration(100);
            widthAnimator.start();
        }
    }

    @Override
    public void onPageChanged(int pos) {
        animateProgress(pos);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match the ones read back in onCreateView and onCreate.
        outState.putInt("wizard_page", wizardPager.getCurrentPage());
        outState.putParcelable("analyse", Parcels.wrap(analyse));
        super.onSaveInstanceState(outState);
    }
}
