/*
 * Lets the user pick contacts to add to an existing chat room and hands them back to the calling
 * screen. onCreate starts the view model with the room id from the intent. Once the room is
 * observed, it builds a Realm query of eligible authors, gives it to the contact list adapter, and
 * links that list to a horizontal strip of selected contacts, so a change on either side updates
 * the other. The add button returns the selection as the result and finishes. While started, the
 * activity listens on the EventBus and leaves for the dashboard if this room is deleted.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityAddParticipantSelectBinding
import com.fenlelix.chat.home.adapter.AddContactGroupListAdapter
import com.fenlelix.chat.home.adapter.SelectedContactAdapter
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.DeleteRoomForYou
import com.fenlelix.chat.home.vm.AddParticipantSelectActivityViewmodel

import io.realm.Realm
import io.realm.Sort

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddParticipantSelectActivity : BaseActivity() {

    lateinit var binding: ActivityAddParticipantSelectBinding
    lateinit var viewmodel: AddParticipantSelectActivityViewmodel
    lateinit var adapter: AddContactGroupListAdapter
    lateinit var selectedAdapter: SelectedContactAdapter
    /**
     * Opened in onCreate and closed in onDestroy; it backs the author query, whose async results
     * update only while this instance is open.
     */
    private lateinit var realm: Realm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_add_participant_select);
        viewmodel = ViewModelProviders.of(this).get(AddParticipantSelectActivityViewmodel::class.java)
        val activity = this
        val intent = intent
        // A missing extra yields 0, which is passed to init unchanged.
        val id = intent.getLongExtra("chat_room_id", 0)
        viewmodel.init(id)

        realm = Realm.getDefaultInstance()
        // Runs on every emission of the room, and each non-null emission rebuilds both adapters,
        // so the new selectedAdapter starts with nothing selected.
        viewmodel.mChatRoom.observe(
            this, Observer<ChatRoom?> {

                if (it != null) {

                    var query = realm.where(Author::class.java)
                        .isNotNull("authourName")
                        .isNotEmpty("authourName")
                        .notEqualTo("isSuspended", true)

                    // RealmQuery methods add conditions to the query in place, so each call
                    // excludes one current member even though the returned value is discarded; a
                    // room of three members adds three phone number exclusions.
                    ArrayList(it.userList.toList()).forEach {
                        query.notEqualTo("authorPhoneNum", it.authorPhoneNum)
                    }

                    // Levels 1 and 3 keep every remaining author, level 2 keeps only authors of
                    // level 1 to 3, and any other level keeps only level 0 authors with the same
                    // country code.
                    when (SharedPrefs.userLevel) {
                        1 -> query = query
                        2 -> query = query.`in`("userLevel", arrayOf(1, 2, 3))
                        3 -> query = query
                        else -> query = query.equalTo("userLevel", 0)
                            .equalTo("countryCode", SharedPrefs.countryCode)
                    }

                    adapter = AddContactGroupListAdapter(
                        this,
                        viewmodel.myApp.mRealm,
                        query.sort("authourName", Sort.ASCENDING).findAllAsync(),
                        true,
                        ArrayList(it.userList.toList())
                    )
                    // selectedAdapter is assigned further down, but these callbacks fire on later
                    // taps, after this block has finished.
                    adapter.listener = (object : AddContactGroupListAdapter.MyAuthourListListener {
                        override fun addContact(author: Author) {
                            selectedAdapter.add(author)
                        }

                        override fun removeContact(author: Author) {
                            selectedAdapter.remove(author)
                        }
                    })
                    binding.rvContacts.layoutManager = LinearLayoutManager(activity)
                    binding.rvContacts.adapter = adapter
                    binding.rvContacts.isNestedScrollingEnabled = false
                    var v = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
                    v.setTextColor(ContextCompat.getColor(activity, R.color.yellow));
                    v.setHintTextColor(ContextCompat.getColor(activity, R.color.text_hint_gray));

                    binding.searchView.setQueryHint(getString(R.string.search_hint))
                    binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            adapter.filter.filter(query)
                            return false
                        }

                        // An empty query resets the filter with an empty string, and returning
                        // false in both callbacks keeps the SearchView's default handling.
                        override fun onQueryTextChange(newText: String?): Boolean {
                            if (binding.searchView.getQuery().length == 0) {
                                adapter.filter.filter("")
                            } else {
                                adapter.filter.filter(newText)
                            }
                            return false
                        }

                    });

                    binding.ivBack.setOnClickListener {
                        onBackPressed()
                    }

                    selectedAdapter = SelectedContactAdapter(activity)
                    selectedAdapter.listener = (object :
                        SelectedContactAdapter.SelectedContactAdapterListener {
                        // Hides the strip when nothing is selected and shows it otherwise, writing
                        // visibility only when it changes.
                        override fun onSelectedNothing(isEmpty: Boolean) {
                            if (isEmpty) {
                                if (binding.rvSelectedContact.visibility != View.GONE) {
                                    binding.rvSelectedContact.visibility = View.GONE
                                }
                            } else {
                                if (binding.rvSelectedContact.visibility != View.VISIBLE) {
                                    binding.rvSelectedContact.visibility = View.VISIBLE
                                }
                            }
                        }

                        // Removing a contact from the strip also unselects it in the main list,
                        // which keeps both lists in step.
                        override fun onRemove(author: Author) {
                            adapter.unselectItem(author)
                        }
                    })
                    binding.rvSelectedContact.adapter = selectedAdapter
                    binding.rvSelectedContact.isNestedScrollingEnabled = false
                    binding.rvSelectedContact.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

                }
            }
        )

        // selectedAdapter exists only after the room observer has run with a non-null room.
        binding.addContacts.setOnClickListener {
            var intent = Intent()
            intent.putExtra("participants_to_add", selectedAdapter.selected as Serializable)
            activity.setResult(RESULT_OK, intent)
            finish()
        }

    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
    }

    /**
     * Called by EventBus and moved to the UI thread; when the deleted room's hash matches this
     * room's identity, the task is cleared so the dashboard is the only screen left. mChatRoom
     * must hold a value here.
     */
    @Subscribe
    fun onDeleteRoomForYou(deleteRoomForYou: DeleteRoomForYou) {
        this.runOnUiThread() {
            if (deleteRoomForYou.roomHash != null) {
                if (deleteRoomForYou.roomHash == viewmodel.mChatRoom.value!!.identity) {
                    val intent = Intent(this, DashboardActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim);
                    finish()
                }
            }
        }
    }
}
