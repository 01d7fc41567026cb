/*
 * Moves a RisicoAnalyse through an Android Parcel by hand. writeToParcel flattens the wrapped
 * analyse field by field, and the Parcel constructor rebuilds a new one in exactly the same order,
 * using readRisicoAnalyseQuestion and readRisicoAnalyseAnswer for the nested objects. A null list
 * is written as count -1, and each list element is preceded by 1, or by -1 when it is null, so
 * nulls survive the trip. For example, a HOUSE analyse with one question and two answers writes
 * the name, then 1, then 1, the question text, 2, and then 1, the selected flag, the text and the
 * points for each answer. Any change to the write order must be matched in the readers.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RisicoAnalyse$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<be.evrorio.eendagniet.models.RisicoAnalyse>
{

    private be.evrorio.eendagniet.models.RisicoAnalyse analyse;

    /**
     * Reads in the order writeToParcel writes: the type's name (null for no type), the question
     * count (-1 for a null list), then each flagged question with its flagged answers.
     */
    public RisicoAnalyse$$Parcelable(Parcel parcel) {
        analyse = new be.evrorio.eendagniet.models.RisicoAnalyse();
        java.lang.String typeName = parcel.readString();
        // The type travels by constant name, so a parcel holding a name that TYPE no longer has
        // makes valueOf throw an IllegalArgumentException.
        analyse.type = (typeName == null) ? null : java.lang.Enum.valueOf(be.evrorio.eendagniet.models.RisicoAnalyse.TYPE.class, typeName);
        java.util.ArrayList<be.evrorio.eendagniet.models.RisicoAnalyseQuestion> questions;
        int questionCount = parcel.readInt();
        // Only -1 means null; a count of 0 yields an empty list, which the reader keeps apart from
        // null.
        if (questionCount < 0) {
            questions = null;
        } else {
            questions = new java.util.ArrayList<be.evrorio.eendagniet.models.RisicoAnalyseQuestion>();
            for (int i = 0; i < questionCount; i++) {
                questions.add((parcel.readInt() == -1) ? null : readRisicoAnalyseQuestion(parcel));
            }
        }
        analyse.questionArrayList = questions;
    }

    /**
     * Wraps the given analyse without copying it; writeToParcel reads its fields at the moment it
     * runs.
     */
    public RisicoAnalyse$$Parcelable(be.evrorio.eendagniet.models.RisicoAnalyse risicoAnalyse) {
        analyse = risicoAnalyse;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeString((analyse.type == null) ? null : analyse.type.name());
        if (analyse.questionArrayList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(analyse.questionArrayList.size());
            for (be.evrorio.eendagniet.models.RisicoAnalyseQuestion question : analyse.questionArrayList) {
                if (question == null) {
                    parcel.writeInt(-1);
                } else {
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
                                
                                // The flag is written as 1 or 0; the reader takes only 1 as true.
                                parcel.writeInt(answer.selected ? 1 : 0);
                                parcel.writeString(answer.answer);
                                parcel.writeInt(answer.points);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public be.evrorio.eendagniet.models.RisicoAnalyse getParcel() {
        // Returns the wrapped or rebuilt analyse itself, not a copy.
        return analyse;
    }

    /**
     * Android's unparceling looks up this static field by the name CREATOR.
     */
    public static final RisicoAnalyseParcelableCreator CREATOR = new RisicoAnalyseParcelableCreator();

    @SuppressWarnings("unchecked")
    private be.evrorio.eendagniet.models.RisicoAnalyseAnswer readRisicoAnalyseAnswer(android.os.Parcel parcel) {
        be.evrorio.eendagniet.models.RisicoAnalyseAnswer answer;
        answer = new be.evrorio.eendagniet.models.RisicoAnalyseAnswer();
        answer.selected = parcel.readInt() == 1;
        answer.answer = parcel.readString();
        answer.points = parcel.readInt();
        return answer;
    }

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
                // Uses the same null markers as for questions: -1 for a missing answer, otherwise
                // 1 followed by its three fields.
                answers.add((parcel.readInt() == -1) ? null : readRisicoAnalyseAnswer(parcel));
            }
        }
        question.risicoAnalyseAnswerArrayList = answers;
        return question;
    }

}
