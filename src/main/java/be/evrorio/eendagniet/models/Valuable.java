/*
 * Stores a record in the ActiveAndroid table valuables, holding a title, a ValuableType, a
 * ValuableMetaGroupList and a list of picture paths, and also passes it through Android Parcels.
 * The Parcel constructor reads title, type name, meta and pictures in the order writeToParcel
 * writes them. addPicture inserts at index 0, so pictures stay newest first. deletePicture removes
 * both the file and the path, and saves the row only when it already has a database id.
 */
package be.evrorio.eendagniet.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.File;
import java.util.ArrayList;

@Table(name = "valuables")
public class Valuable extends Model implements Parcelable {

    public enum ValuableType {
        ALLE,
        DEVICE,
        BIKE,
        VEHICLE,
        JEWEL,
        ART
    }

    @Column(name = "title") private String title = "";
    @Column(name = "type") private ValuableType type;
    @Column(name = "meta") private ValuableMetaGroupList meta;
    @Column(name = "pictures") private ArrayList<String> pictures = new ArrayList<>();

    public Valuable() {
        super();
    }

    public Valuable(Parcel in) {
        super();
        this.title = in.readString();
        // The type travels as its constant name. valueOf throws IllegalArgumentException for an
        // unknown name, and writeToParcel throws NullPointerException when type is null.
        this.type = ValuableType.valueOf(in.readString());
        this.meta = in.readParcelable(ValuableMetaGroupList.class.getClassLoader());
        // readStringList fills the list the field initializer already created, so that list must
        // exist before this call.
        in.readStringList(this.pictures);
    }

    public Valuable(String title, ValuableType type) {
        super();
        this.setTitle(title);
        this.setType(type);
        this.meta = new ValuableMetaGroupList();
        this.pictures = new ArrayList<>();
    }

    /**
     * Android looks up this static CREATOR field by name when reading a Valuable from a Parcel.
     */
    public static final Creator CREATOR = new ValuableParcelableCreator();

    public void setType(ValuableType type) {
        this.type = type;
    }

    public void setMeta(ValuableMetaGroupList meta) {
        this.meta = meta;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Acts only when pic is in the list: it deletes the file at that path, removes the path, and
     * calls save only if getId() is non-null.
     */
    public void deletePicture(String pic, Context context) {
        if (getPictures().indexOf(pic) != -1) {
            File picTmp = new File(pic);
            picTmp.delete();
            pictures.remove(pic);
            if (getId() != null) {
                save();
            }
        }
    }

    public ValuableType getType() {
        return this.type;
    }

    public ValuableMetaGroupList getMeta() {
        return this.meta;
    }

    /**
     * Removes the first path and recurses while any remain, so the list ends empty. Files on disk
     * and the stored row are left as they are.
     */
    public void clearPictures(Context context) {
        if(pictures.size() > 0) {
            pictures.remove(0);
        }
        if(pictures.size() > 0) {
            clearPictures(context);
        }

    }

    public void addPicture(String path) {
        // Inserting at index 0 keeps the most recently added path first.
        this.pictures.add(0, path);
    }

    public String getTitle() { return title; }

    public ArrayList<String> getPictures() {
        return this.pictures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getTitle());
        dest.writeString(this.type.name());
        dest.writeParcelable(this.meta, flags);
        dest.writeStringList(this.pictures);
    }
}
