/*
 * Holds a title and an ordered list of RisicoAnalyseQuestion objects.
 * RisicoAnalyseQuestionGroup$$Parcelable reads and writes both public fields directly.
 */
package be.evrorio.eendagniet.models;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class RisicoAnalyseQuestionGroup {

    public ArrayList<RisicoAnalyseQuestion> questionArrayList = new ArrayList<RisicoAnalyseQuestion>();
    public String group_title;

    public RisicoAnalyseQuestionGroup(){

    }

    /**
     * Adds the array's elements to the list in order; a null array throws NullPointerException.
     */
    public RisicoAnalyseQuestionGroup(String title, RisicoAnalyseQuestion[] questionlist) {

        this.group_title = title;
        for(RisicoAnalyseQuestion q : questionlist) {
            questionArrayList.add(q);
        }

    }

    public void addQuestion(RisicoAnalyseQuestion question){
        questionArrayList.add(question);
    }

    /**
     * Returns the live list, so changes made through it alter this group.
     */
    public ArrayList<RisicoAnalyseQuestion> getQuestions(){
        return questionArrayList;
    }

    public String getTitle() {
        return group_title;
    }


}
