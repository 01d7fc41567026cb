/*
 * Describes a numbered category of SecurityMeasureGroup objects with a title and subtitle, and
 * reports whether every group in it is fully checked. The generated Parcelable wrappers read and
 * write its public fields directly.
 */
package be.evrorio.eendagniet.models;

import org.parceler.Parcel;

@Parcel
public class SecurityMeasureCategory {

    public String title = "";
    public String subtitle = "";
    public int id;
    public SecurityMeasureGroup[] groups;

    public SecurityMeasureCategory() {

    }

    public SecurityMeasureCategory(int id, String title, String subtitle, SecurityMeasureGroup[] groups) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.groups = groups;
    }

    public SecurityMeasureGroup[] getGroups() {
        return groups;
    }

    public int getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns false at the first group whose isChecked is false. An empty array gives true, while
     * a null groups array or a null entry throws NullPointerException.
     */
    public boolean isChecked() {
        for (int i = 0; i < this.groups.length; i++) {
            if (!this.groups[i].isChecked()) {
                return false;
            }
        }
        return true;
    }

}
