// Stand-in for io.realm.RealmQuery (Realm mobile database): conditions on named fields, all of
// which must hold (equalTo, beginsWith) unless or() stands between them, then findAll or findFirst.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps fields and conditions in parallel lists, a null pair standing for or(), and tests each
 * object from the Realm at every find.
 */
public final class RealmQuery<E extends RealmObject> {
    private interface Condition {
        boolean test(Object fieldValue);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        // An unknown field name is not rejected here but gives a null field that can throw while
        // matching; Realm rejects it at once.
        fields.add(RealmStore.field(clazz, fieldName));
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return add(fieldName, v -> RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, final int value) {
        return add(fieldName, v -> RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> beginsWith(String fieldName, final String prefix) {
        return add(fieldName, v -> v instanceof String && prefix != null && ((String) v).startsWith(prefix));
    }

    /** Either the conditions before or those after this call must hold. */
    public RealmQuery<E> or() {
        fields.add(null);
        conditions.add(null);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E o : realm.objectsOf(clazz)) {
            if (matches(o)) {
                matches.add(o);
            }
        }
        return new RealmResults<>(realm, matches);
    }

    /** The first matching object, or null when none matches. */
    public E findFirst() {
        for (E o : realm.objectsOf(clazz)) {
            if (matches(o)) {
                return o;
            }
        }
        return null;
    }

    private boolean matches(E o) {
        try {
            boolean holds = true;
            for (int i = 0; i < fields.size(); i++) {
                if (conditions.get(i) == null) {
                    if (holds) {
                        return true;
                    }
                    holds = true;
                } else if (holds && !conditions.get(i).test(fields.get(i).get(o))) {
                    holds = false;
                }
            }
            return holds;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
