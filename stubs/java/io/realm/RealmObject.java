// Stand-in for io.realm:realm-android-library (not served here): the base of the models. It holds
// no fields (Gson serialises models), so whether an object is stored is asked of the store.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** True for the instances the store holds: those returned by copyToRealm*, queries and links. */
    public final boolean isManaged() {
        return Realm.isManagedObject(this);
    }

    /** Deletes this stored object (inside a transaction), removing it from every link and list. */
    public final void deleteFromRealm() {
        Realm.deleteObject(this);
    }
}
