/*
 * Stand-in for Realm (io.realm.RealmObject): the base class of the app's models, with the members the
 * app calls. An object is managed once a Store holds it (createObject, copyToRealm..., queries) and
 * valid while the store still holds it; unmanaged objects are always valid.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that manages this object, or null; kept after deletion (the object is then invalid). */
    transient Store store;

    public final boolean isValid() {
        return store == null || store.holds(this);
    }

    public final boolean isManaged() {
        return store != null;
    }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        store.remove(this);
    }

    /** The listener runs on this thread's Looper after each commit that changes this object or its links. */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (store == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        Realm.current(store).addObjectListener(this, listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (store != null) Realm.current(store).removeObjectListener(this, listener);
    }
}
