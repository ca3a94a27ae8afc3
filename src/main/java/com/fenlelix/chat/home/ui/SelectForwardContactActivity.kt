/*
 * Lets the user pick one or more chat rooms from the local Realm database and returns them to the
 * calling screen as forward targets. onCreate opens a Realm instance, builds a live query whose
 * scope depends on the stored user level, and hands it to the adapter, which keeps the selection
 * and filters the list for search. The forward button reads that selection and finishes with
 * RESULT_OK and the rooms, or with RESULT_CANCELED when nothing is picked; back also cancels. The
 * Realm stays open while the activity lives and is closed in onDestroy.
 */
package com.fenlelix.chat.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivitySelectForwardContactBinding
import com.fenlelix.chat.home.adapter.MyForwardChatListAdapter
import com.fenlelix.chat.home.model.ChatRoom

import io.realm.Realm

class SelectForwardContactActivity: BaseActivity() {
    lateinit var binding: ActivitySelectForwardContactBinding
    lateinit var adapter: MyForwardChatListAdapter
    private lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_forward_contact)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_forward_contact)
        // Kept in a field so that onDestroy closes the same instance; the query results built
        // below belong to it.
        realm = Realm.getDefaultInstance()
        // User levels 1, 2 and 3 see every room except the one whose identity equals their own
        // country code followed by their phone number. Any other level sees only type 1 rooms
        // whose private opponent has the user's country code, plus all type 2 rooms.
        val query = if (SharedPrefs.userLevel != 1 && SharedPrefs.userLevel != 2 && SharedPrefs.userLevel != 3) {
            realm.where(ChatRoom::class.java)
                .notEqualTo("identity", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .beginGroup()
                .beginGroup()
                .equalTo("type", 1)
                .equalTo("privateOpponent.countryCode", SharedPrefs.countryCode)
                .endGroup()
                .or()
                .beginGroup()
                .equalTo("type", 2)
                .endGroup()
                .endGroup()
                .findAll()
        } else {
            realm.where(ChatRoom::class.java)
                .notEqualTo("identity", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .findAll()
        }
        adapter = MyForwardChatListAdapter(this, realm, query, true)
        // The chosen rooms are read from the adapter's selecteRooms when forwarding, so this
        // callback is left empty.
        adapter.listener = (object: MyForwardChatListAdapter.MyForwardChatRoomListListener{
            override fun selectContact(author: ChatRoom) { }
        })
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        binding.rvContacts.adapter = adapter
        binding.rvContacts.isNestedScrollingEnabled = false
        // Reaches the SearchView's inner text field through its AppCompat id so the typed text and
        // the hint can be recoloured.
        val searchEditText = binding.searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))
        binding.searchView.queryHint = getString(R.string.search_hint)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.getFilter().filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty query goes to the filter as an empty string, not as the incoming
                // newText. Returning false keeps the SearchView's default handling.
                if (binding.searchView.query.length == 0) {
                    adapter.getFilter().filter("");
                } else {
                    adapter.getFilter().filter(newText)
                }
                return false
            }
        })
        binding.fabForward.setOnClickListener {
            // The map's values are the selected rooms. They are copied into an ArrayList of
            // Parcelable because putParcelableArrayListExtra needs that type.
            if (adapter.selecteRooms.size > 0) {
                val result = ArrayList<Parcelable>()
                for (entry in adapter.selecteRooms.entries) {
                    result.add(entry.value)
                }
                val intent = Intent()
                intent.putParcelableArrayListExtra(CONTACTS_TO_FORWARD, result)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * The isInitialized check covers an onCreate that never reached the Realm assignment. Closing
     * releases the instance taken from getDefaultInstance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED, null)
        finish()
    }
}

/**
 * Extra key under which the selected rooms are returned; the caller must read the result with this
 * same string.
 */
const val CONTACTS_TO_FORWARD = "contacts_to_foraward"
