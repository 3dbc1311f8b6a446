// Stand-in for io.realm:realm-android-library (not served here): live query results. They run
// their query again whenever the store has changed since the last read, so they always show
// the store as of the last change; iterators walk a snapshot.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Class<E> mClass;
    private final Predicate<Object> mFilter;
    private List<E> mRows;
    private long mVersion;

    RealmResults(Class<E> clazz, Predicate<Object> filter) {
        mClass = clazz;
        mFilter = filter;
    }

    private synchronized List<E> rows() {
        long version = Realm.version();
        if (mRows == null || mVersion != version) {
            mRows = Realm.query(mClass, mFilter);
            mVersion = version;
        }
        return mRows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    /** Deletes the object at this position from the store (inside a transaction). */
    public void deleteFromRealm(int location) {
        Realm.deleteObject(get(location));
    }
}
