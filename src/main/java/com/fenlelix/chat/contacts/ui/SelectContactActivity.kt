/*
 * Screen for picking a contact from a host list and a member list on tabs. The pick then opens a
 * private chat, starts an outgoing voice call, or asks which of the two to do. Intent extras
 * choose the mode, and the user's level from SharedPrefs decides the tabs, which authors each
 * Realm-backed list shows and who may be called. The view model supplies the user's own Author as
 * mMe and holds the tab, refresh and chat-lookup LiveData. Server requests go out through the view
 * model, and replies come back through EventBus while the activity is started. Each adapter owns a
 * Realm that stays open until onDestroy.
 */
package com.fenlelix.chat.contacts.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.HashUtils
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.contacts.adapter.MyAuthourListAdapter
import com.fenlelix.chat.contacts.vm.SelectContactActivityViewmodel
import com.fenlelix.chat.databinding.ActivitySelectContactBinding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.response.CountryCodesResponse
import com.fenlelix.chat.home.ui.CreateGroupSelectContactActivity
import com.fenlelix.chat.home.ui.MemberFilterDialogFragment
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.VoiceCallActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Key names equal to the extras read in onCreate, which use the same literal strings.
 */
const val SELECT_CONTACT_FOR_CHAT = "select_contact_for_chat"
const val SELECT_CONTACT_FOR_CALL = "select_contact_for_call"


class SelectContactActivity: BaseActivity() {

	/**
	 * Both start as true but onCreate replaces them with the extras, which default to false; with
	 * neither extra set, picking a contact shows the chat-or-call alert.
	 */
	var selectContactForChat = true
	var selectContactForCall = true

