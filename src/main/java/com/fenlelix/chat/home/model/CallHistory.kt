/*
 * A Realm record of one call, linking caller and callee Authors, with timestamps held as strings
 * and an Int primary key that defaults to -1.
 */
package com.fenlelix.chat.home.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CallHistory : RealmObject {

    var callReference: Int = -1


    var callee: Author? = null


    var caller: Author? = null


    var created: String? = null


    var endTime: String? = null

    @PrimaryKey
    var id: Int = -1


    var startTime: String? = null

    constructor() {
        id = -1
        callReference = -1
    }


}
