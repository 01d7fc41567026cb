/*
 * One answer choice of a risk-analysis question: its text, the points it adds to the score when
 * chosen, and whether it is the chosen one.
 */
package be.evrorio.eendagniet.models;

import org.parceler.Parcel;

@Parcel
public class RisicoAnalyseAnswer {

    /**
     * Starts empty, not null, for an answer built with the no-argument constructor.
     */
    public String answer = "";
    public int points;
    public boolean selected;

    public RisicoAnalyseAnswer() {

    }

    public RisicoAnalyseAnswer(String answer, int points) {
        this.answer = answer;
        this.points = points;
    }

    public String getAnswserText() {
        return answer;
    }

    public int getPoints() {
        return points;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
