/*
 * Stand-in for Realm (io.realm.OrderedCollectionChangeSet): passed to
 * OrderedRealmCollectionChangeListener; the app reads none of its members, so it has none.
 */
package io.realm;

public interface OrderedCollectionChangeSet {
}
