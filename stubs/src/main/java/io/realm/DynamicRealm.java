// Stand-in for Realm (io.realm), whose native library cannot load on this host: the store seen by class name in migrations.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, store.classNamed(className), true);
    }

    public void delete(String className) {
        Class<?> cls = store.classNamed(className);
        if (cls == null) return;
        for (RealmObject o : store.table(cls)) o.realmStore = null;
        store.table(cls).clear();
    }
}
