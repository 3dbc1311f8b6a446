// Stand-in for io.realm:realm-android-library (not served here): the list type of RealmList and
// RealmResults that the adapters take.
package io.realm;

import java.util.List;

/**
 * The library's interface also extends RealmCollection and adds methods such as sort and the
 * delete-from-Realm calls, while this one adds nothing to List.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
