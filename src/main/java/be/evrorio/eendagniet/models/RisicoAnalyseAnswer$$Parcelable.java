/*
 * Carries one RisicoAnalyseAnswer through an Android Parcel as three values: the selected flag as
 * an int, the text and the points. The Parcel constructor builds a new answer from them, while the
 * other constructor wraps an existing answer for writing.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RisicoAnalyseAnswer$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<be.evrorio.eendagniet.models.RisicoAnalyseAnswer>
{

    private be.evrorio.eendagniet.models.RisicoAnalyseAnswer answer;

    /**
     * Reads in the order writeToParcel writes: selected, answer text, points.
     */
    public RisicoAnalyseAnswer$$Parcelable(Parcel parcel) {
        answer = new be.evrorio.eendagniet.models.RisicoAnalyseAnswer();
        // Any value other than 1 reads as not selected.
        answer.selected = parcel.readInt() == 1;
        answer.answer = parcel.readString();
        answer.points = parcel.readInt();
    }

    public RisicoAnalyseAnswer$$Parcelable(be.evrorio.eendagniet.models.RisicoAnalyseAnswer risicoAnalyseAnswer) {
        answer = risicoAnalyseAnswer;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeInt(answer.selected ? 1 : 0);
        // A null text is written as null and read back as null, not as the field's default empty
        // string.
        if (answer.answer == null) {
            parcel.writeString(null);
        } else { 
            parcel.writeString(answer.answer);
        }
        parcel.writeInt(answer.points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public be.evrorio.eendagniet.models.RisicoAnalyseAnswer getParcel() {
        return answer;
    }

    /**
     * Android looks this field up by name when the wrapper is unparceled.
     */
    public static final RisicoAnalyseAnswerParcelableCreator CREATOR = new RisicoAnalyseAnswerParcelableCreator();

}
