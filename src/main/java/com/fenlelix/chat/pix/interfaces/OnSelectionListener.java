/*
 * Callback for a tap or long-press on an attachment, passing the attachment, its view and
 * position.
 */
package com.fenlelix.chat.pix.interfaces;

import android.view.View;

import com.fenlelix.chat.pix.modals.Attachment;

public interface OnSelectionListener {
    public void onClick(Attachment attachment, View view, int position);

    public void onLongClick(Attachment attachment, View view, int position);
}
