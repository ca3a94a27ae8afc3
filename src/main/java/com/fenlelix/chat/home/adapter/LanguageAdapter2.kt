/*
 * Shows the same single-choice language list as LanguageAdapter, with its own row layout and
 * colours, and reports each tap to an optional listener. Construction loads LocaleHelper's list
 * and preselects the row matching the context's current language, otherwise row 0. A tap stores
 * the row's position and redraws all rows so only that row is bold and checked. It then passes the
 * tapped Language to onLanguageSelectListener if one is set. getSelected returns the Locale of the
 * stored row.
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
import com.fenlelix.chat.databinding.LanguageListItem2Binding
import com.fenlelix.chat.home.model.Language
import java.util.Locale

class LanguageAdapter2(var context: Context) : RecyclerView.Adapter<LanguageAdapter2.ViewHolder>() {

    private lateinit var languageList: MutableList<Language>
    private var lastSelection = 0

    /**
     * When null, taps still move the selection, but nobody is notified.
     */
    var onLanguageSelectListener: OnLanguageSelectListener? = null

    init {
        languageList = mutableListOf()
        languageList.clear()
        languageList.addAll(LocaleHelper.getLanguageList(context))

        // If codes repeat, the last matching entry wins.
        for ((pos, lang) in languageList.withIndex()) {
            if (LocaleHelper.getLanguage(context) == lang.language) {
                lastSelection = pos
            }
        }
    }

    fun getSelected(): Locale {
        return languageList[lastSelection].local
    }

    inner class ViewHolder(val binding: LanguageListItem2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(language: Language) {
            binding.tvItemName.text = language.name
            if (lastSelection == adapterPosition) {
                binding.tvItemName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.selectedTextColor2
                    )
                )
                binding.tvItemName.typeface = Typeface.DEFAULT_BOLD
                binding.rbItem.isChecked = true
            } else {
                binding.tvItemName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.unselectedTextColor2
                    )
                )
                binding.tvItemName.typeface = Typeface.DEFAULT
                binding.rbItem.isChecked = false
            }

            binding.root.setOnClickListener {
                lastSelection = adapterPosition
                notifyDataSetChanged()
                // Runs after lastSelection is updated, so a listener calling getSelected gets this
                // language's Locale.
                onLanguageSelectListener?.onLanguageSelected(language)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LanguageListItem2Binding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.language_list_item_2, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(languageList[position])
    }

    /**
     * Implement this and assign it to onLanguageSelectListener to receive row taps.
     */
    interface OnLanguageSelectListener{
        fun onLanguageSelected(langauge: Language)
    }
}
