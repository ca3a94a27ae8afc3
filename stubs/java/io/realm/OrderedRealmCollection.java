/*
 * Stand-in for Realm (io.realm.OrderedRealmCollection): what RealmResults and RealmList share as the
 * app and RealmRecyclerViewAdapter use them.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    /** A query over the collection's current elements. */
    RealmQuery<E> where();

    boolean isValid();
}