	lateinit var binding: ActivitySelectContactBinding
	lateinit var adapterHost: MyAuthourListAdapter
	lateinit var adapterMember: MyAuthourListAdapter
	lateinit var viewmodel: SelectContactActivityViewmodel
	/**
	 * Current member filter, handed to the filter dialog as its starting state and pushed to both
	 * adapters whenever the dialog reports new values; the dates stay 0 until then.
	 */
	var selectedCountryFilter: List<String>? = null
	var selectedProductFilter: List<Long>? = null
	var startJoiningDateFilter: Long = 0
	var endJoiningDateFilter: Long = 0
	/**
	 * One Realm per adapter, opened in onCreate and closed in onDestroy, so the adapters' live
	 * results stay readable for the screen's lifetime.
	 */
	private val adapterRealms = ArrayList<Realm>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_select_contact)
		viewmodel = ViewModelProviders.of(this).get(SelectContactActivityViewmodel::class.java)
		binding.viewmodel = viewmodel
		binding.lifecycleOwner = this

		selectContactForChat = intent.getBooleanExtra("select_contact_for_chat", false)
		selectContactForCall = intent.getBooleanExtra("select_contact_for_call", false)

		binding.lifecycleOwner = this
		binding.selectContactForChat = selectContactForChat

		// Tab labels in display order; the tab listener maps a position back to its label, so the
		// two labels must stay distinct.
		val levelList = ArrayList<String>()
		// Levels 1 and 3 get both tabs and level 2 gets host only. Any other level gets the
		// members tab only when fenlelixUserId is non-zero and fenlelixUsername is non-empty.
		when (SharedPrefs.userLevel) {
			1, 3 -> {
				levelList.add(getString(R.string.host))
				levelList.add(getString(R.string.members))
			}
			2 -> {
				levelList.add(getString(R.string.host))
			}
			else -> {
				if (SharedPrefs.fenlelixUserId == 0L
					|| SharedPrefs.fenlelixUsername.isNullOrEmpty()) {
                    levelList.add(getString(R.string.host))
				} else {
					levelList.add(getString(R.string.host))
					levelList.add(getString(R.string.members))
				}
			}
		}

		binding.levelTab.setTabData(levelList.toTypedArray())
		// Tabs are told apart by label text rather than position, so a list holding only the host
		// tab still maps position 0 correctly. Selecting a tab flips the view model's showHost and
		// showMember flags, which the layout binds to; showHost starts true, so the host list
		// shows first.
		binding.levelTab.setOnTabSelectListener(object: OnTabSelectListener {
			override fun onTabSelect(position: Int) {
				val tab = levelList[position]
				if (tab == getString(R.string.host)) {
					viewmodel.showHost.value = true
					viewmodel.showMember.value = false
				} else if (tab == getString(R.string.members)) {
					viewmodel.showHost.value = false
					viewmodel.showMember.value = true
				}
			}

			override fun onTabReselect(position: Int) { }
		})
		binding.ivBack.setOnClickListener { onBackPressed() }
		// Both swipe layouts mirror one flag, so a pull on either shows the spinner on both. The
		// flag returns to false when the view model receives the GetMemberListResponse produced by
		// the get_member_list request.
		viewmodel.refreshing.observe(this, Observer {
			binding.rootLayout2.isRefreshing = it
			binding.rootLayout3.isRefreshing = it
		})
		binding.rootLayout2.setOnRefreshListener {
			viewmodel.refreshing.value = true
			getContactList(true)
		}
		binding.rootLayout3.setOnRefreshListener {
			viewmodel.refreshing.value = true
			getContactList(true)
		}

		//Adapter Host
		Realm.getDefaultInstance().also { realm ->
			adapterRealms.add(realm)
			// Host list query. Users of level 1, 2 or 3 see every author of those levels, and
			// anyone else sees only level 1 authors with the same country code. Both cases drop
			// the user's own entry, matched as countryCode + phoneNum (for example "65" and
			// "91234567" give "6591234567"). They also drop authors with a null or empty name and
			// suspended authors, and sort by name. findAllAsync starts empty and fills in later.
			val realmResults = when (SharedPrefs.userLevel) {
				1, 2, 3 -> {
					realm.where(Author::class.java)
						.`in`("userLevel", arrayOf(1, 2, 3))
						.notEqualTo("authorPhoneNum",
							SharedPrefs.countryCode + SharedPrefs.phoneNum)
						.isNotNull("authourName")
						.isNotEmpty("authourName")
						.notEqualTo("isSuspended", true)
						.sort("authourName", Sort.ASCENDING).findAllAsync()
				} else -> {
				realm.where(Author::class.java)
					.equalTo("userLevel", 1)
					.notEqualTo("authorPhoneNum",
						SharedPrefs.countryCode + SharedPrefs.phoneNum)
					.isNotNull("authourName")
					.isNotEmpty("authourName")
					.equalTo("countryCode", SharedPrefs.countryCode)
					.notEqualTo("isSuspended", true)
					.sort("authourName", Sort.ASCENDING).findAllAsync()
				}
			}

			adapterHost = MyAuthourListAdapter(
				this, realm,
				realmResults,
				true,
				1
			)
		}

		//Adapter Member
		Realm.getDefaultInstance().also { realm ->
			adapterRealms.add(realm)
			// Member list query: always level 0 authors, with the same own-entry, name and
			// suspension exclusions. Users outside levels 1 to 3 are further limited to phone
			// numbers in the app's community member list. Unlike the host query, this one runs
			// synchronously with findAll.
			val realmResults = when (SharedPrefs.userLevel) {
				1, 2, 3 -> {
					realm.where(Author::class.java)
						.equalTo("userLevel", 0)
						.notEqualTo("authorPhoneNum",
							SharedPrefs.countryCode + SharedPrefs.phoneNum)
						.isNotNull("authourName")
						.isNotEmpty("authourName")
						.notEqualTo("isSuspended", true)
						.sort("authourName", Sort.ASCENDING).findAll()
				} else -> {
					realm.where(Author::class.java)
						.equalTo("userLevel", 0)
						.notEqualTo("authorPhoneNum",
							SharedPrefs.countryCode + SharedPrefs.phoneNum)
						.`in`("authorPhoneNum",
						(application as MyApp).getCommunityMemberPhoneNumberList(false))
						.isNotNull("authourName")
						.isNotEmpty("authourName")
						.notEqualTo("isSuspended", true)
						.sort("authourName", Sort.ASCENDING).findAll()
				}
			}
			adapterMember = MyAuthourListAdapter(
				this,
				realm,
				realmResults,
				true,
				0
			)
		}

		// Each tap reloads the author by localAuthorId and copies it out of Realm, so the
		// unmanaged copy stays usable after use closes the instance and can be put in a Bundle.
		// Chat mode opens the private room, call mode goes straight to the call check, and
		// otherwise an alert lets OK place the call and Cancel open the chat.
		adapterHost.listener = (object: MyAuthourListAdapter.MyAuthourListListener {
			override fun selectContact(localAuthourId: Long) {
				val author: Author? = Realm.getDefaultInstance().use { realm -> realm.copyFromRealm(
					realm.where(Author::class.java)
						.equalTo("localAuthorId", localAuthourId).findFirst()) }
				if (selectContactForChat) {
					openPrivateChatRoom(author)
				} else if (selectContactForCall) {

					// A host may be called by users of level 1, 2 or 3, or by anyone sharing the
					// host's country code; otherwise the tap does nothing. This reads mMe with !!,
					// so it throws if the view model has not yet posted the user's Author.
					if (viewmodel.mMe.value!!.userLevel == 1 ||
                        viewmodel.mMe.value!!.userLevel == 2 ||
                        viewmodel.mMe.value!!.userLevel == 3 ||
                        viewmodel.mMe.value!!.countryCode == author?.countryCode) {
                        // Shows a snackbar with a settings button when any requested permission is
                        // denied.
                        val permission2 = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                                .with(
                                        binding.rootLayout as View,
                                        "Camera and audio access is needed to take pictures of your dog")
                                .withOpenSettingsButton("settings")
                                .build()

                        // Starts the call only when the report lists no denied permissions. The
                        // target author travels in a Bundle under "target_authour" with
                        // is_incomming_call false. This screen then finishes so it is not left
                        // behind the call.
                        val permission1 = object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                if (report != null && report.deniedPermissionResponses != null
                                        && report.deniedPermissionResponses.size == 0) {

                                    val intent = Intent(this@SelectContactActivity, VoiceCallActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putSerializable("target_authour", author)
                                    intent.putExtra("target_authour", bundle)
                                    intent.putExtra("is_incomming_call", false)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                    finish()
                                }
                            }

                            // Continuing the token lets the system permission dialog appear
                            // instead of leaving the request pending.
                            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                                token?.continuePermissionRequest()
                            }
                        }

                        // Only RECORD_AUDIO is requested; the composite listener hands the same
                        // report to both listeners, so a grant opens the call and a denial shows
                        // the snackbar.
                        Dexter.withActivity(this@SelectContactActivity)
                                .withPermissions(Manifest.permission.RECORD_AUDIO)
                                .withListener(CompositeMultiplePermissionsListener(permission1, permission2))
                                .withErrorListener { }
                                .check()
                    }

				} else {
					// Neither mode extra was set: OK runs the same call check as call mode, Cancel
					// opens the private chat.
					AlertUtils.simpleAlertCall(this@SelectContactActivity, object : AlertListener {
						override fun onOkClicked() {
							if (viewmodel.mMe.value!!.userLevel == 1 ||
                                    viewmodel.mMe.value!!.userLevel == 2 ||
                                    viewmodel.mMe.value!!.userLevel == 3 ||
                                    viewmodel.mMe.value!!.countryCode == author?.countryCode) {
                                val permission2 = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                                        .with(
                                                binding.rootLayout as View,
                                                "Camera and audio access is needed to take pictures of your dog")
                                        .withOpenSettingsButton("settings")
                                        .build()

                                val permission1 = object : MultiplePermissionsListener {
                                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                        if (report != null && report.deniedPermissionResponses != null
                                                && report.deniedPermissionResponses.size == 0) {

                                            val intent = Intent(this@SelectContactActivity, VoiceCallActivity::class.java)
                                            val bundle = Bundle()
                                            bundle.putSerializable("target_authour", author)
                                            intent.putExtra("target_authour", bundle)
                                            intent.putExtra("is_incomming_call", false)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            startActivity(intent)
                                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                            finish()
                                        }
                                    }

                                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                                        token?.continuePermissionRequest()
                                    }
                                }

                                Dexter.withActivity(this@SelectContactActivity)
                                        .withPermissions(Manifest.permission.RECORD_AUDIO)
                                        .withListener(CompositeMultiplePermissionsListener(permission1, permission2))
                                        .withErrorListener { }
                                        .check()
							}
						}

						override fun onCancelClicked() {
							openPrivateChatRoom(author)
						}
					})
				}
			}
		})

		// Same flow as the host listener, but with member rules for who may be reached.
		adapterMember.listener = (object: MyAuthourListAdapter.MyAuthourListListener {
			override fun selectContact(localAuthourId: Long) {
				val author: Author? = Realm.getDefaultInstance().use { realm -> realm.copyFromRealm(
					realm.where(Author::class.java)
						.equalTo("localAuthorId", localAuthourId).findFirst()) }
				// This check runs before the mode is looked at, so for users other than levels 1
				// and 3 the tap is ignored in chat, call and alert modes alike.
				if (!(SharedPrefs.userLevel == 1 ||
                        SharedPrefs.userLevel == 3) &&
                    !(application as MyApp).getCommunityMemberPhoneNumberList(false).contains(author?.authorPhoneNum)) {
					// contact is not a member of this user's community
					return
				}
				if (selectContactForChat) {
					openPrivateChatRoom(author)
				} else if (selectContactForCall) {

					// Members may be called by users of level 1, 2 or 3, or when the member's
					// phone is in the community list; unlike the host rule, country code plays no
					// part here.
					if (viewmodel.mMe.value!!.userLevel == 1 ||
                            viewmodel.mMe.value!!.userLevel == 2 ||
                            viewmodel.mMe.value!!.userLevel == 3 ||
                    (application as MyApp).getCommunityMemberPhoneNumberList(false).contains(author?.authorPhoneNum)) {

                        val permission2 = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                                .with(
                                        binding.rootLayout as View,
                                        "Camera and audio access is needed to take pictures of your dog")
                                .withOpenSettingsButton("settings")
                                .build()

                        val permission1 = object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                if (report != null && report.deniedPermissionResponses != null
                                        && report.deniedPermissionResponses.size == 0) {

                                    val intent = Intent(this@SelectContactActivity, VoiceCallActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putSerializable("target_authour", author)
                                    intent.putExtra("target_authour", bundle)
                                    intent.putExtra("is_incomming_call", false)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                    finish()
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                                token?.continuePermissionRequest()
                            }
                        }

                        Dexter.withActivity(this@SelectContactActivity)
                                .withPermissions(Manifest.permission.RECORD_AUDIO)
                                .withListener(CompositeMultiplePermissionsListener(permission1, permission2))
                                .withErrorListener { }
                                .check()
                    }

				} else {
					// OK repeats the member call check; Cancel opens the private chat.
					AlertUtils.simpleAlertCall(this@SelectContactActivity, object : AlertListener {
						override fun onOkClicked() {
							if (viewmodel.mMe.value!!.userLevel == 1 ||
                                    viewmodel.mMe.value!!.userLevel == 2 ||
                                    viewmodel.mMe.value!!.userLevel == 3 ||
                                    (application as MyApp).getCommunityMemberPhoneNumberList(false).contains(author?.authorPhoneNum)) {

                                val permission2 = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                                        .with(
                                                binding.rootLayout as View,
                                                "Camera and audio access is needed to take pictures of your dog")
                                        .withOpenSettingsButton("settings")
                                        .build()

                                val permission1 = object : MultiplePermissionsListener {
                                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                        if (report != null && report.deniedPermissionResponses != null
                                                && report.deniedPermissionResponses.size == 0) {

                                            val intent = Intent(this@SelectContactActivity, VoiceCallActivity::class.java)
                                            val bundle = Bundle()
                                            bundle.putSerializable("target_authour", author)
                                            intent.putExtra("target_authour", bundle)
                                            intent.putExtra("is_incomming_call", false)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            startActivity(intent)
                                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                            finish()
                                        }
                                    }

                                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                                        token?.continuePermissionRequest()
                                    }
                                }

                                Dexter.withActivity(this@SelectContactActivity)
                                        .withPermissions(Manifest.permission.RECORD_AUDIO)
                                        .withListener(CompositeMultiplePermissionsListener(permission1, permission2))
                                        .withErrorListener { }
                                        .check()
							}
						}

						override fun onCancelClicked() {
							openPrivateChatRoom(author)
						}
					})
				}
			}
		})

		// Both lists are set up front; which one is visible depends on the bound showHost and
		// showMember flags.
		binding.rvContacts.layoutManager = LinearLayoutManager(this)
		binding.rvContacts.adapter = adapterHost
		binding.rvContacts.isNestedScrollingEnabled = false
		binding.rvMembers.layoutManager = LinearLayoutManager(this)
		binding.rvMembers.adapter = adapterMember
		binding.rvMembers.isNestedScrollingEnabled = false

		//Text Search
		val searchText = binding.searchView
			.findViewById<View>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
		searchText.setTextColor(ContextCompat.getColor(this, R.color.yellow))
		searchText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))
		binding.searchView.queryHint = getString(R.string.search_hint)
		// Every query goes to both adapters at once, so the hidden tab is filtered too; returning
		// false keeps SearchView's default handling.
		binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String): Boolean {
				adapterHost.filter.filter(query)
				adapterMember.filter.filter(query)
				return false
			}

			override fun onQueryTextChange(newText: String): Boolean {
				// Checks the view's current query rather than newText, and sends "" to both
				// filters when it is empty.
				if (binding.searchView.query.isEmpty()) {
					adapterHost.filter.filter("")
					adapterMember.filter.filter("")
				} else {
					adapterHost.filter.filter(newText)
					adapterMember.filter.filter(newText)
				}
				return false
			}
		})

		// Handles a ChatFromContactResponse relayed by the view model from EventBus. A successful
		// reply must carry data, or the !! throws. Its phone number, in code-dash-number form, is
		// matched against private opponents with the dash removed, so "65-91234567" finds
		// authorPhoneNum "6591234567". The text before the dash is what gets compared with the
		// user's own country code. Without a non-deleted room, nothing opens.
		viewmodel.mChatFromContactResponse.observe(this, Observer { response ->
			if (response.status) {
				val chatFromContact = response.chatFromContact!!
				val phoneNum = chatFromContact.phoneNum
				val room = Realm.getDefaultInstance().use { realm -> realm.where(ChatRoom::class.java)
						.equalTo("privateOpponent.authorPhoneNum", phoneNum.replace("-", ""))
						.notEqualTo("isDeleted", true)
						.findFirst()?.localRoomId }
				if (room == null) {
					return@Observer
				}
                // Opening follows the private chat rule: levels 1 to 3, or a matching country
                // code. SINGLE_TOP reuses a ChatRoomActivity already on top instead of stacking
                // another.
                if (SharedPrefs.userLevel == 1 ||
                        SharedPrefs.userLevel == 2 ||
                        SharedPrefs.userLevel == 3 ||
                        SharedPrefs.countryCode == phoneNum.substringBefore("-")) {
                    val intent = Intent(this, ChatRoomActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("extra_chatroom", room)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    finish()
                }
			} else if (response.code == "136") {
			    return@Observer
			}
		})

		// Leaves for group creation and finishes this screen, so back does not return here.
		binding.lyCreateGroup.setOnClickListener {
			startActivity(Intent(this, CreateGroupSelectContactActivity::class.java))
			overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
			finish()
		}

		// Runs whenever the view model posts the user's Author, including later changes from its
		// Realm listener. Levels 1 and 3 get the create-group row in chat mode, and every other
		// case hides it. isFinishing skips updates once finish() has been called, as happens right
		// after a chat or call opens.
		viewmodel.mMe.observe(this, Observer { me ->
			me?.also {
				if (!isFinishing) {
					if (me.userLevel == 1 || me.userLevel == 3) {
						updateIamTire1Host()
					} else {
						updateIamMember()
					}
				}
			}
		})

		// The filter button shows only for levels 1 to 3. A tap asks the server for country codes,
		// and the reply arrives in onCountryCodesResponse.
		binding.ivFilter.visibility = if (SharedPrefs.userLevel == 1 ||
                SharedPrefs.userLevel == 3 ||
                SharedPrefs.userLevel == 2) View.VISIBLE else View.GONE
		binding.ivFilter.setOnClickListener {
			viewmodel.getCountryCodes()
		}
	}

	/**
	 * Finds or creates the private room with this author and opens it. The write runs in an async
	 * transaction on a background Realm, so the room id is carried out through localRoomId and
	 * read in OnSuccess on the calling thread. The id stays 0 and nothing opens when the level and
	 * country rule fails or the block throws, for example on a null author.
	 */
	fun openPrivateChatRoom(author: Author?) {
		var localRoomId = 0L
		// Opened here and closed in both OnSuccess and OnError, so the instance is released
		// whichever way the transaction ends.
		val asyncRealm = Realm.getDefaultInstance()
		asyncRealm.executeTransactionAsync({ realm ->
			try {
				if (SharedPrefs.userLevel == 1 ||
						SharedPrefs.userLevel == 2 ||
	                    SharedPrefs.userLevel == 3 ||
						SharedPrefs.countryCode == author?.countryCode) {

					// Reuses the lowest-numbered non-deleted private room (type 1) whose opponent
					// is this author.
					var room = realm.where(ChatRoom::class.java)
						.equalTo("type", 1)
						.equalTo("privateOpponent.localAuthorId", author!!.localAuthorId)
						.notEqualTo("isDeleted", true)
						.sort("localRoomId", Sort.ASCENDING)
						.findFirst()
					// The new room needs the managed Author from this background Realm, since the
					// callers shown pass an unmanaged copy made with copyFromRealm.
					if (room == null) {
						val authour = realm.where(Author::class.java)
							.equalTo("localAuthorId", author.localAuthorId).findFirst()
						// The new key is the current maximum plus one: with rooms up to 41 the new
						// room gets 42, and with no rooms max returns null and the room gets 1.
						val id = realm.where(ChatRoom::class.java).max("localRoomId") ?: 0
						room = realm.createObject(ChatRoom::class.java, id.toLong() + 1L)
						// The room identity is the SHA-256 hash of the current time's string form.
						room.identity = HashUtils.sha256(TimeUtils.getCurrentTime().toString())
						room.privateOpponent = authour
						room.type = 1
						room.userList = RealmList<Author>(authour!!)
						room = realm.copyToRealmOrUpdate(room)
					}
					localRoomId = room?.localRoomId ?: localRoomId
				}
			} catch (e: Exception) {
				// Because the exception is caught here, the transaction still completes and
				// OnSuccess runs; with no id found it opens nothing.
				e.printStackTrace()
			}
		}, Realm.Transaction.OnSuccess {
			asyncRealm.close()
			if (localRoomId > 0L) {
				val intent = Intent(this, ChatRoomActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
				intent.putExtra("extra_chatroom", localRoomId)
				startActivity(intent)
				overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
				finish()
			}
		}, Realm.Transaction.OnError { asyncRealm.close() })
	}

	/**
	 * EventBus delivers replies to this activity and to the view model only between onStart and
	 * onStop. The view model's subscriber methods handle the member-list and chat-from-contact
	 * replies. Registering the same subscriber twice throws, so each register is paired with the
	 * unregister in onStop.
	 */
	override fun onStart() {
		super.onStart()
		EventBus.getDefault().register(viewmodel)
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(viewmodel)
		EventBus.getDefault().unregister(this)
	}

	/**
	 * Closes the Realm behind each adapter; their results are no longer readable after this.
	 */
	override fun onDestroy() {
		super.onDestroy()
		adapterRealms.forEach { it.close() }
		adapterRealms.clear()
	}

	/**
	 * For non-host users the create-group row is hidden in every mode.
	 */
	private fun updateIamMember() {
		if (selectContactForChat) {
			binding.lyCreateGroup.visibility = View.GONE
		} else {
			binding.lyCreateGroup.visibility = View.GONE
		}
	}

	/**
	 * For level 1 and 3 users the create-group row shows only in chat mode.
	 */
	private fun updateIamTire1Host() {
		if (selectContactForChat) {
			binding.lyCreateGroup.visibility = View.VISIBLE
		} else {
			binding.lyCreateGroup.visibility = View.GONE
		}
	}

	/**
	 * Asks the server for the member list; isRefreshing is echoed back in the request's callback
	 * object.
	 */
	fun getContactList(isRefreshing: Boolean = false) {
		viewmodel.getContactList(isRefreshing)
	}

    /**
     * Runs on the main thread when the country-code reply to the filter button's request arrives.
     * Entries without a code are skipped. The dialog opens with the current filters, so earlier
     * choices are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryCodesResponse(countryCodesResponse: CountryCodesResponse) {
        if (countryCodesResponse.status) {
            val countryCodeList = ArrayList<String>()
            countryCodesResponse.data?.forEach { countryCodeItem ->
				countryCodeItem.countryCode?.also { countryCode ->
                    countryCodeList.add(countryCode)
                }
            }

            MemberFilterDialogFragment.newInstance(countryCodeList,
				selectedCountryFilter,
				selectedProductFilter,
				startJoiningDateFilter,
				endJoiningDateFilter,
                object : MemberFilterDialogFragment.MemberFilterListener {
                    // Stores the chosen filters for the next dialog and applies them to both lists
                    // at once.
                    override fun updateMemberFilter(tCountryList: List<String>?,
                                                    tProductList: List<Long>?,
                                                    tStartJoiningDateFilter: Long,
                                                    tEndJoiningDateFilter: Long) {
                        selectedCountryFilter = tCountryList
                        selectedProductFilter = tProductList
						startJoiningDateFilter = tStartJoiningDateFilter
						endJoiningDateFilter = tEndJoiningDateFilter
                        adapterHost.updateMemberFilter(selectedCountryFilter,
							selectedProductFilter,
							startJoiningDateFilter,
							endJoiningDateFilter)
						adapterMember.updateMemberFilter(selectedCountryFilter,
							selectedProductFilter,
							startJoiningDateFilter,
							endJoiningDateFilter)
                    }
                }).show(supportFragmentManager, MemberFilterDialogFragment::class.java.canonicalName)
        }
    }

	companion object {
		val PERMISSIONS_REQUEST_READ_CONTACTS = 100
	}
}
