/*
 * Turns the raw JSON resource into an array of SecurityMeasureCategory, one per top-level entry
 * and in the same order, each carrying its groups and each group its item strings. Absent fields
 * fall back to the org.json opt defaults: 0 for the id and an empty string for texts.
 */
package be.evrorio.eendagniet.tools;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.SecurityMeasureCategory;
import be.evrorio.eendagniet.models.SecurityMeasureGroup;

/**
 * Reads the security checklist (res/raw/security): categories with id, title, subtitle and groups
 * of items. Every item starts unchecked.
 */
public class SecurityMeasuresLoader {

    public static SecurityMeasureCategory[] loadCategories(Context context) {
        JSONArray json = AppUtils.loadJsonArrayFromRaw(R.raw.security, context);
        SecurityMeasureCategory[] categories = new SecurityMeasureCategory[json.length()];

        for (int i = 0; i < json.length(); i++) {
            JSONObject category = json.optJSONObject(i);
            JSONArray groupsJson = category.optJSONArray("groups");
            // A category without a "groups" array gets an empty groups array, and a group without
            // "items" likewise gets no items, so the model objects never receive null arrays.
            int groupCount = (groupsJson != null) ? groupsJson.length() : 0;
            SecurityMeasureGroup[] groups = new SecurityMeasureGroup[groupCount];

            for (int j = 0; j < groupCount; j++) {
                JSONObject group = groupsJson.optJSONObject(j);
                JSONArray itemsJson = group.optJSONArray("items");
                String[] items = new String[(itemsJson != null) ? itemsJson.length() : 0];
                for (int k = 0; k < items.length; k++) {
                    items[k] = itemsJson.optString(k);
                }
                groups[j] = new SecurityMeasureGroup(group.optString("title"), items);
            }

            categories[i] = new SecurityMeasureCategory(category.optInt("id"), category.optString("title"),
                    category.optString("subtitle"), groups);
        }

        return categories;
    }
}
