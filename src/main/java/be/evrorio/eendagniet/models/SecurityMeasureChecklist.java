/*
 * Wraps the full array of SecurityMeasureCategory objects and reports completion only when every
 * category, and so every group, is fully checked.
 */
package be.evrorio.eendagniet.models;

import org.parceler.Parcel;

@Parcel
public class SecurityMeasureChecklist {

    public SecurityMeasureCategory[] list;

    public SecurityMeasureChecklist() {

    }

    public SecurityMeasureChecklist(SecurityMeasureCategory[] list) {
        this.list = list;
    }

    public SecurityMeasureCategory[] getList() {
        return list;
    }

    /**
     * An empty list gives true; a null list or a null category throws NullPointerException.
     */
    public boolean isChecked() {
        for (int i = 0; i < this.list.length; i++) {
            if (!list[i].isChecked()) {
                return false;
            }
        }
        return true;
    }

    public void setList(SecurityMeasureCategory[] list) {
        this.list = list;
    }
}
