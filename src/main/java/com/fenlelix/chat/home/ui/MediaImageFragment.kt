/*
 * Shows the image and video messages of one chat room in a four-column grid. newInstance stores
 * the room identity in the arguments, and onCreateView reads it back and queries Realm in an async
 * transaction. It keeps messages in that room that are not deleted, not deleted by the user, have
 * a file URI and have fileType "image" or "video". Results are copied out of Realm before the
 * instance closes. The adapter is built on the UI thread, and tapping an item opens its local file
 * when it exists. Exceptions from opening Realm or queuing the transaction are printed and
 * recorded to Crashlytics.
 */
package com.fenlelix.chat.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.databinding.FragmentMediaImageBinding
import com.fenlelix.chat.home.adapter.MediaImageAdapter
import com.fenlelix.chat.home.adapter.MediaItemListener
import com.fenlelix.chat.home.model.Message
import io.realm.Realm
import java.io.File

class MediaImageFragment : Fragment() {

    lateinit var binding: FragmentMediaImageBinding
    lateinit var adapter: MediaImageAdapter

    companion object {
        fun newInstance(identity: String?): Fragment {
            val fragment = MediaImageFragment()
            val arg = Bundle()
            arg.putString("chatroomIdentity", identity)
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_image, container, false)

        binding.rvMedia.layoutManager = GridLayoutManager(context, 4)

        val chatroomIdentity = arguments!!.getString("chatroomIdentity")

        // Catches only what is thrown while opening Realm and queuing the transaction. Errors
        // inside the async body reach the error callback instead.
        try {
            val realm = Realm.getDefaultInstance()
            realm.executeTransactionAsync({
                // The group keeps the OR limited to fileType, so the room and deletion conditions
                // apply to images and videos alike.
                var list = it.copyFromRealm(it.where(Message::class.java)
                    .equalTo("chatRoom.identity", chatroomIdentity)
                    .notEqualTo("isDeleted", true)
                    .notEqualTo("isDeletedByMe", true)
                    .isNotNull("fileUri")
                    .beginGroup()
                    .equalTo("fileType", "image")
                    .or()
                    .equalTo("fileType", "video")
                    .endGroup()
                    .findAll())

                activity?.runOnUiThread {
                    // Skips the setup if the fragment was detached while the query ran.
                    if (!isAdded) return@runOnUiThread
                    adapter = MediaImageAdapter(context!!, list)
                    adapter.listener = (object: MediaItemListener{
                        override fun onClickMedia(message: Message) {
                            // Repeats the query's type filter before opening the file; a missing
                            // file is ignored.
                            if(message.fileType == "image" || message.fileType == "video"){
                                val file = File(message.filePathRef)
                                if(file.exists()){
                                    SharedPrefs.isGoingOutWithPermission = true

                                    FilesUtils.openFile(context!!, file.name, FilesUtils.getUriToFile(context!!, file))
                                }
                            }
                        }
                    })
                    binding.rvMedia.adapter = adapter
                    binding.rvMedia.isNestedScrollingEnabled = false
                }
            }, { realm.close() }, { realm.close() })
        } catch (e: Exception) {
            e.printStackTrace()
            MyFirebaseCrashlytics().recordException(e)
        }

        return binding.root
    }
}
