/*
 * Stand-in for Realm (io.realm.RealmMigration): run on the stored rows when a file written with an
 * older schema version is opened.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
