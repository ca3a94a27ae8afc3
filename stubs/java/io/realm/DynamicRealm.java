/*
 * Stand-in for Realm (io.realm.DynamicRealm): what a RealmMigration is given, the stored rows of a file
 * opened with an older schema version, before they become the app's objects.
 */
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(Store.Raw raw) {
        this.schema = new RealmSchema(raw);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
