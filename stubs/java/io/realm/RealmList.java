// Stand-in for io.realm:realm-android-library (not served here): a plain list for model fields.
// Gson makes it through its public no-argument constructor. The lists of stored objects are the
// store's own (managed); adding to them does not copy the items into the store.
package io.realm;

import java.util.ArrayList;

/**
 * Extends ArrayList here; Realm's RealmList extends AbstractList, so ArrayList-only methods exist
 * only in this stub.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    public RealmList() {
    }

    /** Deletes every item of this stored list from the store (inside a transaction); false if it was empty. */
    public boolean deleteAllFromRealm() {
        if (!Realm.isManagedObject(this)) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        Realm.checkInTransaction();
        boolean deleted = !isEmpty();
        for (Object item : new ArrayList<>(this)) {
            Realm.deleteObject(item);
        }
        return deleted;
    }
}
