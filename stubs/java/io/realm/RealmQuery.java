// Stand-in for io.realm:realm-android-library (not served here): equality queries on a model
// class. A field name may be a dotted path through links, lists and @LinkingObjects backlinks
// ("profile.mId"), matching when any object on the way matches.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Class<E> mClass;
    private Predicate<Object> mFilter = object -> true;

    RealmQuery(Class<E> clazz) {
        mClass = clazz;
    }

    /**
     * Only String and Integer equality exist here, while Realm's RealmQuery also has equalTo for
     * types such as Long, Boolean and Date.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        Field[] path = Realm.path(mClass, fieldName);
        Predicate<Object> previous = mFilter;
        mFilter = object -> previous.test(object) && Realm.matches(object, path, 0, value);
        return this;
    }

    /** Live results: they follow later changes of the store. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(mClass, mFilter);
    }

    public E findFirst() {
        List<E> rows = Realm.query(mClass, mFilter);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
