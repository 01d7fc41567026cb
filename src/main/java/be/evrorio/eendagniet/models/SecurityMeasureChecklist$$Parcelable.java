/*
 * Writes a whole SecurityMeasureChecklist into an Android Parcel as three nested levels: the
 * category array, each category's groups, and each group's items and checked flags. writeToParcel
 * writes all three levels inline. The Parcel constructor reads the category count and hands each
 * present category to readSecurityMeasureCategory, which calls readSecurityMeasureGroup for each
 * present group. At every level an array is prefixed by its length, with -1 standing for null, and
 * each category or group by a 1 or -1 flag. The per-category and per-group layout is the same one
 * written by SecurityMeasureCategory$$Parcelable and SecurityMeasureGroup$$Parcelable.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityMeasureChecklist$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<be.evrorio.eendagniet.models.SecurityMeasureChecklist>
{

    /**
     * The wrapped checklist, either rebuilt from a Parcel or supplied by the caller; getParcel
     * returns it.
     */
    private be.evrorio.eendagniet.models.SecurityMeasureChecklist checklist;

    public SecurityMeasureChecklist$$Parcelable(Parcel parcel) {
        checklist = new be.evrorio.eendagniet.models.SecurityMeasureChecklist();
        be.evrorio.eendagniet.models.SecurityMeasureCategory[] categories;
        int categoryCount = parcel.readInt();
        // -1 restores a null list. For example, a stored 2 followed by flags 1 and -1 gives a
        // two-slot array whose second slot is null.
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new be.evrorio.eendagniet.models.SecurityMeasureCategory[categoryCount];
            for (int i = 0; i < categoryCount; i++) {
                categories[i] = (parcel.readInt() == -1) ? null : readSecurityMeasureCategory(parcel);
            }
        }
        checklist.list = categories;
    }

    /**
     * Keeps a reference to the given checklist, so writeToParcel writes its state at the time of
     * the call.
     */
    public SecurityMeasureChecklist$$Parcelable(be.evrorio.eendagniet.models.SecurityMeasureChecklist securityMeasureChecklist) {
        checklist = securityMeasureChecklist;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A null list becomes the single int -1, which the Parcel constructor's negative-count
        // test turns back into null.
        if (checklist.list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(checklist.list.length);
            for (be.evrorio.eendagniet.models.SecurityMeasureCategory category : checklist.list) {
                if (category == null) {
                    parcel.writeInt(-1);
                } else {
                    // Presence flag; readSecurityMeasureCategory is called only when the reader
                    // finds something other than -1 here.
                    parcel.writeInt(1);
                    
                    // Category fields go in the order id, title, subtitle, groups, the same order
                    // readSecurityMeasureCategory reads them.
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
                                // Group presence flag, checked against -1 in
                                // readSecurityMeasureCategory.
                                parcel.writeInt(1);
                                
                                if (group.title == null) {
                                    parcel.writeString(null);
                                } else { 
                                    parcel.writeString(group.title);
                                }
                                // Item arrays are length-prefixed with no per-item flag, so a null
                                // item depends on writeString storing null.
                                if (group.items == null) {
                                    parcel.writeInt(-1);
                                } else {
                                    parcel.writeInt(group.items.length);
                                    for (java.lang.String item : group.items) {
                                        parcel.writeString(item);
                                    }
                                }
                                // writeBooleanArray writes its own length, or -1 for null, which
                                // createBooleanArray uses when reading. Nothing here ties that
                                // length to the item count.
                                if (group.checked == null) {
                                    parcel.writeBooleanArray(null);
                                } else { 
                                    parcel.writeBooleanArray(group.checked);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public be.evrorio.eendagniet.models.SecurityMeasureChecklist getParcel() {
        return checklist;
    }

    /**
     * Android finds this static CREATOR field by name when it reads the wrapper from a Parcel.
     */
    public static final SecurityMeasureChecklistParcelableCreator CREATOR = new SecurityMeasureChecklistParcelableCreator();

    /**
     * Reads one group body after its presence flag has been consumed, in the order title, items,
     * checked.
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

    /**
     * Reads one category body and its nested groups; the caller has already consumed a presence
     * flag that was not -1.
     */
    @SuppressWarnings("unchecked")
    private be.evrorio.eendagniet.models.SecurityMeasureCategory readSecurityMeasureCategory(android.os.Parcel parcel) {
        be.evrorio.eendagniet.models.SecurityMeasureCategory category;
        category = new be.evrorio.eendagniet.models.SecurityMeasureCategory();
        category.id = parcel.readInt();
        category.title = parcel.readString();
        category.subtitle = parcel.readString();
        be.evrorio.eendagniet.models.SecurityMeasureGroup[] groups;
        int groupCount = parcel.readInt();
        // Same conventions as the outer array: -1 gives a null groups field, and 0 gives an empty
        // array.
        if (groupCount < 0) {
            groups = null;
        } else {
            groups = new be.evrorio.eendagniet.models.SecurityMeasureGroup[groupCount];
            for (int i = 0; i < groupCount; i++) {
                groups[i] = (parcel.readInt() == -1) ? null : readSecurityMeasureGroup(parcel);
            }
        }
        category.groups = groups;
        return category;
    }

}
