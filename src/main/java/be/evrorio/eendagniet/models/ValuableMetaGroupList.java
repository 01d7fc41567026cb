/*
 * An ArrayList of ValuableMetaGroup that can be sent through a Parcel. writeToParcel writes the
 * size, then each group through writeParcelable, and the Parcel constructor reads that count and
 * adds the groups back in order.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ValuableMetaGroupList extends ArrayList<ValuableMetaGroup> implements Parcelable {
    public ValuableMetaGroupList() {
        super();
    }

    public static final Creator CREATOR = new ValuableMetaGroupListParcelableCreator();

    public ValuableMetaGroupList(Parcel in) {
        super();

        // There is no -1 null marker here, so a count of 0 or less gives an empty list.
        int elementCount = in.readInt();
        for (int i = 0; i < elementCount; i++) {
            add(in.readParcelable(ValuableMetaGroup.class.getClassLoader()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.size());
        for (ValuableMetaGroup group: this) {
            dest.writeParcelable(group, flags);
        }
    }
}
