/*
 * Stand-in for Realm (io.realm.RealmChangeListener): called on the adding thread's Looper after a
 * commit that changes the results or object it was added to.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
