// Stand-in for io.realm.Realm (Realm mobile database), written from the app's calls:
// getInstance, where, createObject, beginTransaction, commitTransaction, cancelTransaction, close.
// Objects live in one file under the app's files dir (JSON: class name and the plain field values
// of each object), so a relaunched app, through a new getInstance, finds what an earlier one
// committed. Objects created or removed inside a transaction are seen by other instances only
// after the commit.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Realm {
    static final String FILE_NAME = "default.realm.json";

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final RealmStore store;
    private List<RealmObject> added;
    private Set<RealmObject> removed;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static Realm getInstance(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(file.getAbsolutePath());
            if (store == null) {
                store = new RealmStore(file);
                STORES.put(file.getAbsolutePath(), store);
            }
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        checkOpen();
        added = new ArrayList<>();
        removed = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
    }

    public void commitTransaction() {
        // Without beginTransaction this fails with NullPointerException, where Realm throws
        // IllegalStateException.
        store.commit(added, removed);
        added = null;
        removed = null;
    }

    /** Drops the changes made since beginTransaction. */
    public void cancelTransaction() {
        // Field edits on fetched objects are not rolled back, unlike Realm.
        added = null;
        removed = null;
    }

    /** Ends this instance: its pending changes are dropped, and a later query or transaction throws. */
    public void close() {
        cancelTransaction();
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object = RealmStore.newObject(clazz);
        // Outside a transaction this throws NullPointerException; Realm throws
        // IllegalStateException.
        added.add(object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** The objects of the class this instance sees: committed ones plus its own pending changes. */
    <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        checkOpen();
        List<E> result = new ArrayList<>();
        for (RealmObject o : store.snapshot()) {
            if (clazz.isInstance(o) && (removed == null || !removed.contains(o))) {
                result.add(clazz.cast(o));
            }
        }
        if (added != null) {
            for (RealmObject o : added) {
                if (clazz.isInstance(o)) {
                    result.add(clazz.cast(o));
                }
            }
        }
        return result;
    }

    void remove(List<? extends RealmObject> objects) {
        for (RealmObject o : objects) {
            if (!added.remove(o)) {
                removed.add(o);
            }
        }
    }
}
