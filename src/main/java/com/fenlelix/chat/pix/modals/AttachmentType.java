/*
 * Enumerates the three attachment kinds IMG, VID and DOC as distinct constants.
 */
package com.fenlelix.chat.pix.modals;

public enum AttachmentType {
    IMG,
    VID,
    DOC
}
