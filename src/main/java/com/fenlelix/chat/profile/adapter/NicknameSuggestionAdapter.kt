/*
 * Shows nickname suggestion strings in a RecyclerView, one row per entry. Each row's generated
 * binding receives its string through the suggestion variable, and the layout decides how that
 * string is drawn. Replacing suggestions does not redraw the list, so the caller must notify the
 * adapter.
 */
package com.fenlelix.chat.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.databinding.NicknameSuggestionListItemBinding

class NicknameSuggestionAdapter(
    var suggestions: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<NicknameSuggestionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = NicknameSuggestionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suggestion = suggestions[position]

        holder.bind(suggestion)
    }

    class ViewHolder(
        val binding: NicknameSuggestionListItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(suggestion: String) {
            // Setting a data-binding variable schedules the views to update on the next frame
            // rather than immediately.
            binding.suggestion = suggestion
        }
    }
}
