/*
 * Lets the user pick authors from the local Realm store to form a group, then passes them to
 * CreateGroupActivity. onCreate runs a Realm query that depends on the user's level and feeds the
 * live results to the list adapter. Two listeners keep the list and a horizontal strip of picked
 * authors in step, each calling into the other. The Realm instance opened in onCreate stays open
 * until onDestroy, so the adapter's results remain usable. The filter icon asks the view model for
 * country codes; the reply comes back over EventBus and opens a filter dialog whose choices are
 * stored here and applied to the adapter.
 */
package com.fenlelix.chat.home.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.contacts.ui.SelectContactActivity
import com.fenlelix.chat.databinding.ActivityCreateGroupSelectContactBinding
import com.fenlelix.chat.home.adapter.SelectContactCreateGroupListAdapter
import com.fenlelix.chat.home.adapter.SelectedContactAdapter
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.response.CountryCodesResponse
import com.fenlelix.chat.home.vm.CreateGroupSelectContactViewmodel
import io.realm.Realm
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateGroupSelectContactActivity : BaseActivity() {

    lateinit var binding: ActivityCreateGroupSelectContactBinding
    lateinit var viewmodel: CreateGroupSelectContactViewmodel
    lateinit var adapter: SelectContactCreateGroupListAdapter
    lateinit var selectedAdapter: SelectedContactAdapter
    /**
     * Filter choices are kept on the activity so the dialog reopens with the previous selection;
     * the dates stay 0 until the dialog sets them.
     */
    var selectedCountryFilter: List<String>? = null
    var selectedProductFilter: List<Long>? = null
    var startJoiningDateFilter: Long = 0
    var endJoiningDateFilter: Long = 0
    /**
     * Held so onDestroy can close the instance opened in onCreate; closing it sooner would
     * invalidate the RealmResults the adapter reads.
     */
    private var openRealm: Realm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_create_group_select_contact)
        viewmodel = ViewModelProviders.of(this).get(CreateGroupSelectContactViewmodel::class.java)
        val backgroundRealm = Realm.getDefaultInstance()
        openRealm = backgroundRealm
        val context = this
        val activity = this

        // Which authors can be picked depends on the current user's level
        val users = when {
            // Every branch drops the current user (matched on countryCode followed by phoneNum),
            // blank names and suspended authors, and sorts by name. Level 2 sees levels 1 to 3,
            // levels 1 and 3 see every level, and any other level sees only level-1 authors with
            // the user's own country code.
            SharedPrefs.userLevel == 2 -> backgroundRealm.where(Author::class.java)
                .`in`("userLevel", listOf(1, 2, 3).toTypedArray())
                .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .isNotNull("authourName")
                .isNotEmpty("authourName")
                .notEqualTo("isSuspended", true)
                .sort("authourName", Sort.ASCENDING).findAll()
            SharedPrefs.userLevel == 1 || SharedPrefs.userLevel == 3 -> backgroundRealm.where(
                Author::class.java
            )
                .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .isNotNull("authourName")
                .isNotEmpty("authourName")
                .notEqualTo("isSuspended", true)
                .sort("authourName", Sort.ASCENDING).findAll()
            else -> backgroundRealm.where(Author::class.java).equalTo("userLevel", 1)
                .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .isNotNull("authourName")
                .isNotEmpty("authourName")
                .equalTo("countryCode", SharedPrefs.countryCode)
                .notEqualTo("isSuspended", true)
                .sort("authourName", Sort.ASCENDING).findAll()
        }

        adapter =
            SelectContactCreateGroupListAdapter(this, backgroundRealm, users, true)
        binding.rvContacts.layoutManager = LinearLayoutManager(context)

        // This listener refers to selectedAdapter, which is assigned further down; a callback that
        // ran before that assignment would throw UninitializedPropertyAccessException.
        adapter.listener = (object : SelectContactCreateGroupListAdapter.MyAuthourListListener {
            override fun addContact(author: Author) {
                selectedAdapter.add(author)
            }

            override fun removeContact(author: Author) {
                selectedAdapter.remove(author)
            }

        })

        binding.ivBack.setOnClickListener {
            activity.onBackPressed()
        }

        binding.rvContacts.adapter = adapter
        binding.rvContacts.isNestedScrollingEnabled = false
        // The !! throws if the SearchView layout has no inner text field with this id.
        val searchEditText =
            binding.searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))
        binding.searchView.queryHint = getString(R.string.search_hint)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {

                adapter.filter.filter(query)
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // An empty query filters with "" instead of newText, so a null value never reaches
                // the filter and the full list is restored.
                if (binding.searchView.query.isEmpty()) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }
                return false
            }
        })

        selectedAdapter = SelectedContactAdapter(context)
        // Removing a chip from the strip also unticks that author in the main list.
        selectedAdapter.listener = (object : SelectedContactAdapter.SelectedContactAdapterListener {
            override fun onRemove(author: Author) {
                adapter.unselectItem(author)
            }

            // The strip is hidden while nothing is picked, and its visibility is changed only when
            // it differs from the target.
            override fun onSelectedNothing(isEmpty: Boolean) {
                if (isEmpty) {
                    if (binding.rvSelectedContact.visibility != View.GONE)
                        binding.rvSelectedContact.visibility = View.GONE
                } else {
                    if (binding.rvSelectedContact.visibility != View.VISIBLE)
                        binding.rvSelectedContact.visibility = View.VISIBLE
                }
            }
        })
        binding.rvSelectedContact.adapter = selectedAdapter
        binding.rvSelectedContact.isNestedScrollingEnabled = false
        binding.rvSelectedContact.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // The screen moves on only when at least one author is picked. The guard reads the list
        // adapter's selection, while the PARTICIPANTS extra carries selectedAdapter.selected.
        // finish() then removes this screen from the back stack.
        binding.fabForward.setOnRippleCompleteListener { view ->
            if (adapter.selecteAuthour.size > 0) {
                activity.buttonOneClick(view)
                val intent = Intent(activity,CreateGroupActivity::class.java).apply {
                    putParcelableArrayListExtra(
                        "PARTICIPANTS",
                        selectedAdapter.selected
                    )
                }
                activity.startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                finish()
            }
        }

        // The filter is offered only to levels 1, 2 and 3, the same levels that can see beyond
        // their own country.
        binding.ivFilter.visibility =
            if (SharedPrefs.userLevel == 1 || SharedPrefs.userLevel == 2 || SharedPrefs.userLevel == 3) View.VISIBLE else View.GONE

        binding.ivFilter.setOnClickListener {
            // Nothing is returned here; the codes arrive later in onCountryCodesResponse through
            // EventBus.
            viewmodel.getCountryCodes()
        }

    }

    override fun onStart() {
        super.onStart()
        // Registering only between onStart and onStop means a reply posted while the screen is
        // stopped does not reach this activity.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing here ends the live results that the adapter has held since onCreate.
        openRealm?.close()
        openRealm = null
    }

    /**
     * Below API 23 the permission is granted at install, so the list is loaded straight away.
     * Otherwise READ_CONTACTS is requested with SelectContactActivity's request code, and loading
     * waits on the user's answer.
     */
    private fun loadContacts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        ) {
            viewmodel.getContactList()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    SelectContactActivity.PERMISSIONS_REQUEST_READ_CONTACTS
                )
            }
        }
    }

    /**
     * Runs on the main thread because it builds and shows a dialog; a reply whose status is false
     * is ignored and opens nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryCodesResponse(countryCodesResponse: CountryCodesResponse) {

        if (countryCodesResponse.status) {
            val countryCodesNames: MutableList<String> =
                mutableListOf()
            // Null codes are skipped, and a null data list yields an empty list for the dialog.
            countryCodesResponse.data?.forEach {
                it.countryCode?.let { countryName ->
                    countryCodesNames.add(countryName)
                }
            }
            // The stored selections go in so the dialog opens with the filter that is already
            // applied.
            val dialog = MemberFilterDialogFragment.newInstance(
                countryCodesNames,
                selectedCountryFilter,
                selectedProductFilter,
                startJoiningDateFilter,
                endJoiningDateFilter,
                object : MemberFilterDialogFragment.MemberFilterListener {
                    override fun updateMemberFilter(
                        selectedCountryFilter: List<String>?,
                        selectedProductFilter: List<Long>?,
                        startJoiningDateFilter: Long,
                        endJoiningDateFilter: Long
                    ) {
                        // The qualified this is needed because the parameters shadow the
                        // activity's fields of the same names.
                        this@CreateGroupSelectContactActivity.selectedCountryFilter =
                            selectedCountryFilter
                        this@CreateGroupSelectContactActivity.selectedProductFilter =
                            selectedProductFilter
                        this@CreateGroupSelectContactActivity.startJoiningDateFilter =
                            startJoiningDateFilter
                        this@CreateGroupSelectContactActivity.endJoiningDateFilter =
                            endJoiningDateFilter
                        // The new filter goes to the adapter, which narrows the list shown.
                        adapter.updateMemberFilter(
                            this@CreateGroupSelectContactActivity.selectedCountryFilter,
                            selectedProductFilter,
                            startJoiningDateFilter,
                            endJoiningDateFilter
                        )
                    }

                })
            // The tag is the dialog class's canonical name.
            dialog.show(
                supportFragmentManager,
                MemberFilterDialogFragment::class.java.canonicalName
            )
        }
    }

}
