package com.fenlelix.chat.filepicker.models.sort;

/**
 * Order of the document picker's list: by file name (case-insensitive), or as found (none).
 * A Java enum so that the entry called name does not meet Kotlin's Enum.name property.
 */
public enum SortingTypes {
    name,
    none
}
