/*
 * Stand-in for Realm (io.realm.OrderedRealmCollectionChangeListener): as RealmChangeListener, with a
 * change set.
 */
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
