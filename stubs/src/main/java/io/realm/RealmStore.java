// Stand-in for Realm (io.realm), whose native library cannot load on this host: the in-memory store of one configuration.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Objects stored by class; managed objects are the stored instances themselves. */
final class RealmStore {
    /**
     * Stores live only in this process's memory, keyed by configuration name; unlike Realm,
     * nothing is written to a file, so the data is lost when the process ends.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private long version = -1;

    static RealmStore open(RealmConfiguration config) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(config.name);
            if (store == null) STORES.put(config.name, store = new RealmStore());
        }
        synchronized (store) {
            // Only a higher schema version is acted on; a lower one is accepted silently and
            // replaces the stored one, where Realm throws IllegalArgumentException.
            if (store.version >= 0 && store.version < config.schemaVersion) {
                if (config.deleteRealmIfMigrationNeeded) store.tables.clear();
                else if (config.migration != null) config.migration.migrate(new DynamicRealm(store), store.version, config.schemaVersion);
            }
            // The version is raised even when no migration ran, where Realm throws
            // RealmMigrationNeededException; schema changes made without a version bump also go
            // unnoticed here, unlike Realm.
            store.version = config.schemaVersion;
        }
        return store;
    }

    List<RealmObject> table(Class<?> cls) {
        return tables.computeIfAbsent(cls, k -> new ArrayList<>());
    }

    Class<?> classNamed(String name) {
        for (Class<?> cls : tables.keySet()) if (cls.getSimpleName().equals(name)) return cls;
        return null;
    }

    void remove(RealmObject obj) {
        table(obj.getClass()).removeIf(o -> o == obj);
        obj.realmStore = null;
    }

    /** Stores obj and the objects it links to (replacing rows by primary key) and returns the managed object. */
    synchronized <E extends RealmObject> E copyOrUpdate(E obj) {
        return copy(obj, this, new IdentityHashMap<>());
    }

    /** Copies obj and its links into store, or detached when store is null. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copy(E obj, RealmStore store, Map<Object, Object> done) {
        if (store != null && obj.realmStore == store) return obj;
        if (done.containsKey(obj)) return (E) done.get(obj);
        try {
            Class<?> cls = obj.getClass();
            RealmObject target = null;
            Field key = null;
            if (store != null) for (Field f : fields(cls)) if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
            if (key != null) for (RealmObject o : store.table(cls)) if (Objects.equals(key.get(o), key.get(obj))) target = o;
            if (target == null) {
                java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                target = (RealmObject) constructor.newInstance();
                if (store != null) {
                    target.realmStore = store;
                    store.table(cls).add(target);
                }
            }
            done.put(obj, target);
            for (Field f : fields(cls)) f.set(target, copyValue(f.get(obj), store, done));
            return (E) target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object copyValue(Object value, RealmStore store, Map<Object, Object> done) {
        if (value instanceof RealmObject) return copy((RealmObject) value, store, done);
        if (!(value instanceof RealmList)) return value;
        RealmList<Object> list = new RealmList<>();
        for (Object item : (RealmList<?>) value) list.add(copyValue(item, store, done));
        return list;
    }

    static List<Field> fields(Class<?> cls) {
        List<Field> result = new ArrayList<>();
        for (; cls != null && cls != RealmObject.class && cls != Object.class; cls = cls.getSuperclass())
            for (Field f : cls.getDeclaredFields())
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                    f.setAccessible(true);
                    result.add(f);
                }
        return result;
    }

    static Field field(Class<?> cls, String name) {
        for (Field f : fields(cls)) if (f.getName().equals(name)) return f;
        return null;
    }

    /** The value at a field name or dotted link path. */
    static Object get(Object obj, String path) {
        for (String name : path.split("\\.")) {
            if (obj instanceof DynamicRealmObject) obj = ((DynamicRealmObject) obj).obj;
            if (obj == null) return null;
            Field f = field(obj.getClass(), name);
            if (f == null) throw new IllegalArgumentException("Invalid field name: '" + name + "'");
            try {
                obj = f.get(obj);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable<Object>) a).compareTo(b);
    }
}
