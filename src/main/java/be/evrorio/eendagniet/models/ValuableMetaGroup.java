package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A titled group of a valuable's fields, e.g. the frame of a painting or the GPS of a car.
 */
public class ValuableMetaGroup implements Parcelable {

    private String title;
    /**
     * Never null: it starts empty and the Parcel constructor only adds to it.
     */
    private ArrayList<ValuableMeta> metaList = new ArrayList<>();

    public ValuableMetaGroup(String title) {
        this.title = title;
    }

    /**
     * Reads the title, then the count of fields and that many fields, in the order written.
     */
    public ValuableMetaGroup(Parcel in) {
        this.title = in.readString();
        // Must stay in step with writeToParcel: the title, then the count, then that many fields.
        int elementCount = in.readInt();
        for (int i = 0; i < elementCount; i++) {
            // The class loader lets the parcel find ValuableMeta for the class name that
            // writeParcelable stores before each field.
            metaList.add(in.readParcelable(ValuableMeta.class.getClassLoader()));
        }
    }

    /**
     * Parcel finds this through the public static field named CREATOR; renaming the field breaks
     * unparcelling.
     */
    public static final Creator CREATOR = new ValuableMetaGroupParcelableCreator();

    public String getTitle() {
        return title;
    }

    /**
     * The group's own list: fields added to it belong to the group.
     */
    public ArrayList<ValuableMeta> getMetaList() {
        return metaList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(metaList.size());
        for (ValuableMeta meta : metaList) {
            dest.writeParcelable(meta, flags);
        }
    }
}
