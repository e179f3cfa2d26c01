// Stand-in for Realm (io.realm), whose native library cannot load on this host: a handle on the in-memory store.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static RealmConfiguration defaultConfiguration;
    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(RealmStore.open(configuration));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, false);
    }

    /** Runs the block holding the store's lock; an exception is passed on to the caller. */
    public void executeTransaction(Transaction transaction) {
        // Unlike Realm, which cancels the transaction when the block throws, this stub keeps every
        // change made before the exception.
        synchronized (store) {
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return store.copyOrUpdate(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * This stub accepts classes without a primary key and just adds a new copy; Realm throws
     * IllegalArgumentException for them.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.copyOrUpdate(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(store.copyOrUpdate(object));
        return managed;
    }

    public <E extends RealmObject> void delete(Class<E> clazz) {
        synchronized (store) {
            for (RealmObject o : store.table(clazz)) o.realmStore = null;
            store.table(clazz).clear();
        }
    }

    public void close() {
    }
}
