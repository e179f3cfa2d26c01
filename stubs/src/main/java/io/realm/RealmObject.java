// Stand-in for Realm (io.realm), whose native library cannot load on this host: base of the stored models.
package io.realm;

public abstract class RealmObject {
    transient RealmStore realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) throw new IllegalStateException("Object is not managed by Realm");
        synchronized (realmStore) {
            realmStore.remove(this);
        }
    }
}
