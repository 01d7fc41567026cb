// Stand-in for io.realm.RealmResults (Realm mobile database): the objects a query found, as a
// read-only list; clear() removes them from the Realm (inside a transaction, as with Realm).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        // A fixed copy, unlike Realm's live results.
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void clear() {
        realm.remove(items);
        items.clear();
    }
}
