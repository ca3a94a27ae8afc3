/*
 * Stand-in for Realm (io.realm.FieldAttribute): the attribute ChatMigration gives a field. The store
 * keeps no schema, so it changes nothing in the rows.
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
