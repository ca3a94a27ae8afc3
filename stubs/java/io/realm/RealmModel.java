/*
 * Stand-in for Realm (io.realm.RealmModel): the mark of a model class.
 */
package io.realm;

public interface RealmModel {
}
