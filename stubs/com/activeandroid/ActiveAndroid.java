// Stand-in for com.activeandroid.ActiveAndroid (ActiveAndroid ORM): holds the app's SQLite
// database ("Application.db" in the host's database dir) and creates each Model's table on
// first use, from its @Table and @Column annotations.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
    static final String DATABASE_NAME = "Application.db";

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> READY = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        dispose();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made on first use of each Model class.
            }

            // Does nothing; the library's onUpgrade runs the SQL migration scripts in
            // assets/migrations.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void dispose() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        READY.clear();
    }

    /** The database, with the table of the given Model class made ready. */
    static synchronized SQLiteDatabase database(TableInfo table) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (READY.add(table.type)) {
            db.execSQL(table.createSql());
        }
        return db;
    }
}
