/*
 * Holds a titled array of items together with an array of checked flags, and reports whether all
 * flags are set.
 */
package be.evrorio.eendagniet.models;

import org.parceler.Parcel;

@Parcel
public class SecurityMeasureGroup {

    public String title = "";
    public String[] items;
    public boolean[] checked;

    public SecurityMeasureGroup() {

    }

    /**
     * Every item starts unchecked because a new boolean array is all false; for example, three
     * items give {false, false, false}. A null items array throws NullPointerException.
     */
    public SecurityMeasureGroup(String title, String[] items) {
        this.items = items;
        this.checked = new boolean[items.length];
        this.title = title;
    }

    /**
     * The checked array is used as given; nothing here checks that its length matches items.
     */
    public SecurityMeasureGroup(String title, String[] items, boolean[] checked) {
        this.items = items;
        this.checked = checked;
        this.title = title;
    }

    /**
     * Returns the live array, so setting an element changes this group's checked state.
     */
    public boolean[] getChecked() {
        return checked;
    }

    public String[] getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Looks only at checked, not at items. An empty array gives true and a null one throws
     * NullPointerException.
     */
    public boolean isChecked() {
        for (int i = 0; i < this.checked.length; i++) {
            if (!this.checked[i]) {
                return false;
            }
        }
        return true;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
