// Stand-in for io.realm.RealmObject (Realm mobile database): the base of objects a Realm keeps.
// Subclasses need a no-argument constructor; their plain String fields are what the Realm
// stand-in stores.
package io.realm;

public abstract class RealmObject {
    protected RealmObject() {
    }
}
