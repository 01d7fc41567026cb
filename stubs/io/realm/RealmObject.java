// Stand-in for io.realm.RealmObject (Realm mobile database): the base of objects a Realm keeps.
// Subclasses need a no-argument constructor; their plain instance fields (strings, numbers,
// booleans) are what the Realm stand-in stores.
package io.realm;

public abstract class RealmObject {
    protected RealmObject() {
    }
}
