package com.fenlelix.chat.pix.interfaces;

/**
 * Implemented per list to return the section title for an item position.
 */
public interface SectionIndexer {

    /**
     * Get the title that identifies a section
     */
    public String getSectionText(int position);
}
