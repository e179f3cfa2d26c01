// Stand-in for Realm (io.realm), whose native library cannot load on this host: filters a class's stored objects by field.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<?> cls;
    private final boolean dynamic;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<?> cls, boolean dynamic) {
        this.store = store;
        this.cls = cls;
        this.dynamic = dynamic;
    }

    /**
     * An unknown field name throws only when findAll tests a stored object against it, so an empty
     * table hides it; Realm throws IllegalArgumentException when the condition is added.
     */
    private RealmQuery<E> where(String fieldName, Predicate<Object> condition) {
        conditions.add(o -> condition.test(RealmStore.get(o, fieldName)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> RealmStore.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> RealmStore.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> RealmStore.compare(v, value) == 0);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, from) >= 0 && RealmStore.compare(v, to) <= 0);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        if (cls == null) return results;
        synchronized (store) {
            next:
            for (RealmObject o : store.table(cls)) {
                for (Predicate<Object> c : conditions) if (!c.test(o)) continue next;
                results.add((E) (dynamic ? new DynamicRealmObject(o) : o));
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
