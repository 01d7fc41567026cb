/*
 * Describes one named, keyed detail of a ValuableMetaType, whose value starts as an empty string
 * and is set later. It is Parcelable: the Parcel constructor reads type name, name, value and key
 * in the order writeToParcel writes them.
 */
package be.evrorio.eendagniet.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ValuableMeta implements Parcelable {

    public enum ValuableMetaType {
        TEXT,
        NUMERIC,
        TEXT_LONG,
    }

    private ValuableMetaType type;
    private String name;
    private String value;
    private String key;

    public ValuableMeta(ValuableMetaType type, String name, String key) {
        this.type = type;
        this.name = name;
        // The value starts empty rather than null, so getValue returns a string before setValue is
        // called.
        this.value = "";
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public ValuableMeta(Parcel in) {
        // The type travels as its enum name. valueOf rejects unknown names with
        // IllegalArgumentException, and a null type makes writeToParcel throw
        // NullPointerException.
        this.type = ValuableMetaType.valueOf(in.readString());
        this.name = in.readString();
        this.value = in.readString();
        this.key = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when reading a ValuableMeta.
     */
    public static final Creator CREATOR = new ValuableMetaParcelableCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type.name());
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.key);
    }
}
