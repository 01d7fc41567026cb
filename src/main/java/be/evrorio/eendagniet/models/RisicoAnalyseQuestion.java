package be.evrorio.eendagniet.models;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class RisicoAnalyseQuestion {

    public String question = "";
    /**
     * The chosen answer is the one marked selected; at most one is marked.
     */
    public ArrayList<RisicoAnalyseAnswer> risicoAnalyseAnswerArrayList = new ArrayList<RisicoAnalyseAnswer>();

    public RisicoAnalyseQuestion() {

    }

    public RisicoAnalyseQuestion(String question) {
        this.question = question;
    }

    public void addAnswer(RisicoAnalyseAnswer answer) {
        risicoAnalyseAnswerArrayList.add(answer);
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<RisicoAnalyseAnswer> getAnswers() {
        return risicoAnalyseAnswerArrayList;
    }

    /**
     * Marks the answer at index as chosen and all others as not; -1 clears the choice.
     */
    public void setSelectedAnswer(int index) {
        // Any index outside 0 to size-1, not only -1, leaves every answer unmarked.
        for (int i = 0; i < risicoAnalyseAnswerArrayList.size(); i++) {
            risicoAnalyseAnswerArrayList.get(i).setSelected(i == index);
        }
    }

    /**
     * Zero-based position of the chosen answer, or -1 when none is chosen.
     */
    public int getSelectedAnswerIndex() {
        for (int i = 0; i < risicoAnalyseAnswerArrayList.size(); i++) {
            // If several answers are marked, the first one counts.
            if (risicoAnalyseAnswerArrayList.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Points of the chosen answer, 0 when none is chosen.
     */
    public int getScore() {
        int index = getSelectedAnswerIndex();
        // For example, with answers worth 0, 2 and 5 and the second one chosen, the score is 2.
        return index < 0 ? 0 : risicoAnalyseAnswerArrayList.get(index).getPoints();
    }

    /**
     * The most points any one answer gives, 0 without answers.
     */
    public int getMaxScore() {
        // Starting at 0 means negative points never lower the maximum; for answers worth 0, 2 and
        // 5 it is 5.
        int max = 0;
        for (RisicoAnalyseAnswer answer : risicoAnalyseAnswerArrayList) {
            max = Math.max(max, answer.getPoints());
        }
        return max;
    }

}
