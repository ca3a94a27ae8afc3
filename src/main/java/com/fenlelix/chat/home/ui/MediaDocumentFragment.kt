/*
 * Lists the document messages of one chat room. newInstance stores the room identity in the
 * arguments, and onCreateView reads it back and queries Realm in an async transaction. It keeps
 * messages in that room that are not deleted, not deleted by the user, have a file URI and have
 * fileType "docs". Results are copied out of Realm so they stay usable after the instance closes.
 * The adapter is then built on the UI thread, and tapping an item opens the local file at
 * filePathRef if it exists.
 */
package com.fenlelix.chat.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.databinding.FragmentMediaDocumentBinding
import com.fenlelix.chat.home.adapter.MediaDocumentAdapter
import com.fenlelix.chat.home.adapter.MediaItemListener
import com.fenlelix.chat.home.model.Message
import io.realm.Realm
import java.io.File

class MediaDocumentFragment : Fragment() {

    lateinit var binding: FragmentMediaDocumentBinding
    lateinit var adapter: MediaDocumentAdapter

    companion object {
        fun newInstance(identity: String?): Fragment {
            val fragment = MediaDocumentFragment()
            val arg = Bundle()
            arg.putString("chatroomIdentity", identity)
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_document, container, false)

        binding.rvDoc.layoutManager = LinearLayoutManager(context)

        // Relies on the arguments set by newInstance; a fragment created without them throws here.
        val chatroomIdentity = arguments!!.getString("chatroomIdentity")

        val realm = Realm.getDefaultInstance()
        // The Realm opened above is closed in both the success and the error callback.
        realm.executeTransactionAsync({
            var list = it.copyFromRealm(it.where(Message::class.java)
                .equalTo("chatRoom.identity", chatroomIdentity)
                .notEqualTo("isDeleted", true)
                .notEqualTo("isDeletedByMe", true)
                .isNotNull("fileUri")
                .equalTo("fileType", "docs")
                .findAll())

            // The transaction body runs off the main thread, so the adapter is set up through
            // runOnUiThread. Nothing happens if there is no activity, or if the fragment is no
            // longer added by then.
            activity?.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                adapter = MediaDocumentAdapter(context!!, list)
                adapter.listener = (object: MediaItemListener{
                    override fun onClickMedia(message: Message) {
                        if(message.fileType == "docs"){
                            val file = File(message.filePathRef)
                            // A file missing on disk is ignored without any message.
                            if(file.exists()){
                                SharedPrefs.isGoingOutWithPermission = true

                                FilesUtils.openFile(context!!, file.name, FilesUtils.getUriToFile(context!!, file))
                            }
                        }
                    }
                })
                binding.rvDoc.adapter = adapter
                binding.rvDoc.isNestedScrollingEnabled = false
            }
        }, { realm.close() }, { realm.close() })

        return binding.root
    }
}
