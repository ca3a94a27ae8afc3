/*
 * Shows a dialog that edits one text value and passes the result to a caller-supplied listener
 * when Save is tapped. newInstance stores the title, starting text, length limit and flags in the
 * arguments bundle, and sets the listener as a plain field. onCreateView reads those arguments
 * back to set up the input field. The Save handler checks the mandatory flag before it calls
 * saveValue and closes the dialog.
 */
package com.fenlelix.chat.profile.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.FragmentEditValueDialougBinding

class EditValueDialougFragment : DialogFragment() {


    lateinit var binding : FragmentEditValueDialougBinding

    lateinit var mListener: EditValueListener

    var maxLength = 0
    var mandatory = false
    var singleLine = false

    companion object {
        /**
         * Only this factory sets mListener, so a fragment built any other way dismisses itself in
         * onCreate.
         */
        fun newInstance(
                title: String?,
                enterValue: String?,
                listener: EditValueListener, maxLength : Int,
                mandatory : Boolean = false,
                singleLine : Boolean = false
        ): EditValueDialougFragment {
            val fragment = EditValueDialougFragment()
            val arg = Bundle()
            arg.putString(ARG_TITLE, title);
            arg.putString(ARG_DEFAULT_VALUE, enterValue)
            arg.putInt(ARG_MAX_LENGTH, maxLength)
            arg.putBoolean(ARG_MANDATORY, mandatory)
            arg.putBoolean(ARG_SINGLE_LINE, singleLine)
            fragment.arguments = arg
            fragment.mListener = listener
            return fragment
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation): the listener is not restored, so the dialog closes
        // before anything is typed into it that Save could not hand on.
        if (!this::mListener.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_value_dialoug, container, false)

        maxLength = arguments!!.getInt(ARG_MAX_LENGTH)
        mandatory = arguments!!.getBoolean(ARG_MANDATORY)
        singleLine = arguments!!.getBoolean(ARG_SINGLE_LINE)
        // The limit applies to typed text and to the setText below, so order matters: with
        // maxLength 5 and a starting value "abcdefg", the field shows "abcde". A maxLength of 0
        // leaves nothing that can be entered.
        val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.etEnteredData.filters = filters
        binding.etEnteredData.setText(arguments?.getString(ARG_DEFAULT_VALUE))


        // When singleLine is false, nothing is set here and the layout's own line and input
        // settings stay in effect.
        if(singleLine) {
            binding.etEnteredData.maxLines = 1
            binding.etEnteredData.inputType = InputType.TYPE_CLASS_TEXT
        }

        binding.tvTitle.text = arguments?.getString(ARG_TITLE)

        binding.tvSave.setOnClickListener {
            // The listener is not restored when the fragment is recreated
            if (this::mListener.isInitialized) {
                val listener = mListener
                // The mandatory check rejects only an empty string, so a value of " " passes and
                // is saved.
                if (mandatory) {
                    if (binding.etEnteredData.text.toString().isEmpty()) {
                        binding.etEnteredData.error = getString(R.string.enter_valid_data)
                    } else {
                        listener.saveValue(binding.etEnteredData.text.toString())
                        dismiss()
                    }
                } else {
                    listener.saveValue(binding.etEnteredData.text.toString())
                    dismiss()
                }
            } else {
                dismiss()
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }


        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // The let skips this when there is no dialog; when there is one, its window fills the
        // screen width and is as tall as its content.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    }

    /**
     * saveValue gets the raw text of the field, and the dialog closes right after the call.
     */
    interface EditValueListener {
        fun saveValue(newValue: String)
    }
}
