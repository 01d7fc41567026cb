/*
 * Last wizard page. When shown, it counts a number up to the inverse of the analysis's score
 * percentage, fills a circular progress bar to that same fraction, and fades the bar's colour from
 * the error colour to the verdict colour. It then reveals a verdict text and the restart and sober
 * buttons. Verdict text and colour come from score bands that differ for house and apartment. The
 * page takes no data and passes none on, offers no next or previous step, and asks its host to
 * restart through ResultPageListener.
 */
package be.evrorio.eendagniet.activities.risico;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.activities.sober.SoberActivity;
import be.evrorio.eendagniet.models.RisicoAnalyse;
import be.evrorio.eendagniet.wizard.WizardPage;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ArgbEvaluator;

import de.passsy.holocircularprogressbar.HoloCircularProgressBar;

import org.parceler.Parcels;

public class RisicoAnalyseWizardPageResult extends Fragment implements View.OnClickListener, WizardPage {

    private RisicoAnalyse analyse;
    /**
     * Null unless setResultPageListener has been called, which onClick checks before use.
     */
    private ResultPageListener resultPageListener;

    public static String TAG = "RisicoAnalyseWizardPageResult";

    public static RisicoAnalyseWizardPageResult newInstance(RisicoAnalyse analyse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("analyse", Parcels.wrap(analyse));
        RisicoAnalyseWizardPageResult group = new RisicoAnalyseWizardPageResult();
        group.setArguments(bundle);
        return group;
    }

    public RisicoAnalyseWizardPageResult() {

    }


