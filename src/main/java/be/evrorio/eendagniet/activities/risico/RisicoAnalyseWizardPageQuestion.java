/*
 * Shows one question of the analysis as a radio group with one button per answer, and writes the
 * chosen answer back into the model. The buttons are rebuilt in onStart, and again when
 * updatePackage brings a new model while the view exists; restoreSelectedAnswer then checks the
 * button that matches the stored index. getPackage stores the checked index in this question and
 * returns the whole wrapped model, so answers travel on with it, and isValid reports false until a
 * button is checked.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.RisicoAnalyse;
import be.evrorio.eendagniet.models.RisicoAnalyseAnswer;
import be.evrorio.eendagniet.models.RisicoAnalyseQuestion;
import be.evrorio.eendagniet.wizard.WizardPage;

import com.devspark.robototextview.widget.RobotoRadioButton;

import org.parceler.Parcels;

public class RisicoAnalyseWizardPageQuestion extends Fragment implements WizardPage {

    public static String TAG = "RisicoAnalyseWizardPageQuestionGroup";
    private RisicoAnalyse analyse;
    /**
     * Zero-based index into the model's questions; the builder passes the pager position minus
     * one.
     */
    private int question_index;

    public RisicoAnalyseWizardPageQuestion() {
    }

    public static RisicoAnalyseWizardPageQuestion newInstance(RisicoAnalyse analyse, int question_index) {
        Bundle bundle = new Bundle();
        // The model and index go into the arguments so onCreate can read them back whenever the
        // fragment is created.
        bundle.putParcelable("analyse", Parcels.wrap(analyse));
        bundle.putInt("question_index", question_index);
        RisicoAnalyseWizardPageQuestion group = new RisicoAnalyseWizardPageQuestion();
        group.setArguments(bundle);
        return group;
    }

    /**
     * Clears the group before inflating, so repeated binding never stacks a second set of buttons.
     * Buttons are added in answer order, which makes a child's position equal to its answer's
     * index.
     */
    private void bindAnswers(View v, LayoutInflater inflater) {
        RisicoAnalyseQuestion question = analyse.getQuestion(question_index);
        TextView questionTextView = (TextView) v.findViewById(R.id.question);
        questionTextView.setText(question.getQuestion());
        RadioGroup answerGroup = (RadioGroup) v.findViewById(R.id.answertypes_group);
        // The removal skips a layout request, because new children are added right after it.
        answerGroup.removeAllViewsInLayout();
        for (RisicoAnalyseAnswer answer: question.getAnswers()) {
            RobotoRadioButton radioButton = (RobotoRadioButton) inflater.inflate(R.layout.item_answer, answerGroup,
                    false);
            radioButton.setText(answer.getAnswserText());
            answerGroup.addView(radioButton);
        }
    }

    private void restoreSelectedAnswer() {
        // A negative stored index means no answer was chosen yet, and every button is left
        // unchecked.
        int selectedIndex = analyse.getQuestion(question_index).getSelectedAnswerIndex();
        if(getView()!=null) {
            RadioGroup answerGroup = (RadioGroup) getView().findViewById(R.id.answertypes_group);
            if (selectedIndex >= 0) {
                // Relies on bindAnswers having just added one child per answer, so the index maps
                // straight to a child.
                RadioButton button = (RadioButton) answerGroup.getChildAt(selectedIndex);
                button.setChecked(true);
            } else {
                answerGroup.clearCheck();
            }
        }
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    /**
     * Scans the children in order and returns the first checked one; -1 when nothing is checked or
     * the view does not exist yet.
     */
    public int getCheckedAnswerIndex() {
        if (getView() != null) {
            RadioGroup answerGroup = (RadioGroup) getView().findViewById(R.id.answertypes_group);
            for (int i = 0; i < answerGroup.getChildCount(); i++) {
                View child = answerGroup.getChildAt(i);
                if (((RadioButton) child).isChecked()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wizardpage_question, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments supply the model and index; the bundle check below can then replace the
        // model.
        this.analyse = Parcels.unwrap(bundle.getParcelable("analyse"));
        this.question_index = bundle.getInt("question_index", 0);
        if(savedInstanceState != null && savedInstanceState.containsKey("analyse")) {
            this.analyse = (RisicoAnalyse) savedInstanceState.getParcelable("analyse");
        }
    }

    @Override
    public void updatePackage(Object data) {
        this.analyse = Parcels.unwrap((Parcelable) data);
        // A page the pager kept alive is bound again, so after a restart with the other type it
        // shows that type's question rather than the one bound at onStart.
        if (getView() != null) {
            bindAnswers(getView(), LayoutInflater.from(getActivity()));
            restoreSelectedAnswer();
        }
    }

    @Override
    public String getValidationError() {
        // Always returns the same required-answer message, because an unchecked group is the only
        // invalid state.
        return getString(R.string.model_question_validation_error_required);
    }

    @Override
    public Parcelable getPackage() {
        int index = getCheckedAnswerIndex();
        // Writes -1 when nothing is checked, which restoreSelectedAnswer later reads as no
        // selection.
        analyse.getQuestion(question_index).setSelectedAnswer(index);
        return Parcels.wrap(analyse);
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public boolean hasPrevious() {
        return true;
    }

    @Override
    public String getNextButtonText(Context context) {
        return context.getString(R.string.button_next);
    }

    @Override
    public String getPreviousButtonText(Context context) {
        return context.getString(R.string.button_previous);
    }

    @Override
    public void onStart() {
        super.onStart();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Rebinding on every start rebuilds the buttons unchecked, so the next line has to reapply
        // the stored choice.
        bindAnswers(getView(), inflater);
        restoreSelectedAnswer();
    }

    @Override
    public boolean isValid() {
        // Valid once any answer is checked.
        return getCheckedAnswerIndex() >= 0;
    }
}
