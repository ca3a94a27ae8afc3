/*
 * Shows the app's languages as a single-choice list and remembers which row is chosen. On
 * construction it loads the list from LocaleHelper and preselects the row whose language code
 * equals the one LocaleHelper reports for the context. If nothing matches, row 0 stays selected.
 * Tapping a row moves the selection and redraws every row, so only one row is bold, in the
 * selected colour and checked. Callers read the result through getSelected.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.LanguageListItemBinding
import com.fenlelix.chat.home.model.Language
import java.util.Locale

class LanguageAdapter(var context: Context) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    private lateinit var languageList: MutableList<Language>
    /**
     * Index into languageList of the chosen row.
     */
    private var lastSelection = 0

    init {
        languageList = mutableListOf()
        languageList.clear()
        languageList.addAll(LocaleHelper.getLanguageList(context))

        // The loop does not stop at the first match, so if codes repeat, the last matching entry
        // is preselected.
        for ((pos, lang) in languageList.withIndex()) {
            if (LocaleHelper.getLanguage(context) == lang.language) {
                lastSelection = pos
            }
        }
    }

    /**
     * Reads the stored index, so the list must hold at least one entry.
     */
    fun getSelected(): Locale {
        return languageList[lastSelection].local
    }

    inner class ViewHolder(val binding: LanguageListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(language: Language) {
            binding.tvItemName.text = language.name

            // Compares with the holder's current position, so recycled holders are restyled
            // correctly.
            if (lastSelection == adapterPosition) {
                binding.tvItemName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.selectedTextColor1
                    )
                )
                binding.tvItemName.typeface = Typeface.DEFAULT_BOLD
                binding.rbItem.isChecked = true
            } else {
                binding.tvItemName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.unselectedTextColor1
                    )
                )
                binding.tvItemName.typeface = Typeface.DEFAULT
                binding.rbItem.isChecked = false
            }

            binding.root.setOnClickListener {
                lastSelection = adapterPosition
                // A full rebind is what clears the styling of the previously selected row.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LanguageListItemBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.language_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(languageList[position])
    }
}
