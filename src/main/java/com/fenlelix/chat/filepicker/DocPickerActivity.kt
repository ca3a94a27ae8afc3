/*
 * Lists documents from shared storage and lets the user pick some of them, keeping the picks in
 * PickerManager.selectedFiles, which the builder fills before the screen starts. initView scans on
 * a background thread and swaps the result into docs on the UI thread; the adapter, fits and
 * select-all all read docs. Every change to the picks goes through PickerManager, then redraws the
 * rows, the count subtitle and the menu, whose select-all entry depends on the current picks.
 * finishWithResult sends the picks back as the activity result.
 */
package com.fenlelix.chat.filepicker

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.R
import com.fenlelix.chat.filepicker.models.sort.SortingTypes

import java.io.File
import java.util.ArrayList

/**
 * The document picker that FilePickerBuilder.pickFile starts: the documents found in shared storage
 * (outside hidden folders and Android/), in the order PickerManager.sortingType asks, picked with a
 * tap up to PickerManager.maxCount (a single pick returns at once). Done returns the picked paths
 * under FilePickerBuilder.KEY_SELECTED_DOCS.
 */
class DocPickerActivity : BaseFilePickerActivity() {
    private lateinit var listView: RecyclerView
    private lateinit var emptyView: TextView
    private lateinit var progressView: View
    /**
     * Empty until the background scan finishes, and only reassigned on the UI thread, where the
     * adapter reads it.
     */
    private var docs: List<File> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreate(savedInstanceState, R.layout.activity_file_picker)
    }

    override fun initView() {
        PickerManager.title?.let { supportActionBar?.title = it }
        listView = findViewById<RecyclerView>(R.id.picker_list)!!
        emptyView = findViewById<TextView>(R.id.picker_empty)!!
        progressView = findViewById<View>(R.id.picker_progress)!!
        emptyView.setText(R.string.picker_no_documents)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = DocAdapter()
        updateCount()
        // The storage root, the sorting and the doc support flag are read here on the UI thread
        // and handed to the thread as locals.
        val root = Environment.getExternalStorageDirectory()
        val sorting = PickerManager.sortingType
        val withDocs = PickerManager.docSupport
        Thread {
            // With doc support off nothing is scanned, so the empty text shows.
            val found = if (withDocs) findDocuments(root, sorting) else emptyList()
            runOnUiThread {
                // The scan can outlive the screen, so the views of a finishing or destroyed
                // activity are left alone.
                if (!isFinishing && !isDestroyed) {
                    docs = found
                    progressView.visibility = View.GONE
                    emptyView.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
                    listView.adapter?.notifyDataSetChanged()
                    // Rebuilds the menu, since select-all is only offered once docs is non-empty.
                    invalidateOptionsMenu()
                }
            }
        }.start()
    }

    private fun updateCount() {
        val count = PickerManager.selectedFiles.size
        // Picks against the limit, e.g. 2 picks with maxCount 5 gives "2/5"; a maxCount of 0 or
        // less shows only "2".
        supportActionBar?.subtitle =
            if (PickerManager.maxCount > 0) "$count/${PickerManager.maxCount}" else "$count"
    }

    private fun toggle(doc: File) {
        val path = doc.absolutePath
        // Tested first, so tapping an already picked document removes it even when maxCount is 1,
        // instead of finishing.
        if (PickerManager.isSelected(path)) {
            PickerManager.remove(path)
        } else if (PickerManager.maxCount == 1) {
            // A single pick replaces any earlier one and needs no Done.
            PickerManager.selectedFiles.clear()
            PickerManager.add(path)
            finishWithResult()
            return
        } else if (!PickerManager.add(path)) {
            Toast.makeText(
                this, getString(R.string.pix_limit_reached, PickerManager.maxCount), Toast.LENGTH_SHORT
            ).show()
            return
        }
        listView.adapter?.notifyDataSetChanged()
        updateCount()
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Select-all appears only when adding every unpicked document stays within the limit.
        if (PickerManager.enableSelectAll && docs.isNotEmpty() && fits()) {
            menu.add(Menu.NONE, MENU_SELECT_ALL, Menu.NONE, R.string.picker_select_all)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, R.string.picker_done)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    private fun fits(): Boolean {
        if (PickerManager.maxCount <= 0) return true
        // Example: maxCount 5, 2 picked, 4 documents listed with 1 of them picked gives more = 3,
        // and 2 + 3 = 5 fits; one more unpicked document would not.
        val more = docs.count { !PickerManager.isSelected(it.absolutePath) }
        return PickerManager.selectedFiles.size + more <= PickerManager.maxCount
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            MENU_DONE -> finishWithResult()
            MENU_SELECT_ALL -> {
                // Relies on fits, checked when the menu was built, to keep the total within
                // maxCount.
                docs.forEach { PickerManager.add(it.absolutePath) }
                listView.adapter?.notifyDataSetChanged()
                updateCount()
                invalidateOptionsMenu()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun finishWithResult() {
        val result = Intent()
        // Returns every pick, including paths preset by the builder, in a new ArrayList.
        result.putStringArrayListExtra(
            FilePickerBuilder.KEY_SELECTED_DOCS, ArrayList(PickerManager.selectedFiles)
        )
        setResult(RESULT_OK, result)
        finish()
    }

    private class Row(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! make a row layout that lacks one of these ids fail as soon as the holder is made.
         */
        val name: TextView = view.findViewById<TextView>(R.id.tv_doc_name)!!
        val size: TextView = view.findViewById<TextView>(R.id.tv_doc_size)!!
        val check: ImageView = view.findViewById<ImageView>(R.id.iv_doc_check)!!
    }

    private inner class DocAdapter : RecyclerView.Adapter<Row>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(
            LayoutInflater.from(this@DocPickerActivity).inflate(R.layout.item_picker_doc, parent, false)
        )

        override fun onBindViewHolder(holder: Row, position: Int) {
            val doc = docs[position]
            holder.name.text = doc.name
            // Short readable size; a file deleted since the scan reports length 0.
            holder.size.text = Formatter.formatShortFileSize(this@DocPickerActivity, doc.length())
            holder.check.setImageResource(
                if (PickerManager.isSelected(doc.absolutePath)) R.drawable.ic_circle_selected
                else R.drawable.ic_circle_unselected
            )
            // Set on every bind so the listener acts on the document now shown in this recycled
            // row.
            holder.itemView.setOnClickListener { toggle(doc) }
        }

        override fun getItemCount() = docs.size
    }

    companion object {
        private const val MENU_DONE = 1
        private const val MENU_SELECT_ALL = 2

        /**
         * Extensions of the documents listed: PDF, office files, text and archives.
         */
        private val DOC_EXTENSIONS = setOf(
            "pdf", "doc", "docx", "dot", "dotx", "xls", "xlsx", "csv", "ppt", "pptx", "pps", "ppsx",
            "txt", "rtf", "odt", "ods", "odp", "zip", "rar", "7z"
        )

        private fun findDocuments(root: File, sorting: SortingTypes): List<File> {
            val appData = File(root, "Android")
            // onEnter decides which directories are walked: the root always, then none whose name
            // starts with a dot and not root/Android. Files directly in the root are still listed.
            val found = root.walkTopDown()
                .onEnter { it == root || (!it.name.startsWith(".") && it != appData) }
                .filter { it.isFile && it.extension.lowercase() in DOC_EXTENSIONS }
                .toList()
            // Only name sorting, case-insensitive, changes the order; any other type keeps the
            // walk order.
            return when (sorting) {
                SortingTypes.name -> found.sortedBy { it.name.lowercase() }
                else -> found
            }
        }
    }
}