    /**
     * Called by the countdown's final run, which can come after the view is gone; the null check
     * covers that case. Text and background colour come from the same score, so they always fall
     * in the same band.
     */
    private void showScore(int result_score) {
        if (getView() != null) {
            View scoreTextContainer = getView().findViewById(R.id.readable_textresult_container);
            View buttonContainer = getView().findViewById(R.id.buttoncontainer);
            TextView scoreTextView = (TextView) getView().findViewById(R.id.readable_textresult);
            scoreTextView.setText(getResultTextRes(result_score));
            scoreTextView.setBackgroundColor(getResultColor(result_score));
            scoreTextContainer.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The pending countdown run is kept here so onPageShown can remove it before starting a new
     * one.
     */
    Runnable countdown;

    /**
     * A Handler built with no arguments posts to the looper of the thread that created it, so the
     * countdown runs on that thread.
     */
    Handler handler = new Handler();

    /**
     * Value shown in the counter, counted up from 0 by the countdown.
     */
    public int result_score = 0;
    /**
     * The model's score fraction times 100, truncated; 0.305 becomes 30.
     */
    public int analyse_result_score_percentage = 0;
    /**
     * 100 minus the percentage; both the counter and the progress ring stop at this value.
     */
    public int analyse_result_score_percentage_inverse = 0;
    /**
     * Raw score, used to pick the verdict band.
     */
    public int analyse_result_score = 0;

    @Override
    public boolean hasNext() {
        // No next step: this page ends the wizard.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wizardpage_result, container, false);
        View restartButton = v.findViewById(R.id.restart_button);
        // Both buttons share onClick, which tells them apart by view id.
        restartButton.setOnClickListener(this);
        View soberButton = v.findViewById(R.id.sober_button);
        soberButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments give the model the page was built with; a saved bundle entry replaces it
        // below.
        this.analyse = Parcels.unwrap(getArguments().getParcelable("analyse"));
        if (savedInstanceState != null && savedInstanceState.containsKey("analyse")) {
            this.analyse = Parcels.unwrap(savedInstanceState.getParcelable("analyse"));
        }
    }

    public void setResultPageListener(ResultPageListener listener) {
        this.resultPageListener = listener;
    }

    @Override
    public void updatePackage(Object data) {

    }

    @Override
    public String getValidationError() {
        return null;
    }

    @Override
    public Parcelable getPackage() {
        return null;
    }

    /**
     * Scores of 0 or less, and types other than house and apartment, keep the low text. House
     * bands: 1-15 low, 16-30 medium, above 30 high. Apartment bands: 1-16 low, 17-32 medium, 33-47
     * high, above 47 very high. A house scoring 20 gets medium, while an apartment scoring 48 gets
     * very high.
     */
    public int getResultTextRes(int result_score) {
        int textRes = R.string.result_text_score_low;
        if(analyse.getType() == RisicoAnalyse.TYPE.HOUSE) {
            if (result_score > 0 && result_score <=15) {
                textRes = R.string.result_text_score_low;
            } else if (result_score > 15 && result_score <=30) {
                textRes = R.string.result_text_score_medium;
            } else if (result_score > 30) {
                textRes = R.string.result_text_score_high;
            }
        }
        if(analyse.getType() == RisicoAnalyse.TYPE.APPARTMENT) {
            if (result_score > 0 && result_score <=16) {
                textRes = R.string.result_text_score_low;
            } else if (result_score > 16 && result_score <= 32) {
                textRes = R.string.result_text_score_medium;
            } else if (result_score > 32 && result_score <= 47) {
                textRes = R.string.result_text_score_high;
            } else if (result_score > 47) {
                textRes = R.string.result_text_apartment_score_veryhigh;
            }
        }
        return textRes;
    }

    @Override
    public String getNextButtonText(Context context) {
        return null;
    }

    /**
     * The colour follows the chosen text: high and very high use the error colour, medium the
     * accent colour, low the success colour. A house scoring 20 therefore shows the accent colour.
     */
    public int getResultColor(int result_score) {
        int resultColor = getResources().getColor(R.color.color_success);
        switch(getResultTextRes(result_score)) {
            case R.string.result_text_score_high:
            case R.string.result_text_apartment_score_veryhigh:
                resultColor = getResources().getColor(R.color.color_error);
                break;
            case R.string.result_text_score_low:
                resultColor = getResources().getColor(R.color.color_success);
                break;
            case R.string.result_text_score_medium:
                resultColor = getResources().getColor(R.color.color_accent);
                break;
            default:
                break;
        }
        return resultColor;
    }

    @Override
    public String getPreviousButtonText(Context context) {
        return context.getString(R.string.button_previous);
    }

    /**
     * Hides the verdict every time the page is shown, so it only appears again after the counter
     * runs out. This runs when the pager selects the page rather than in onStart: the pager builds
     * this page while the last question is still open, before its answer is chosen.
     */
    @Override
    public void onPageShown() {
        // Shown before its view exists, the page does nothing, because every later step needs the
        // view.
        if (getView() == null)
            return;
        View scoreTextContainer = getView().findViewById(R.id.readable_textresult_container);
        View buttonContainer = getView().findViewById(R.id.buttoncontainer);
        buttonContainer.setVisibility(View.GONE);
        scoreTextContainer.setVisibility(View.GONE);
        // The percentage and score are read from the model each time the page is shown, so any
        // answers written since the last showing count.
        analyse_result_score_percentage = (int) (analyse.getResultScorePercentage() * 100.0);
        analyse_result_score_percentage_inverse = 100-analyse_result_score_percentage;
        analyse_result_score = analyse.getResultScore();

        // counts the shown value up to the inverse percentage, then reveals the result text
        result_score = 0;
        // A run still pending from an earlier showing is dropped, so only one counts.
        handler.removeCallbacks(countdown);
        // Each run shows the value, then counts up. With inverse 70 it shows 0 to 70 over 71 runs
        // spaced 50 ms apart, and the run that shows 70 calls showScore, about 3500 ms in. With
        // inverse 0 the first run shows 0 and reveals the verdict at once.
        countdown = new Runnable() {
            @Override
            public void run() {
                // A run can fire after the view is destroyed; the counter still advances, so the
                // chain still ends.
                if(getView() != null) {
                    TextView valueTextView = (TextView) getView().findViewById(R.id.text_result_value);
                    valueTextView.setText("" + result_score);
                }
                result_score++;
                if(result_score <= analyse_result_score_percentage_inverse) {
                    handler.postDelayed(countdown, 50);
                } else {
                    showScore(analyse_result_score);
                }
            }
        };
        // The first run is posted without delay, so 0 appears at once.
        handler.post(countdown);

        // getView() was checked at the top of the method and is still set here.
        final HoloCircularProgressBar pb = (HoloCircularProgressBar) getView().findViewById(R.id.result_progress);

        // Runs 60 ms per point, so with inverse 70 the ring fills over 4200 ms and is still moving
        // when the verdict appears at about 3500 ms.
        ValueAnimator anim = ValueAnimator.ofFloat(0, ((float)analyse_result_score_percentage_inverse/100f));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float updatedAnimationValue = (Float) animation.getAnimatedValue();
                pb.setProgress(updatedAnimationValue);
            }
        });
        anim.setInterpolator(new LinearInterpolator());
        // An inverse of 0 gives a zero duration, and the ring stays empty.
        anim.setDuration(60 * (analyse_result_score_percentage_inverse));
        anim.start();

        // Starts from the error colour and ends on the verdict colour, so a low score visibly
        // turns from the error colour to the success colour.
        ValueAnimator anim2 = ValueAnimator.ofInt(getResources().getColor(R.color.color_error), getResultColor(analyse_result_score));
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer updatedAnimationValue = (Integer) animation.getAnimatedValue();
                pb.setProgressColor(updatedAnimationValue);
            }
        });
        // The ARGB evaluator blends each colour channel on its own; a plain integer blend would
        // pass through unrelated colours.
        anim2.setEvaluator(new ArgbEvaluator());
        // 50 ms per point matches the counter's spacing, so the colour settles as the verdict
        // appears.
        anim2.setDuration(50 * (analyse_result_score_percentage_inverse));
        anim2.start();
    }

    @Override
    public boolean hasPrevious() {
        // Going back from the result page is not offered; the restart button returns to the start.
        return false;
    }

    @Override
    public boolean isValid() {
        // Always invalid, which goes with there being no next step.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.restart_button:
                // Jumps back to the type page through the host; without a listener the tap does
                // nothing.
                if(this.resultPageListener != null) {
                    this.resultPageListener.onRestartRequested();
                }
                break;
            case R.id.sober_button:
                // Opens SoberActivity on top, and the wizard stays as it is underneath.
                Intent soberIntent = new Intent(getActivity(), SoberActivity.class);
                startActivity(soberIntent);
                break;
            default:
                break;
        }
    }
}
