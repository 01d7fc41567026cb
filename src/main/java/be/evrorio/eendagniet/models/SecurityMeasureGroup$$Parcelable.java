/*
 * Writes a single SecurityMeasureGroup into an Android Parcel as its title, a length-prefixed
 * items array and the checked array. The Parcel constructor reads those three back in the same
 * order, and getParcel hands out the wrapped or rebuilt group.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityMeasureGroup$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<be.evrorio.eendagniet.models.SecurityMeasureGroup>
{

    private be.evrorio.eendagniet.models.SecurityMeasureGroup group;

    public SecurityMeasureGroup$$Parcelable(Parcel parcel) {
        group = new be.evrorio.eendagniet.models.SecurityMeasureGroup();
        group.title = parcel.readString();
        java.lang.String[] items;
        int itemCount = parcel.readInt();
        // -1 means the items array was null; otherwise exactly that many strings follow, so a
        // stored 3 reads three strings.
        if (itemCount < 0) {
            items = null;
        } else {
            items = new java.lang.String[itemCount];
            for (int i = 0; i < itemCount; i++) {
                items[i] = parcel.readString();
            }
        }
        group.items = items;
        // createBooleanArray reads the length written by writeBooleanArray and returns null when
        // that length is negative.
        group.checked = parcel.createBooleanArray();
    }

    /**
     * Holds the group by reference for a later writeToParcel.
     */
    public SecurityMeasureGroup$$Parcelable(be.evrorio.eendagniet.models.SecurityMeasureGroup securityMeasureGroup) {
        group = securityMeasureGroup;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (group.title == null) {
            parcel.writeString(null);
        } else { 
            parcel.writeString(group.title);
        }
        if (group.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(group.items.length);
            for (java.lang.String item : group.items) {
                parcel.writeString(item);
            }
        }
        // Passing null to writeBooleanArray records a -1 length, which the reader turns back into
        // a null checked array.
        if (group.checked == null) {
            parcel.writeBooleanArray(null);
        } else { 
            parcel.writeBooleanArray(group.checked);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public be.evrorio.eendagniet.models.SecurityMeasureGroup getParcel() {
        return group;
    }

    /**
     * Android locates this static CREATOR field by name when reading the wrapper.
     */
    public static final SecurityMeasureGroupParcelableCreator CREATOR = new SecurityMeasureGroupParcelableCreator();

}
