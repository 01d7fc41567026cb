// Part of the stand-in for ActiveAndroid (see ActiveAndroid.java): a Model class's table and
// columns from its annotations, and the conversion of field values to and from column values.
// Enums are stored by name; Parcelable values as the bytes of a Parcel and other Serializable
// values as Java serialization bytes, both reading back equal.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TableInfo {
    /**
     * Fixed here, whereas the library takes the id column name from the Table annotation's id(),
     * which defaults to "Id".
     */
    static final String ID = "Id";

    private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

    final Class<? extends Model> type;
    final String name;
    final List<ColumnInfo> columns = new ArrayList<>();

    static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = CACHE.get(type);
        if (info == null) {
            info = new TableInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    private TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        this.type = type;
        this.name = table.name();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                if (column != null) {
                    f.setAccessible(true);
                    columns.add(new ColumnInfo(column.name(), f));
                }
            }
        }
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (ColumnInfo column : columns) {
            sql.append(", ").append(column.name).append(' ').append(column.sqlType());
        }
        return sql.append(')').toString();
    }

    ContentValues values(Model model) {
        ContentValues values = new ContentValues();
        for (ColumnInfo column : columns) {
            column.put(model, values);
        }
        return values;
    }

    Model read(Cursor cursor) {
        Model model;
        try {
            java.lang.reflect.Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
        for (ColumnInfo column : columns) {
            column.read(cursor, model);
        }
        model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
        return model;
    }

    static final class ColumnInfo {
        final String name;
        final Field field;

        ColumnInfo(String name, Field field) {
            this.name = name;
            this.field = field;
        }

        private Class<?> t() {
            return field.getType();
        }

        String sqlType() {
            // Every field that is not a String or an enum becomes a BLOB here, so numbers and
            // booleans are stored as serialized bytes, whereas the library gives them INTEGER and
            // REAL columns.
            if (t() == String.class || t().isEnum()) return "TEXT";
            return "BLOB";
        }

        void put(Model model, ContentValues values) {
            Object v;
            try {
                v = field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof String) {
                values.put(name, (String) v);
            } else if (v instanceof Enum) {
                values.put(name, ((Enum<?>) v).name());
            } else if (v instanceof Parcelable) {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeParcelable((Parcelable) v, 0);
                    values.put(name, parcel.marshall());
                } finally {
                    parcel.recycle();
                }
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                    out.writeObject(v);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot store column " + name, e);
                }
                values.put(name, bytes.toByteArray());
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void read(Cursor cursor, Model model) {
            int index = cursor.getColumnIndexOrThrow(name);
            Class<?> t = t();
            Object v;
            if (cursor.isNull(index)) {
                v = null;
            } else if (t == String.class) {
                v = cursor.getString(index);
            } else if (t.isEnum()) {
                v = Enum.valueOf((Class) t, cursor.getString(index));
            } else if (Parcelable.class.isAssignableFrom(t)) {
                byte[] bytes = cursor.getBlob(index);
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.unmarshall(bytes, 0, bytes.length);
                    parcel.setDataPosition(0);
                    v = parcel.readParcelable(t.getClassLoader());
                } finally {
                    parcel.recycle();
                }
            } else {
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(index)))) {
                    v = in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("cannot read column " + name, e);
                }
            }
            try {
                field.set(model, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
