// Part of the stand-in for io.realm (see Realm.java): the committed objects of one Realm file,
// read from and written to that file as JSON through reflection over the objects' own fields.
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds one Realm file's committed objects in memory, loaded from JSON on construction and
 * rewritten whole on each commit from the objects' instance fields.
 */
final class RealmStore {
    private final File file;
    private final List<RealmObject> objects = new ArrayList<>();

    RealmStore(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    objects.add(fromJson(array.getJSONObject(i)));
                }
            } catch (IOException | JSONException | ClassNotFoundException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    synchronized List<RealmObject> snapshot() {
        return new ArrayList<>(objects);
    }

    synchronized void commit(List<RealmObject> added, Set<RealmObject> removed) {
        objects.removeIf(removed::contains);
        objects.addAll(added);
        write();
    }

    static <E extends RealmObject> E newObject(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }

    /** The stored fields of a RealmObject subclass: its own and inherited instance fields. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    result.add(f);
                }
            }
        }
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    private void write() {
        JSONArray array = new JSONArray();
        try {
            for (RealmObject o : objects) {
                array.put(toJson(o));
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException("cannot store objects", e);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    private static JSONObject toJson(RealmObject o) throws JSONException, IllegalAccessException {
        JSONObject values = new JSONObject();
        for (Field f : fields(o.getClass())) {
            Object v = f.get(o);
            values.put(f.getName(), v == null ? JSONObject.NULL : v);
        }
        JSONObject json = new JSONObject();
        json.put("class", o.getClass().getName());
        json.put("fields", values);
        return json;
    }

    private static RealmObject fromJson(JSONObject json) throws JSONException, ClassNotFoundException {
        Class<? extends RealmObject> clazz =
                Class.forName(json.getString("class")).asSubclass(RealmObject.class);
        RealmObject o = newObject(clazz);
        JSONObject values = json.getJSONObject("fields");
        for (Field f : fields(clazz)) {
            if (!values.has(f.getName())) {
                continue;
            }
            Object v = values.get(f.getName());
            try {
                f.set(o, convert(v == JSONObject.NULL ? null : v));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return o;
    }

    private static Object convert(Object v) {
        // Every value read back becomes a String, so after a reload a field of another type cannot
        // be set and loading throws; Realm keeps each field's type.
        return v == null ? null : v.toString();
    }

    static boolean sameValue(Object fieldValue, Object wanted) {
        if (fieldValue == null || wanted == null) {
            return fieldValue == wanted;
        }
        return fieldValue.equals(wanted);
    }
}
