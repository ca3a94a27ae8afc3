/*
 * Exposes Realm query results, and separately a single Realm object, as LiveData that pushes each
 * Realm change to observers, attaching the Realm listener only while at least one observer is
 * active.
 */
package com.fenlelix.chat.repository

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults

class RealmLiveData<T : RealmModel>(val realmResults: RealmResults<T>) :
    LiveData<RealmResults<T>>() {
    private val listener: RealmChangeListener<RealmResults<T>> =
        RealmChangeListener { value = it }

    override fun onActive() {
        realmResults.addChangeListener(listener)
    }

    override fun onInactive() {
        realmResults.removeChangeListener(listener)
    }

    object SingleLiveData {

        /**
         * Same attach-on-active, detach-on-inactive pattern for one RealmObject.
         */
        class LiveObject<T : RealmObject>(val result: RealmObject) : LiveData<T>() {
            private val listener: RealmChangeListener<T> =
                RealmChangeListener { value = it }

            override fun onActive() {
                result.addChangeListener(listener)
            }

            override fun onInactive() {
                result.removeChangeListener(listener)
            }
        }
    }



}
