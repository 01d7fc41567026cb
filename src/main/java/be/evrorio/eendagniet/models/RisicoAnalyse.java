package be.evrorio.eendagniet.models;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * One risk analysis: the dwelling type and its questions, each holding the chosen answer.
 */
@Parcel
public class RisicoAnalyse {

    /**
     * Constant names are written into parcels, so renaming one stops a saved analysis from being
     * restored.
     */
    public enum TYPE {
        HOUSE,
        APPARTMENT
    }

    public TYPE type;
    /**
     * Starts empty, so a fresh analysis has no questions and scores 0.
     */
    public ArrayList<RisicoAnalyseQuestion> questionArrayList = new ArrayList<RisicoAnalyseQuestion>();

    public RisicoAnalyse() {

    }

    public RisicoAnalyse(TYPE type) {
        this.type = type;
    }

    public void addQuestion(RisicoAnalyseQuestion question) {
        questionArrayList.add(question);
    }

    public TYPE getType() {
        return type;
    }

    public int getQuestionCount() {
        return questionArrayList.size();
    }

    public RisicoAnalyseQuestion getQuestion(int index) {
        return questionArrayList.get(index);
    }

    /**
     * The points of the chosen answers; an unanswered question adds nothing.
     */
    public int getResultScore() {
        int score = 0;
        for (RisicoAnalyseQuestion question : questionArrayList) {
            score += question.getScore();
        }
        return score;
    }

    /**
     * The score over the highest score the questions can reach, from 0 to 1; 0 when no points
     * can be scored at all.
     */
    public float getResultScorePercentage() {
        int max = 0;
        for (RisicoAnalyseQuestion question : questionArrayList) {
            max += question.getMaxScore();
        }
        // For example, chosen answers worth 3 and 2, with maxima of 5 and 5, give 5/10 = 0.5. The
        // score is cast to float before dividing, because integer division would give 0 for any
        // partial score.
        return max == 0 ? 0f : (float) getResultScore() / max;
    }

}
