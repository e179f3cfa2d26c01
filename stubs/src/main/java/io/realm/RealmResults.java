// Stand-in for Realm (io.realm), whose native library cannot load on this host: a snapshot of query results.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {

    public RealmResults<E> sort(String fieldName) {
        RealmResults<E> sorted = new RealmResults<>();
        sorted.addAll(this);
        sorted.sort((a, b) -> RealmStore.compare(RealmStore.get(a, fieldName), RealmStore.get(b, fieldName)));
        return sorted;
    }
}
