/*
 * Moves a SecurityMeasureCategory through an Android Parcel. writeToParcel writes the id, title
 * and subtitle, then each group inline. The Parcel constructor reads them back in the same order
 * and hands each present group to readSecurityMeasureGroup. Arrays are prefixed by their length or
 * -1 for null, and each group by a 1 or -1 presence flag. Readers and writer must change together,
 * since a Parcel is read by position alone.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityMeasureCategory$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<be.evrorio.eendagniet.models.SecurityMeasureCategory>
{

    private be.evrorio.eendagniet.models.SecurityMeasureCategory category;

    public SecurityMeasureCategory$$Parcelable(Parcel parcel) {
        category = new be.evrorio.eendagniet.models.SecurityMeasureCategory();
        // The id is read first because writeToParcel writes it before the two strings.
        category.id = parcel.readInt();
        category.title = parcel.readString();
        category.subtitle = parcel.readString();
        be.evrorio.eendagniet.models.SecurityMeasureGroup[] groups;
        int groupCount = parcel.readInt();
        // -1 marks a null groups array; a stored 0 gives an empty array of length 0.
        if (groupCount < 0) {
            groups = null;
        } else {
            groups = new be.evrorio.eendagniet.models.SecurityMeasureGroup[groupCount];
            for (int i = 0; i < groupCount; i++) {
                // Slot i stays null when its flag is -1; otherwise the group's fields follow at
                // once in the stream.
                groups[i] = (parcel.readInt() == -1) ? null : readSecurityMeasureGroup(parcel);
            }
        }
        category.groups = groups;
    }

    /**
     * Holds the given category by reference for a later writeToParcel.
     */
    public SecurityMeasureCategory$$Parcelable(be.evrorio.eendagniet.models.SecurityMeasureCategory securityMeasureCategory) {
        category = securityMeasureCategory;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeInt(category.id);
        if (category.title == null) {
            parcel.writeString(null);
        } else { 
            parcel.writeString(category.title);
        }
        if (category.subtitle == null) {
            parcel.writeString(null);
        } else { 
            parcel.writeString(category.subtitle);
        }
        if (category.groups == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(category.groups.length);
            for (be.evrorio.eendagniet.models.SecurityMeasureGroup group : category.groups) {
                if (group == null) {
                    parcel.writeInt(-1);
                } else {
                    // Presence flag that lets the reader tell a real group from a null slot.
                    parcel.writeInt(1);
                    
                    if (group.title == null) {
                        parcel.writeString(null);
                    } else { 
                        parcel.writeString(group.title);
                    }
                    if (group.items == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(group.items.length);
                        // Items carry no per-element flag, so a null item depends on writeString
                        // storing null and readString returning it.
                        for (java.lang.String item : group.items) {
                            parcel.writeString(item);
                        }
                    }
                    // writeBooleanArray stores its own length, or -1 for null, so
                    // createBooleanArray can rebuild the array without a separate count.
                    if (group.checked == null) {
                        parcel.writeBooleanArray(null);
                    } else { 
                        parcel.writeBooleanArray(group.checked);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public be.evrorio.eendagniet.models.SecurityMeasureCategory getParcel() {
        return category;
    }

    /**
     * Android finds this static CREATOR field by name when reading the wrapper from a Parcel.
     */
    public static final SecurityMeasureCategoryParcelableCreator CREATOR = new SecurityMeasureCategoryParcelableCreator();

    /**
     * Reads one group body after its presence flag, in the order title, length-prefixed items,
     * checked array, matching the group block in writeToParcel.
     */
    @SuppressWarnings("unchecked")
    private be.evrorio.eendagniet.models.SecurityMeasureGroup readSecurityMeasureGroup(android.os.Parcel parcel) {
        be.evrorio.eendagniet.models.SecurityMeasureGroup group;
        group = new be.evrorio.eendagniet.models.SecurityMeasureGroup();
        group.title = parcel.readString();
        java.lang.String[] items;
        int itemCount = parcel.readInt();
        if (itemCount < 0) {
            items = null;
        } else {
            items = new java.lang.String[itemCount];
            for (int i = 0; i < itemCount; i++) {
                items[i] = parcel.readString();
            }
        }
        group.items = items;
        group.checked = parcel.createBooleanArray();
        return group;
    }

}
