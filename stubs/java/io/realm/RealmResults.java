/*
 * Stand-in for Realm (io.realm.RealmResults): the live results of a query. They run the query again
 * when the data they show has changed (on a Looper thread: after this thread's own writes and when
 * told of another thread's commit; elsewhere: whenever the store changed). Iterating goes over a
 * snapshot. Listeners run on the Looper after commits that change the results or their objects.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {
    };

    private final Realm realm;
    private final Supplier<List<E>> query;
    private boolean loaded;
    private List<E> rows = Collections.emptyList();
    private long evaluatedAt = -1;
    private final List<Object> listeners = new ArrayList<>();
    /** What the listeners were last told about, and the store version when the first one was added. */
    private List<E> notified;
    private long listenedSince;

    RealmResults(Realm realm, Supplier<List<E>> query, boolean loaded) {
        this.realm = realm;
        this.query = query;
        this.loaded = loaded;
    }

    private List<E> rows() {
        if (!loaded) return Collections.emptyList();
        long version = realm.visibleVersion();
        if (version != evaluatedAt) {
            rows = query.get();
            evaluatedAt = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isValid() {
        return !realm.closed;
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, () -> new ArrayList<Object>(rows()));
    }

    public boolean deleteAllFromRealm() {
        realm.checkWrite();
        List<E> all = new ArrayList<>(rows());
        for (E object : all) realm.store.remove(object);
        return !all.isEmpty();
    }

    // ---------------------------------------------------------------- listeners

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.observed.remove(this);
    }

    private void addListener(Object listener) {
        realm.checkListener();
        if (listeners.isEmpty()) {
            realm.observed.add(this);
            listenedSince = realm.store.version;
            notified = loaded ? new ArrayList<>(rows()) : null;
        }
        listeners.add(listener);
    }

    private void removeListener(Object listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) realm.observed.remove(this);
    }

    /** findAllAsync: loads on the Looper and tells the listeners. */
    void load() {
        if (realm.closed) return;
        loaded = true;
        notified = new ArrayList<>(rows());
        call();
    }

    /** After a commit: calls the listeners if the results or one of their objects changed. */
    void deliver(Set<Object> changes, long version) {
        if (!loaded || listeners.isEmpty() || version <= listenedSince) return;
        List<E> now = new ArrayList<>(rows());
        boolean changed = notified == null || notified.size() != now.size();
        for (int i = 0; !changed && i < now.size(); i++) changed = notified.get(i) != now.get(i);
        for (int i = 0; !changed && i < now.size(); i++) changed = Store.touches(now.get(i), changes);
        notified = now;
        if (changed) call();
    }

    @SuppressWarnings("unchecked")
    private void call() {
        for (Object listener : new ArrayList<>(listeners)) {
            if (realm.closed || !listeners.contains(listener)) continue;
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, CHANGES);
            }
        }
    }
}
