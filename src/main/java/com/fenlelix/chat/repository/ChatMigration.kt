/*
 * Upgrades the app's Realm database schema one version at a time, through a chain of if-blocks.
 * Each block matches the current oldVersion, changes the schema and then advances oldVersion by
 * one. Because every block tests the value left by the block before it, a database opened at
 * version 5 runs blocks 5, 6, 7 and onward in a single call, so the blocks must stay in ascending
 * order. Most blocks only add fields, some create new classes, and several change a field's type
 * by adding a temporary field, copying values in a transform, removing the old field and renaming
 * the temporary one. Block 21 calls TimeUtils to parse dates.
 */
package com.fenlelix.chat.repository

import com.fenlelix.chat.Utils.TimeUtils
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration

class ChatMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // A mutable copy is needed because the parameter cannot be reassigned and each block
        // advances it.
        var oldVersion = oldVersion
        // Top-level RealmSchema, used directly where a block creates a new class; several blocks
        // declare a local schema that shadows it with a single class's RealmObjectSchema.
        val schema = realm.schema

        //Version 2
        if (oldVersion == 1L) {

            val schema = realm.schema.get("Author")!!
            // The transform runs once per existing Author row, filling newAuthRef with
            // localAuthorId, a separator and contactReferenceId, or a fixed placeholder when that
            // id is null or empty; for example id 7 with reference abc gives "7 -- abc".
            schema.addField("newAuthRef", String::class.java)
                .transform { obj: DynamicRealmObject ->
                    val str =
                        if (obj.getString("contactReferenceId").isNullOrEmpty()) " NULLV" else obj.getString(
                            "contactReferenceId"
                        )
                    val l = obj.getLong("localAuthorId")
                    obj.set("newAuthRef", l.toString() + " -- " + str)

                }

            oldVersion++
        }

        //adding data
        if (oldVersion == 2L) {

            // Creating a class goes through the outer schema; the Int fields map to required
            // primitive Realm fields.
            schema.create("MyChat")
                .addField("authorPhoneNum", String::class.java)
                .addField("authourName", String::class.java)
                .addField("unreadedPrivateCount", Int::class.java)
                .addField("unreadedGroupCount", Int::class.java)
                .addField("unreadedCallCount", Int::class.java)
            oldVersion++
        }

        //adding data
        if (oldVersion == 3L) {

            val schema = realm.schema.get("CallHistory")!!
            schema.addField("callReference", Int::class.java)
            oldVersion++
        }

        //adding data
        if (oldVersion == 4L) {

            val schema = realm.schema.get("Message")!!
            // Primitive Long fields added to Message and ChatRoom hold 0 on existing rows until
            // the app writes them.
            schema.addField("webMsgId", Long::class.java)

            val schema3 = realm.schema.get("ChatRoom")!!
            schema3.addField("webRoomId", Long::class.java)

            oldVersion++
        }

        //adding data to chat-room
        if (oldVersion == 5L) {

            val schema = realm.schema.get("ChatRoom")!!
            schema.addField("created", String::class.java)
            oldVersion++
        }

        //adding data to Country Model
        if (oldVersion == 6L) {

            val schema = realm.schema.get("CountryModel")!!
            schema.addField("logoUrl", String::class.java)
            oldVersion++
        }

        //adding data to Author Model
        if (oldVersion == 7L) {

            val schema = realm.schema.get("Author")!!
            schema.addField("countryLogo", String::class.java)
            oldVersion++
        }

        //adding data to ChatRoom
        if (oldVersion == 8L) {

            val schema = realm.schema.get("ChatRoom")!!
            schema.addField("isMuteNotification", Boolean::class.java)
            oldVersion++
        }

        //adding data to last update
        if (oldVersion == 9L) {

            val schema = realm.schema.get("ChatRoom")!!
            schema.addField("lastUpdated", String::class.java)
                .transform{
                    var timeStamp : String

                    // Seeds lastUpdated per room from the recent message's dateTime as epoch
                    // milliseconds in a String, e.g. a Date at 1000 ms gives "1000"; rooms without
                    // a recent message get "-", which block 19 later fails to parse and stores as
                    // 0.
                    if(it.getObject("recentMessage") != null){
                        val obj = it.getObject("recentMessage")
                        val date = obj!!.getDate("dateTime")

                        timeStamp = (date.time).toString()

                    }else{
                        timeStamp = "-"
                    }

                    it.set("lastUpdated",timeStamp)
                }
            oldVersion++
        }

        //adding data newPeriod to authour
        if (oldVersion == 10L) {

            val schema = realm.schema.get("Author")!!

            // Long and Int here are primitive, so existing Authors get 0 for both until the app
            // writes them.
            schema.addField("newUserPeriod", Long::class.java)
                .addField("newPeriod", Int::class.java)

            oldVersion++
        }

        //adding last seen to author
        if (oldVersion == 11L) {

            val schema = realm.schema.get("Author")!!
            // java.lang.Long, unlike the Kotlin Long used elsewhere, makes the field nullable, so
            // existing rows hold null rather than 0.
            schema.addField("lastSeen", java.lang.Long::class.java)
            oldVersion++
        }

        //adding data online status to author
        if (oldVersion == 12L) {

            val schema = realm.schema.get("Author")!!
            // Boxed Boolean for the same reason: existing Authors start with a null status.
            schema.addField("onlineStatus", java.lang.Boolean::class.java)
            oldVersion++
        }

        //adding data added new table TypedMessage
        if (oldVersion == 13L) {

            // identity is the primary key, so no two TypedMessage rows may share it.
            schema.create("TypedMessage")
                .addField("identity", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("lastTyped", String::class.java)

            oldVersion++
        }

        if (oldVersion == 14L) {

            val schema = realm.schema.get("Author")!!

            schema.addField("ranking", String::class.java)
                .addField("currentPackage", String::class.java)
                .addField("protectedStatus", Int::class.java)
                .addField("joinDate", String::class.java)
                .transform {
                    // Existing Authors get a default ranking, an empty package and status 0;
                    // joinDate is left null until block 21 converts it.
                    it.setString("ranking", "Bronze")
                    it.setString("currentPackage", "")
                    it.setInt("protectedStatus", 0)
                }

            oldVersion++

        }

        if (oldVersion == 15L) {

            val schema = realm.schema.get("ChatRoom")!!

            // Turns webRoomId from Long into String: the temporary field is filled while the old
            // one still exists, and the rename only works after the old name is removed. A value
            // of 42 becomes "42", while -1 is left unset in the new field.
            schema.addField("webRoomId_tmp", String::class.java)
                .transform {
                    if (it.getLong("webRoomId") != -1L) {
                        it.setString("webRoomId_tmp", it.getLong("webRoomId").toString())
                    }
                }
                .removeField("webRoomId")
                .renameField("webRoomId_tmp", "webRoomId")

            oldVersion++
        }

        //adding send limit to Message
        if (oldVersion == 16L) {

            val schema = realm.schema.get("Message")!!

            schema.addField("sendLimit",Int::class.java)

            oldVersion++
        }

        //adding last resent time to Message
        if (oldVersion == 17L) {

            val schema = realm.schema.get("Message")!!

            schema.addField("lastResentTime",Long::class.java)

            oldVersion++
        }

        //adding deleted-by-me to Message and clear history time to ChatRoom
        if (oldVersion == 18L) {

            var schema = realm.schema.get("Message")!!

            schema.addField("isDeletedByMe",Boolean::class.java)

            schema = realm.schema.get("ChatRoom")!!

            schema.addField("lastClearHistoryTime", Long::class.java)

            oldVersion++
        }

        //converting sent and lastUpdated from String to Long
        if (oldVersion == 19L) {

            var schema = realm.schema.get("Message")!!

            // Same add-transform-remove-rename pattern, converting sent from String to Long; any
            // parse failure, such as an empty or non-numeric string, is logged and stored as 0.
            schema.addField("sent_tmp", Long::class.java)
                .transform {
                    try {
                        it.setLong("sent_tmp", it.getString("sent").toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        it.setLong("sent_tmp", 0)
                    }

                }
                .removeField("sent")
                .renameField("sent_tmp", "sent")

            schema = realm.schema.get("ChatRoom")!!

            // Converts the lastUpdated strings written in block 9: "1000" becomes 1000, and "-"
            // throws and becomes 0.
            schema.addField("lastUpdated_tmp", Long::class.java)
                .transform {
                    try {
                        it.setLong("lastUpdated_tmp", it.getString("lastUpdated").toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        it.setLong("lastUpdated_tmp", 0)
                    }

                }
                .removeField("lastUpdated")
                .renameField("lastUpdated_tmp", "lastUpdated")

            oldVersion++
        }

        //adding data isDelete into ChatRoom
        if (oldVersion == 20L) {

            var schema = realm.schema.get("ChatRoom")!!

            schema.addField("isDeleted", Boolean::class.java)

            oldVersion++
        }

        //converting Author joinDate from a dd/MM/yyyy String to a timestamp
        if (oldVersion == 21L) {

            var schema = realm.schema.get("Author")!!

            // Converts joinDate with TimeUtils.convertToTimeStamp using the dd/MM/yyyy pattern;
            // any exception thrown while converting a row is caught and stores 0 for it.
            schema.addField("joinDate_tmp", Long::class.java)
                .transform {
                    try {
                        it.setLong("joinDate_tmp", TimeUtils.convertToTimeStamp(
                            it.getString("joinDate"),"dd/MM/yyyy",true,false))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        it.setLong("joinDate_tmp", 0)
                    }

                }
                .removeField("joinDate")
                .renameField("joinDate_tmp", "joinDate")

            oldVersion++
        }

        //adding message info data to Message
        if (oldVersion == 22L) {

            var schema = realm.schema.get("Message")!!

            schema.addField("messageInfoDataString", String::class.java)

            oldVersion++
        }

        //adding package
        if (oldVersion == 23L) {

            // ProductPackage is created first because the list field added below needs that
            // class's schema to exist.
            schema.create("ProductPackage")
                .addField("packageName", String::class.java)
                .addField("packageId", Long::class.java)
                .addField("productId", Long::class.java)
                .addField("productName", String::class.java)
                .addField("protectStatus", Int::class.java)
                .addField("joinDate", Long::class.java)

            val schema2 = realm.schema.get("Author")!!
            val schema3 = realm.schema.get("ProductPackage")!!

            // Each Author gets a list of ProductPackage links, empty on existing rows.
            schema2.addRealmListField("productPackageArray", schema3)

            oldVersion++
        }

        //adding policy number to package
        if (oldVersion == 24L) {

            val schema = realm.schema.get("ProductPackage")!!

            schema.addField("policyNo", String::class.java)

            oldVersion++
        }

        //adding EN,CN Language
        if (oldVersion == 25L) {

            val schema = realm.schema.get("CountryModel")!!

            // Moves the country name into en and drops name; cn is added but not filled, so it
            // stays null on existing rows.
            schema.addField("en",String::class.java)
                .addField("cn",String::class.java)
                .transform {
                    it.setString("en",it.getString("name"))
                }.removeField("name")

            oldVersion++
        }

        //adding user identity fields to Author
        if (oldVersion == 26L) {
            val schema = realm.schema.get("Author")!!

            // Adds identity fields to Author; btdUserId is boxed and therefore nullable, like
            // lastSeen.
            schema.addField("abr",String::class.java)
                .addField("btdUserId",java.lang.Long::class.java)
                .addField("btdUsername",String::class.java)
        }

    }
}
