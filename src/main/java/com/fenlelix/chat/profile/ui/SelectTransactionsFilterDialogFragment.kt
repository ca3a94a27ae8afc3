/*
 * Shows a bottom-anchored dialog where the user toggles three transaction status filters
 * (successful, pending, failed) and returns the ones chosen. newInstance puts the current
 * selection into the arguments and keeps the listener in a field. onCreateView sets each button
 * from those arguments and makes each row flip its button. Apply gathers the checked statuses,
 * passes them to a listener and dismisses. onStart then stretches the dialog to full width.
 */
package com.fenlelix.chat.profile.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.FragmentSelectTransactionsFilterDialogBinding

class SelectTransactionsFilterDialogFragment : DialogFragment() {
    lateinit var binding: FragmentSelectTransactionsFilterDialogBinding
    /**
     * Only newInstance sets this, and it is not in the arguments, so a fragment the framework
     * recreates has it uninitialized; Apply checks isInitialized before using it.
     */
    lateinit var mListener: SelectTransactionsFilterListener

    companion object {
        const val FILTER_LIST = "filterList"

        fun newInstance(
            filterList: List<String>, listener: SelectTransactionsFilterListener
        ): SelectTransactionsFilterDialogFragment {
            val dialogFragment = SelectTransactionsFilterDialogFragment()
            val args = Bundle()
            // Copied into an ArrayList because putStringArrayList takes only that type; the
            // caller's list is not kept.
            args.putStringArrayList(FILTER_LIST, ArrayList(filterList))
            dialogFragment.arguments = args
            dialogFragment.mListener = listener
            return dialogFragment
        }

        const val FILTER_SUCCESSFUL = "successful"
        const val FILTER_PENDING = "pending"
        const val FILTER_FAILED = "failed"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // ColorDrawable(0) is a fully transparent colour, so only the inflated layout's own
        // background shows at the bottom of the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_select_transactions_filter_dialog, container, false
            )
        binding.ivClose.setOnClickListener { dismiss() }
        // With no arguments or no list this is empty, so all three buttons start unchecked.
        val filterSelectedList =
            arguments?.getStringArrayList(FILTER_LIST)?.toMutableList() ?: mutableListOf()
        binding.rbSuccessful.isChecked = filterSelectedList.contains(FILTER_SUCCESSFUL)
        // Tapping anywhere on the row flips the button, and each status flips on its own, so the
        // buttons act as independent toggles.
        binding.lySuccessful.setOnClickListener {
            binding.rbSuccessful.isChecked = !binding.rbSuccessful.isChecked
        }
        binding.rbPending.isChecked = filterSelectedList.contains(FILTER_PENDING)
        binding.lyPending.setOnClickListener { binding.rbPending.isChecked = !binding.rbPending.isChecked }
        binding.rbFailed.isChecked = filterSelectedList.contains(FILTER_FAILED)
        binding.lyFailed.setOnClickListener { binding.rbFailed.isChecked = !binding.rbFailed.isChecked }
        binding.btnApply.setOnClickListener {
            // Statuses are added in a fixed order, not the order they were tapped; with pending
            // and failed checked the list is ["pending", "failed"], and with none checked an empty
            // list is still delivered.
            val list = ArrayList<String>()
            if (binding.rbSuccessful.isChecked) {
                list.add(FILTER_SUCCESSFUL)
            }
            if (binding.rbPending.isChecked) {
                list.add(FILTER_PENDING)
            }
            if (binding.rbFailed.isChecked) {
                list.add(FILTER_FAILED)
            }
            // Falls back to the parent fragment and then the activity if either implements the
            // interface; if neither does, the selection is dropped and the dialog still closes.
            if (::mListener.isInitialized) {
                mListener.filterSelected(list)
            } else {
                (parentFragment as? SelectTransactionsFilterListener
                    ?: activity as? SelectTransactionsFilterListener)?.filterSelected(list)
            }
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Set after super.onStart, once the dialog is shown, so the window spans the screen width
        // and is as tall as its content.
        dialog?.let { it.window!!.setLayout(width, height) }
    }

    interface SelectTransactionsFilterListener {
        fun filterSelected(selectedFilterList: List<String>)
    }
}
