/*
 * Stand-in for Realm (io.realm.RealmSchema): the classes (tables) of the file being migrated, by
 * simple class name.
 */
package io.realm;

public class RealmSchema {

    private final Store.Raw raw;

    RealmSchema(Store.Raw raw) {
        this.raw = raw;
    }

    /** The class, or null if the file has no such class. */
    public RealmObjectSchema get(String className) {
        Store.RawTable table = raw.tables.get(className);
        return table == null ? null : new RealmObjectSchema(table);
    }

    public RealmObjectSchema create(String className) {
        Store.RawTable table = new Store.RawTable(className, null);
        raw.tables.put(className, table);
        return new RealmObjectSchema(table);
    }
}
