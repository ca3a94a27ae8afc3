/*
 * Shows one chat room's shared content in two tabs, images and documents, each a fragment built
 * from the room identity read from the launching intent. The tab bar receives the titles and
 * fragments together and places the selected fragment in the page container. While the activity is
 * started, it listens on the default EventBus. When a DeleteRoomForYou event names this same room,
 * it wipes the task and opens DashboardActivity. Registering in onStart and unregistering in
 * onStop means events posted while the screen is stopped are not delivered here.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityChatMediaBinding
import com.fenlelix.chat.home.adapter.MediaViewpagerAdapter
import com.fenlelix.chat.home.model.DeleteRoomForYou
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatMediaActivity : BaseActivity() {

    lateinit var binding: ActivityChatMediaBinding
    var fragments = arrayListOf<Fragment>()
    lateinit var viewpagerAdapter: MediaViewpagerAdapter
    lateinit var titles: Array<String>
    /**
     * Null when the extra is missing; a null identity then never matches a delete event, because
     * the handler needs a non-null roomHash equal to it.
     */
    var identity: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_media)
        identity = intent.getStringExtra(CHATROOM_IDENTITY)

        fragments.add(MediaImageFragment.newInstance(identity))
        fragments.add(MediaDocumentFragment.newInstance(identity))
        // Titles pair with fragments by index, so this order must match the order of the fragments
        // added above.
        titles = arrayOf("${getString(R.string.media)}", "${getString(R.string.document)}")


        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.dashboardTab.setTabData(arrayOf(getString(R.string.media), getString(R.string.document)))
        binding.dashboardTab.setTabData(titles, this, R.id.page_container, fragments)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no thread mode set, EventBus calls this on the posting thread, so the navigation is
     * moved onto the main thread.
     */
    @Subscribe
    fun onDeleteRoomForYou(deleteRoomForYou: DeleteRoomForYou) {
        runOnUiThread {
            if (deleteRoomForYou.roomHash != null && deleteRoomForYou.roomHash == identity) {
                val intent = Intent(this, DashboardActivity::class.java);
                // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot
                // return to screens of the deleted room.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                finish()
            }
        }
    }
}
