/*
 * Shows a bottom-sheet menu for choosing what to attach: camera, gallery, document or contact,
 * plus a cancel button. Each choice calls the matching AttachmentBottomSheetListener method, if a
 * listener was set, and then closes the sheet, so the host only has to start its own flow. The
 * contact row is shown only when SharedPrefs.userLevel is 1, 2 or 3. Hosts create the sheet
 * through newInstance, which sets the listener before the sheet is shown.
 */
package com.fenlelix.chat.userChat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.databinding.AttchmentMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AttachmentBottomSheet : BottomSheetDialogFragment() {
    var userlevel: Int = -1
    interface AttachmentBottomSheetListener {
        fun onCameraSelected()
        fun onGallerySelected()
        fun onContactSelected()
        fun onDocumentSelected()
    }

    /**
     * Assigned only by newInstance. The click handlers test isInitialized, so a sheet built
     * another way still closes on tap but reports nothing instead of throwing. For example, the
     * system may rebuild the fragment when it is restored.
     */
    lateinit var listener: AttachmentBottomSheetListener
    lateinit var binding: AttchmentMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.attchment_menu,
                container, false)


        binding.menuCamera.setOnClickListener {
            if (::listener.isInitialized) listener.onCameraSelected()
            dismiss()
        }

        binding.menuGallery.setOnClickListener {
            if (::listener.isInitialized) listener.onGallerySelected()
            dismiss()
        }

        binding.menuDoc.setOnClickListener {
            if (::listener.isInitialized) listener.onDocumentSelected()
            dismiss()
        }

        binding.menuContact.setOnClickListener {
            if (::listener.isInitialized) listener.onContactSelected()
            dismiss()
        }

        // Contact sharing is only offered to user levels 1 to 3
        val userLevel = SharedPrefs.userLevel
        binding.menuContact.visibility = if(userLevel == 1 || userLevel == 2 || userLevel == 3) View.VISIBLE else View.GONE

        binding.bntCancel.setOnClickListener {
            dismiss()

        }


        return binding.root
    }

    companion object {

        val TAG = "ActionBottomDialog"

        /**
         * The listener is stored straight in the field, not in the fragment arguments, so it lasts
         * only as long as this instance.
         */
        fun newInstance(listener: AttachmentBottomSheetListener, userlevel:Int=-1): BottomSheetDialogFragment {
            val fragment = AttachmentBottomSheet()
            fragment.listener = listener
            return fragment
        }
    }
}
