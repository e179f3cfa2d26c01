// Stand-in for Realm (io.realm), whose native library cannot load on this host: run when a store's schema version is older.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
