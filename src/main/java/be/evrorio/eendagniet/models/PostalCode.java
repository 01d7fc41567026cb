package be.evrorio.eendagniet.models;

import io.realm.RealmObject;

/**
 * One place with its postal code and province, imported from res/raw/advisors into Realm. The id
 * is the row's index in that file, as a string.
 */
public class PostalCode extends RealmObject {

    /**
     * Realm persists these private fields through the getters and setters. The id is text, so ids
     * sort as text, with "10" before "2".
     */
    private String id;
    private String location;
    private String postalcode;
    private String province;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
