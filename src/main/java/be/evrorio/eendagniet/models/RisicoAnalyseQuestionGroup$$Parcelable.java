/*
 * Carries a RisicoAnalyseQuestionGroup through an Android Parcel by writing its nested questions
 * and answers field by field and reading them back in the same order. writeToParcel flattens the
 * group, each question and each answer inline. The Parcel constructor reverses this by handing
 * each question to readRisicoAnalyseQuestion, which calls readRisicoAnalyseAnswer for each answer.
 * Every list is prefixed by its size, or -1 for a null list, and every element by 1 or -1 to mark
 * it present or null. A Parcel is read purely by position, so any change to the write order must
 * be mirrored in the readers.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RisicoAnalyseQuestionGroup$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup>
{

    /**
     * The wrapped group, either built by the Parcel constructor or handed in by the caller;
     * getParcel returns it.
     */
    private be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup questionGroup;

    public RisicoAnalyseQuestionGroup$$Parcelable(Parcel parcel) {
        questionGroup = new be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup();
        java.util.ArrayList<be.evrorio.eendagniet.models.RisicoAnalyseQuestion> questions;
        int questionCount = parcel.readInt();
        // A negative count is the null-list marker, so a stored -1 gives a null field while a
        // stored 0 gives an empty ArrayList.
        if (questionCount < 0) {
            questions = null;
        } else {
            questions = new java.util.ArrayList<be.evrorio.eendagniet.models.RisicoAnalyseQuestion>();
            for (int i = 0; i < questionCount; i++) {
                // Each element is preceded by a flag: -1 restores a null entry, and any other
                // value (1 when written) means a question body follows.
                questions.add((parcel.readInt() == -1) ? null : readRisicoAnalyseQuestion(parcel));
            }
        }
        questionGroup.questionArrayList = questions;
        // The title is read last because writeToParcel writes it after the whole question list.
        questionGroup.group_title = parcel.readString();
    }

    /**
     * Keeps a reference to the given group rather than a copy, so writeToParcel writes whatever
     * state it has at that moment.
     */
    public RisicoAnalyseQuestionGroup$$Parcelable(be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup group) {
        questionGroup = group;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (questionGroup.questionArrayList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(questionGroup.questionArrayList.size());
            for (be.evrorio.eendagniet.models.RisicoAnalyseQuestion question : questionGroup.questionArrayList) {
                if (question == null) {
                    parcel.writeInt(-1);
                } else {
                    // Presence flag; the reader calls readRisicoAnalyseQuestion only when this is
                    // not -1.
                    parcel.writeInt(1);
                    
                    parcel.writeString(question.question);
                    if (question.risicoAnalyseAnswerArrayList == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(question.risicoAnalyseAnswerArrayList.size());
                        for (be.evrorio.eendagniet.models.RisicoAnalyseAnswer answer : question.risicoAnalyseAnswerArrayList) {
                            if (answer == null) {
                                parcel.writeInt(-1);
                            } else {
                                parcel.writeInt(1);
                                
                                // The boolean is stored as an int, 1 for true and 0 for false;
                                // readRisicoAnalyseAnswer treats only 1 as true.
                                parcel.writeInt(answer.selected ? 1 : 0);
                                parcel.writeString(answer.answer);
                                parcel.writeInt(answer.points);
                            }
                        }
                    }
                }
            }
        }
        // A null title is written as a null string, which readString returns as null on the
        // reading side.
        if (questionGroup.group_title == null) {
            parcel.writeString(null);
        } else { 
            parcel.writeString(questionGroup.group_title);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public be.evrorio.eendagniet.models.RisicoAnalyseQuestionGroup getParcel() {
        return questionGroup;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel.
     */
    public static final RisicoAnalyseQuestionGroupParcelableCreator CREATOR = new RisicoAnalyseQuestionGroupParcelableCreator();

    /**
     * Reads one answer body in the order selected, answer text, points, matching the inner loop of
     * writeToParcel; the caller has already consumed the presence flag.
     */
    @SuppressWarnings("unchecked")
    private be.evrorio.eendagniet.models.RisicoAnalyseAnswer readRisicoAnalyseAnswer(android.os.Parcel parcel) {
        be.evrorio.eendagniet.models.RisicoAnalyseAnswer answer;
        answer = new be.evrorio.eendagniet.models.RisicoAnalyseAnswer();
        answer.selected = parcel.readInt() == 1;
        answer.answer = parcel.readString();
        answer.points = parcel.readInt();
        return answer;
    }

    /**
     * Reads the question text, then the answer count and each flagged answer, mirroring the
     * per-question block in writeToParcel.
     */
    @SuppressWarnings("unchecked")
    private be.evrorio.eendagniet.models.RisicoAnalyseQuestion readRisicoAnalyseQuestion(android.os.Parcel parcel) {
        be.evrorio.eendagniet.models.RisicoAnalyseQuestion question;
        question = new be.evrorio.eendagniet.models.RisicoAnalyseQuestion();
        question.question = parcel.readString();
        java.util.ArrayList<be.evrorio.eendagniet.models.RisicoAnalyseAnswer> answers;
        int answerCount = parcel.readInt();
        if (answerCount < 0) {
            answers = null;
        } else {
            answers = new java.util.ArrayList<be.evrorio.eendagniet.models.RisicoAnalyseAnswer>();
            for (int i = 0; i < answerCount; i++) {
                answers.add((parcel.readInt() == -1) ? null : readRisicoAnalyseAnswer(parcel));
            }
        }
        question.risicoAnalyseAnswerArrayList = answers;
        return question;
    }

}
