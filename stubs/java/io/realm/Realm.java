// Stand-in for io.realm:realm-android-library (not served here; native and Android-only): one
// in-memory store per process, shared by every instance. Stored ("managed") objects are the model
// instances themselves, read and written through their fields by reflection: copyToRealm* puts
// copies in the store (upserting by @PrimaryKey into the stored instance, cascading into links
// and RealmLists), copyFromRealm takes deep unmanaged copies, queries give live RealmResults, and
// commits notify the registered adapters. Writes need a transaction; cancel restores the store.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Stored objects by class, in insertion order. Guards itself and MANAGED. */
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    /** Stored objects and their RealmLists, by identity. */
    private static final Set<Object> MANAGED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    /** One instance per thread, counted like the real library's cache. */
    private static final Map<Thread, Realm> INSTANCES = new HashMap<>();
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();
    /** One write transaction at a time across threads. */
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static Context sContext;
    /** Bumped on every change of the store, so RealmResults know when to query again. */
    private static volatile long sVersion;

    private final Thread mThread = Thread.currentThread();
    private int mReferences;
    private boolean mClosed;
    /** The store as it was at beginTransaction; null outside a transaction. */
    private Snapshot mUndo;

    private Realm() {
    }

    /**
     * A new application (a new process, or a new Robolectric test) starts with an empty store, as
     * the app's files would be; calling it again with the same application keeps the store.
     */
    public static synchronized void init(Context context) {
        // A null context fails here with a NullPointerException, while the library's init throws
        // IllegalArgumentException for it.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Here a different application context wipes the store and resets the shared state, while
        // the library's init keeps the first context it is given and ignores later calls.
        if (app != sContext) {
            synchronized (TABLES) {
                TABLES.clear();
                MANAGED.clear();
            }
            INSTANCES.clear();
            LISTENERS.clear();
            while (WRITE_LOCK.isHeldByCurrentThread()) {
                WRITE_LOCK.unlock();
            }
            sVersion++;
            sContext = app;
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (sContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = INSTANCES.get(Thread.currentThread());
        if (realm == null) {
            realm = new Realm();
            INSTANCES.put(realm.mThread, realm);
        }
        realm.mReferences++;
        return realm;
    }

    /** Closes this thread's instance when every getDefaultInstance has been matched by a close. */
    @Override
    public void close() {
        // Any thread may close this instance here, while the library throws IllegalStateException
        // when a Realm is closed on a thread other than the one that opened it.
        synchronized (Realm.class) {
            if (mClosed || --mReferences > 0) {
                return;
            }
            if (mUndo != null) {
                cancelTransaction();
            }
            mClosed = true;
            INSTANCES.remove(mThread, this);
        }
    }

    public boolean isClosed() {
        return mClosed;
    }

    /**
     * Only the closed flag is checked, while the library also throws IllegalStateException when an
     * instance is used from a thread other than its own.
     */
    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    static void checkInTransaction() {
        if (!WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (mUndo != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        mUndo = new Snapshot();
    }

    public void commitTransaction() {
        endTransaction();
        for (Listener listener : LISTENERS) {
            listener.deliver();
        }
    }

    public void cancelTransaction() {
        if (mUndo != null) {
            mUndo.restore();
        }
        endTransaction();
    }

    private void endTransaction() {
        if (mUndo == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        mUndo = null;
        sVersion++;
        WRITE_LOCK.unlock();
    }

    public boolean isInTransaction() {
        return mUndo != null;
    }

    /** Runs the transaction and commits it; if it throws, the store is restored and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        // A null transaction begins a transaction here, fails with a NullPointerException at
        // execute, and is cancelled and rethrown, while the library throws
        // IllegalArgumentException before it begins anything.
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyToRealmOrUpdate(object));
        }
        return result;
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkOpen();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (TABLES) {
            E result = copyInto(object, update, new IdentityHashMap<>());
            sVersion++;
            return result;
        }
    }

    /** Returns the stored instance for src: src itself if stored, else the one with its key (updated) or a new one. */
    @SuppressWarnings("unchecked")
    private static <E> E copyInto(E src, boolean update, Map<Object, Object> done) {
        if (MANAGED.contains(src)) {
            return src;
        }
        if (done.containsKey(src)) {
            return (E) done.get(src);
        }
        Class<?> cls = src.getClass();
        Field key = primaryKey(cls);
        E target = null;
        if (key != null) {
            Object value = get(key, src);
            for (Object stored : table(cls)) {
                if (Objects.equals(get(key, stored), value)) {
                    target = (E) stored;
                    break;
                }
            }
            if (target != null && !update) {
                // The library throws RealmPrimaryKeyConstraintException here, not
                // IllegalArgumentException, so a catch for that type will not see this error.
                throw new IllegalArgumentException("Primary key value already exists: " + value);
            }
        }
        if (target == null) {
            target = (E) newInstance(cls);
            TABLES.computeIfAbsent(cls, c -> new ArrayList<>()).add(target);
            MANAGED.add(target);
        }
        done.put(src, target);
        for (Field field : fields(cls)) {
            if (field.isAnnotationPresent(LinkingObjects.class)) {
                set(field, target, backlinks(field, target));
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                List<Object> items = new ArrayList<>();
                Object srcList = get(field, src);
                if (srcList != null) {
                    for (Object item : (List<?>) srcList) {
                        items.add(item instanceof RealmModel ? copyInto(item, update, done) : item);
                    }
                }
                @SuppressWarnings("unchecked")
                RealmList<Object> list = (RealmList<Object>) get(field, target);
                if (list == null || list == srcList) {
                    list = new RealmList<>();
                    set(field, target, list);
                }
                list.clear();
                list.addAll(items);
                MANAGED.add(list);
            } else {
                Object value = get(field, src);
                if (value instanceof RealmModel) {
                    value = copyInto(value, update, done);
                } else if (value instanceof Date) {
                    value = new Date(((Date) value).getTime());
                }
                set(field, target, value);
            }
        }
        return target;
    }

    /** The live results of the origin objects whose link or list field points at target. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RealmResults<?> backlinks(Field field, Object target) {
        Class<?> origin = elementType(field);
        Field originField = field(origin, field.getAnnotation(LinkingObjects.class).value());
        return new RealmResults(origin, o -> {
            Object value = get(originField, o);
            return value == target || (value instanceof Collection && containsIdentity((Collection<?>) value, target));
        });
    }

    private static boolean containsIdentity(Collection<?> collection, Object target) {
        for (Object item : collection) {
            if (item == target) {
                return true;
            }
        }
        return false;
    }

    /** A deep unmanaged copy made through the no-argument constructors; backlinks stay as they set them. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (!isManagedObject(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        synchronized (TABLES) {
            return detach(realmObject, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E detach(E src, Map<Object, Object> done) {
        if (done.containsKey(src)) {
            return (E) done.get(src);
        }
        E copy = (E) newInstance(src.getClass());
        done.put(src, copy);
        for (Field field : fields(src.getClass())) {
            if (field.isAnnotationPresent(LinkingObjects.class)) {
                continue;
            }
            Object value = get(field, src);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(item instanceof RealmModel ? detach(item, done) : item);
                }
                value = list;
            } else if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            set(field, copy, value);
        }
        return copy;
    }

    public void deleteAll() {
        checkOpen();
        checkInTransaction();
        synchronized (TABLES) {
            TABLES.clear();
            MANAGED.clear();
        }
        sVersion++;
    }

    /** Removes a stored object and every link and list entry pointing at it. */
    static void deleteObject(Object object) {
        checkInTransaction();
        synchronized (TABLES) {
            if (!MANAGED.remove(object)) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            table(object.getClass()).removeIf(o -> o == object);
            for (List<Object> table : TABLES.values()) {
                for (Object stored : table) {
                    for (Field field : fields(stored.getClass())) {
                        if (field.isAnnotationPresent(LinkingObjects.class)) {
                            continue;
                        }
                        Object value = get(field, stored);
                        if (value == object) {
                            set(field, stored, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(item -> item == object);
                        }
                    }
                }
            }
            sVersion++;
        }
    }

    static boolean isManagedObject(Object object) {
        synchronized (TABLES) {
            return MANAGED.contains(object);
        }
    }

    static long version() {
        return sVersion;
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> query(Class<E> clazz, Predicate<Object> filter) {
        synchronized (TABLES) {
            List<Object> rows = new ArrayList<>(table(clazz));
            rows.removeIf(filter.negate());
            return (List<E>) Collections.unmodifiableList(rows);
        }
    }

    private static List<Object> table(Class<?> clazz) {
        List<Object> table = TABLES.get(clazz);
        return table != null ? table : Collections.emptyList();
    }

    /** Matches a dotted field path ("mId", "profile.mId"); through lists and backlinks any element may match. */
    static boolean matches(Object object, Field[] path, int index, Object value) {
        if (index == path.length) {
            return Objects.equals(object, value);
        }
        Object fieldValue = get(path[index], object);
        if (fieldValue instanceof Collection) {
            for (Object item : (Collection<?>) fieldValue) {
                if (matches(item, path, index + 1, value)) {
                    return true;
                }
            }
            return false;
        }
        if (fieldValue == null && index + 1 < path.length) {
            return false;
        }
        return matches(fieldValue, path, index + 1, value);
    }

    static Field[] path(Class<?> clazz, String fieldName) {
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            path[i] = field(clazz, names[i]);
            clazz = elementType(path[i]);
        }
        return path;
    }

    private static Class<?> elementType(Field field) {
        if (Collection.class.isAssignableFrom(field.getType())) {
            return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }
        return field.getType();
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The persisted fields: instance fields that are not transient, declared below RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Fields marked with Realm's @Ignore annotation are still persisted here,
                    // while the library leaves them out along with static and transient fields.
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model needs a no-argument constructor: " + clazz, e);
        }
    }

    /**
     * Called after each commit, on the registering thread's looper (at once when committed there).
     * Registering the same listener again changes nothing.
     */
    static void addCommitListener(Runnable listener) {
        if (LISTENERS.stream().noneMatch(l -> l.mRunnable == listener)) {
            LISTENERS.add(new Listener(listener));
        }
    }

    static void removeCommitListener(Runnable listener) {
        LISTENERS.removeIf(l -> l.mRunnable == listener);
    }

    private static final class Listener {
        final Runnable mRunnable;
        final Handler mHandler;

        Listener(Runnable runnable) {
            mRunnable = runnable;
            Looper looper = Looper.myLooper();
            mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }

        void deliver() {
            if (mHandler.getLooper() == Looper.myLooper()) {
                mRunnable.run();
            } else {
                mHandler.post(mRunnable);
            }
        }
    }

    /** The stored objects, their field values and list contents, to put back on cancel. */
    private static final class Snapshot {
        private final Map<Class<?>, List<Object>> mTables = new HashMap<>();
        private final Map<Object, Object[]> mValues = new IdentityHashMap<>();
        private final Map<List<Object>, List<Object>> mLists = new IdentityHashMap<>();

        @SuppressWarnings("unchecked")
        Snapshot() {
            synchronized (TABLES) {
                for (Map.Entry<Class<?>, List<Object>> entry : TABLES.entrySet()) {
                    mTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                    for (Object stored : entry.getValue()) {
                        List<Field> fields = fields(stored.getClass());
                        Object[] values = new Object[fields.size()];
                        for (int i = 0; i < values.length; i++) {
                            values[i] = get(fields.get(i), stored);
                            if (values[i] instanceof RealmList) {
                                mLists.put((List<Object>) values[i], new ArrayList<>((List<Object>) values[i]));
                            }
                        }
                        mValues.put(stored, values);
                    }
                }
            }
        }

        void restore() {
            synchronized (TABLES) {
                TABLES.clear();
                TABLES.putAll(mTables);
                MANAGED.clear();
                for (Map.Entry<Object, Object[]> entry : mValues.entrySet()) {
                    List<Field> fields = fields(entry.getKey().getClass());
                    for (int i = 0; i < fields.size(); i++) {
                        set(fields.get(i), entry.getKey(), entry.getValue()[i]);
                    }
                    MANAGED.add(entry.getKey());
                }
                for (Map.Entry<List<Object>, List<Object>> entry : mLists.entrySet()) {
                    entry.getKey().clear();
                    entry.getKey().addAll(entry.getValue());
                    MANAGED.add(entry.getKey());
                }
            }
        }
    }
}
