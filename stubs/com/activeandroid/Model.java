// Stand-in for com.activeandroid.Model (ActiveAndroid ORM): a row of the table its subclass's
// @Table names, with the columns its @Column fields name; save inserts or updates the row,
// delete removes it, getId is the row id (null until first saved).
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    private Long id;

    protected Model() {
    }

    public final Long getId() {
        return id;
    }

    final void setId(Long id) {
        this.id = id;
    }

    public final Long save() {
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.database(table);
        android.content.ContentValues values = table.values(this);
        if (id != null && db.update(table.name, values, TableInfo.ID + " = ?",
                new String[] {String.valueOf(id)}) > 0) {
            return id;
        }
        // Re-inserts a vanished row under its old id; the library only updates.
        if (id != null) {
            values.put(TableInfo.ID, id);
        }
        long rowId = db.insertOrThrow(table.name, null, values);
        id = rowId;
        return id;
    }

    public final void delete() {
        if (id == null) {
            return;
        }
        TableInfo table = TableInfo.of(getClass());
        ActiveAndroid.database(table).delete(table.name, TableInfo.ID + " = ?", new String[] {String.valueOf(id)});
    }
}
