// Part of the stand-in for ActiveAndroid (see ActiveAndroid.java): runs a select on a Model's
// table and turns its rows into Model objects.
package com.activeandroid;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class QueryRunner {
    private QueryRunner() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> select(Class<? extends Model> type, String where, String orderBy) {
        TableInfo table = TableInfo.of(type);
        List<T> result = new ArrayList<>();
        try (Cursor c = ActiveAndroid.database(table).query(table.name, null, where, null, null, null, orderBy)) {
            while (c.moveToNext()) {
                result.add((T) table.read(c));
            }
        }
        return result;
    }
}
