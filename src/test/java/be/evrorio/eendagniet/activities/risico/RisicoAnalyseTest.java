/*
 * Tests the risk-analysis wizard in RisicoAnalyseActivity and the RisicoAnalyse model behind it.
 * The pager's first page picks house or apartment, the next pages each hold one question of the
 * chosen AnalyseTypeStore set, and the page after the last question shows the result; the footer's
 * next and previous buttons move between pages and refuse to advance without a choice. The result
 * page's number and verdict band come from the summed points of the chosen answers, and the model
 * has to keep its answers through activity recreation and parceling.
 */
package be.evrorio.eendagniet.activities.risico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.activities.sober.SoberActivity;
import be.evrorio.eendagniet.models.RisicoAnalyse;
import be.evrorio.eendagniet.models.RisicoAnalyseQuestion;
import be.evrorio.eendagniet.tools.AnalyseTypeStore;
import be.evrorio.eendagniet.wizard.WizardPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RisicoAnalyseTest {

    private ActivityController<RisicoAnalyseActivity> controller;
    private RisicoAnalyseActivity activity;
    private final Context context = RuntimeEnvironment.getApplication();

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity with the Intent the main menu's risk button sends. */
    private void start() {
        controller = Robolectric.buildActivity(RisicoAnalyseActivity.class,
                new Intent(context, RisicoAnalyseActivity.class)).setup().visible();
        activity = controller.get();
        idle();
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    private View page() {
        // The adapter tracks its current fragment, whose view holds the page's widgets.
        return ((Fragment) ((WizardPager) pager().getAdapter()).getCurrentFragment()).getView();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private RadioButton answer(int index) {
        // Answers are the radio buttons of the page's group in order, so index 1 is the second
        // answer.
        return (RadioButton) ((ViewGroup) page().findViewById(R.id.answertypes_group)).getChildAt(index);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void houseAnalysisRunsToItsVerdictAndBackToTheStart() {
        start();
        RisicoAnalyse house = AnalyseTypeStore.getHouseAnalyse(context);
        ((RadioButton) page().findViewById(R.id.radiobutton_house)).setChecked(true);
        // Moving on from the type page starts the questions at pager page 1, so question i sits on
        // page i + 1.
        click(R.id.wizardPager_Footer_Next);
        View progress = activity.findViewById(R.id.view_progress);
        int width = progress.getWidth();
        // The bar already has a width after the type page, the base the later check compares
        // against.
        assertTrue(width > 0);
        // The middle answer everywhere: 3+2+3+3+3+3 = 17 of 36 points, a medium house risk.
        for (int i = 0; i < house.getQuestionCount(); i++) {
            assertEquals(1 + i, pager().getCurrentItem());
            assertEquals(house.getQuestion(i).getQuestion(), text(page(), R.id.question));
            answer(1).setChecked(true);
            click(R.id.wizardPager_Footer_Next);
        }
        // The progress bar widens as questions are answered.
        assertTrue(progress.getWidth() > width);
        assertEquals(house.getQuestionCount() + 1, pager().getCurrentItem());
        View result = page();
        // On the result page the progress columns hide, and the verdict text waits for the score
        // animation.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_columns_background).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.readable_textresult_container).getVisibility());

        // Ten seconds of idle lets the counter and ring animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // 17/36 is 47 %, so the counter and the ring run to 53.
        assertEquals("53", text(result, R.id.text_result_value));
        assertEquals(View.VISIBLE, result.findViewById(R.id.readable_textresult_container).getVisibility());
        assertEquals(activity.getString(R.string.result_text_score_medium), text(result, R.id.readable_textresult));
        // A medium verdict has the accent color as its background.
        assertEquals(activity.getResources().getColor(R.color.color_accent),
                ((ColorDrawable) result.findViewById(R.id.readable_textresult).getBackground()).getColor());

        click(R.id.sober_button);
        assertEquals(SoberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Restart returns to the type page with its title.
        click(R.id.restart_button);
        assertEquals(0, pager().getCurrentItem());
        assertEquals(activity.getString(R.string.framgent_wizardpage_type_title), text(page(), R.id.question));
        // A second run with the other type shows that type's questions, with no answer chosen.
        ((RadioButton) page().findViewById(R.id.radiobutton_apartment)).setChecked(true);
        click(R.id.wizardPager_Footer_Next);
        assertEquals(AnalyseTypeStore.getApartmentAnalyse(context).getQuestion(0).getQuestion(), text(page(), R.id.question));
        // The second answer is unchecked, so the fresh question set keeps no choice from the first
        // run.
        assertFalse(answer(1).isChecked());
    }

    @Test
    public void pagesRefuseToAdvanceWithoutAnAnswerAndKeepItOnPrevious() {
        start();
        // With no type chosen, next stays on page 0 and shows the required-answer toast.
        click(R.id.wizardPager_Footer_Next);
        assertEquals(0, pager().getCurrentItem());
        assertEquals(activity.getString(R.string.model_question_validation_error_required), ShadowToast.getTextOfLatestToast());

        ((RadioButton) page().findViewById(R.id.radiobutton_apartment)).setChecked(true);
        click(R.id.wizardPager_Footer_Next);
        assertEquals(AnalyseTypeStore.getApartmentAnalyse(context).getQuestion(0).getQuestion(), text(page(), R.id.question));
        // Clearing the toasts makes sure the next latest-toast check sees a new toast, not the one
        // from page 0.
        ShadowToast.reset();
        click(R.id.wizardPager_Footer_Next);
        assertEquals(1, pager().getCurrentItem());
        assertEquals(activity.getString(R.string.model_question_validation_error_required), ShadowToast.getTextOfLatestToast());

        answer(2).setChecked(true);
        click(R.id.wizardPager_Footer_Next);
        assertEquals(2, pager().getCurrentItem());
        click(R.id.wizardPager_Footer_Previous);
        assertEquals(1, pager().getCurrentItem());
        // Going back shows the earlier choice still checked and no other answer checked.
        assertTrue(answer(2).isChecked());
        assertFalse(answer(0).isChecked());
    }

    @Test
    public void aTurnOfThePhoneKeepsTheQuestionAndTheAnswers() {
        start();
        RisicoAnalyse house = AnalyseTypeStore.getHouseAnalyse(context);
        ((RadioButton) page().findViewById(R.id.radiobutton_house)).setChecked(true);
        click(R.id.wizardPager_Footer_Next);
        for (int i = 0; i < 2; i++) {
            answer(1).setChecked(true);
            click(R.id.wizardPager_Footer_Next);
        }
        // After the type and two answers the pager is on page 3; recreation must keep that page,
        // its question and the answers already given.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(3, pager().getCurrentItem());
        assertEquals(house.getQuestion(2).getQuestion(), text(page(), R.id.question));
        click(R.id.wizardPager_Footer_Previous);
        assertEquals(house.getQuestion(1).getQuestion(), text(page(), R.id.question));
        assertTrue(answer(1).isChecked());
        // On to the result with the middle answers, as in the run without a turn.
        click(R.id.wizardPager_Footer_Next);
        // Answers every remaining question; the loop ends once the pager has passed the last
        // question page.
        while (pager().getCurrentItem() <= house.getQuestionCount()) {
            answer(1).setChecked(true);
            click(R.id.wizardPager_Footer_Next);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("53", text(page(), R.id.text_result_value));
    }

    @Test
    public void scoreIsThePointsOfTheChosenAnswersOverTheHighestReachable() {
        RisicoAnalyse house = AnalyseTypeStore.getHouseAnalyse(context);
        // The store's house set has the HOUSE type and starts with no answers, so score and
        // percentage are 0.
        assertEquals(RisicoAnalyse.TYPE.HOUSE, house.getType());
        assertEquals(0, house.getResultScore());
        assertEquals(0f, house.getResultScorePercentage(), 0f);
        for (int i = 0; i < house.getQuestionCount(); i++) {
            house.getQuestion(i).setSelectedAnswer(house.getQuestion(i).getAnswers().size() - 1);
        }
        // Choosing the last answer of every question reaches the maximum of 36, a percentage of 1.
        assertEquals(36, house.getResultScore());
        assertEquals(1f, house.getResultScorePercentage(), 0f);

        // A new choice replaces the old one, -1 clears it, and an unanswered question adds nothing.
        RisicoAnalyseQuestion first = house.getQuestion(0);
        // On the first question the last answer is worth 6 and the second one 3: the score drops
        // from 36 to 33 with answer 1, and to 30 when -1 clears the choice.
        first.setSelectedAnswer(1);
        assertEquals(1, first.getSelectedAnswerIndex());
        assertEquals(33, house.getResultScore());
        first.setSelectedAnswer(-1);
        assertEquals(-1, first.getSelectedAnswerIndex());
        assertEquals(30, house.getResultScore());
        assertEquals(30f / 36f, house.getResultScorePercentage(), 0.0001f);

        // An empty analysis, with no questions and so no maximum, reports 0.
        assertEquals(0f, new RisicoAnalyse().getResultScorePercentage(), 0f);
        assertEquals(RisicoAnalyse.TYPE.APPARTMENT, AnalyseTypeStore.getApartmentAnalyse(context).getType());
    }

    private RisicoAnalyseWizardPageResult resultPage(RisicoAnalyse analyse) {
        // Calling onCreate with no saved state readies the page outside any activity, enough for
        // getResultTextRes to be asked directly.
        RisicoAnalyseWizardPageResult page = RisicoAnalyseWizardPageResult.newInstance(analyse);
        page.onCreate(null);
        return page;
    }

    private RisicoAnalyse highest(RisicoAnalyse analyse) {
        for (int i = 0; i < analyse.getQuestionCount(); i++) {
            RisicoAnalyseQuestion q = analyse.getQuestion(i);
            // Picks the answer with the most points; the strict comparison keeps the first one on
            // a tie.
            int best = 0;
            for (int a = 0; a < q.getAnswers().size(); a++) {
                if (q.getAnswers().get(a).getPoints() > q.getAnswers().get(best).getPoints()) best = a;
            }
            q.setSelectedAnswer(best);
        }
        return analyse;
    }

    @Test
    public void verdictBandsAtTheirEdgesForBothTypes() {
        RisicoAnalyseWizardPageResult house = resultPage(AnalyseTypeStore.getHouseAnalyse(context));
        // House edges: 15 is low, 16 to 30 medium, 31 high; apartment edges: 16 low, 17 to 32
        // medium, 33 to 47 high, 48 very high.
        int[] houseScores = {15, 16, 30, 31};
        int[] houseTexts = {R.string.result_text_score_low, R.string.result_text_score_medium,
                R.string.result_text_score_medium, R.string.result_text_score_high};
        for (int i = 0; i < houseScores.length; i++) {
            assertEquals("house " + houseScores[i], houseTexts[i], house.getResultTextRes(houseScores[i]));
        }
        RisicoAnalyseWizardPageResult apartment = resultPage(AnalyseTypeStore.getApartmentAnalyse(context));
        int[] apartmentScores = {16, 17, 32, 33, 47, 48};
        int[] apartmentTexts = {R.string.result_text_score_low, R.string.result_text_score_medium, R.string.result_text_score_medium, R.string.result_text_score_high,
                R.string.result_text_score_high, R.string.result_text_apartment_score_veryhigh};
        for (int i = 0; i < apartmentScores.length; i++) {
            assertEquals("apartment " + apartmentScores[i], apartmentTexts[i], apartment.getResultTextRes(apartmentScores[i]));
        }
        // Each question set can reach its top band.
        assertEquals(R.string.result_text_score_high,
                house.getResultTextRes(highest(AnalyseTypeStore.getHouseAnalyse(context)).getResultScore()));
        assertEquals(R.string.result_text_apartment_score_veryhigh,
                apartment.getResultTextRes(highest(AnalyseTypeStore.getApartmentAnalyse(context)).getResultScore()));
    }

    @Test
    public void analysisWithAnswersSurvivesAParcel() {
        RisicoAnalyse analyse = AnalyseTypeStore.getApartmentAnalyse(context);
        analyse.getQuestion(0).setSelectedAnswer(2);
        analyse.getQuestion(3).setSelectedAnswer(1);
        Bundle bundle = new Bundle();
        bundle.putParcelable("analyse", Parcels.wrap(analyse));
        // Writing the Bundle into a Parcel and reading it back from position 0 forces real
        // marshalling, so the unwrapped analysis is a new object.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        RisicoAnalyse copy = Parcels.unwrap(read.getParcelable("analyse"));
        assertTrue(copy != analyse);
        assertEquals(RisicoAnalyse.TYPE.APPARTMENT, copy.getType());
        assertEquals(analyse.getQuestionCount(), copy.getQuestionCount());
        assertEquals(analyse.getQuestion(5).getQuestion(), copy.getQuestion(5).getQuestion());
        assertEquals(2, copy.getQuestion(0).getSelectedAnswerIndex());
        assertEquals(1, copy.getQuestion(3).getSelectedAnswerIndex());
        assertEquals(-1, copy.getQuestion(1).getSelectedAnswerIndex());
        // Only questions 0 and 3 are answered, worth 13 points together, and unanswered question 1
        // stays at -1.
        assertEquals(13, copy.getResultScore());
        assertEquals(analyse.getResultScorePercentage(), copy.getResultScorePercentage(), 0f);
        // An empty analysis keeps a null type through the round trip.
        assertNull(((RisicoAnalyse) Parcels.unwrap(Parcels.wrap(new RisicoAnalyse()))).getType());
    }
}
