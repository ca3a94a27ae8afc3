/*
 * Stand-in for Realm (io.realm.RealmList): a list field of a model (links or strings). A list in a
 * managed object is that object's own list, so it shows what the app puts in it; the store reads it at
 * each commit.
 */
package io.realm;

import java.util.ArrayList;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final List<E> items = new ArrayList<>();
    /** The store of the object that holds this list, or null while unmanaged. */
    transient Store store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        Collections.addAll(items, objects);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
        modCount++;
    }

    @Override
    public E remove(int location) {
        modCount++;
        return items.remove(location);
    }

    @Override
    public RealmQuery<E> where() {
        if (store == null) throw new IllegalStateException("This method is only available in managed mode.");
        return new RealmQuery<>(Realm.current(store), () -> new ArrayList<Object>(items));
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
