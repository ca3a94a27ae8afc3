/*
 * Stand-in for Realm (io.realm.DynamicRealmObject): one stored row during a migration, read and
 * written by field name. Whole numbers are kept as Long.
 */
package io.realm;

import java.util.Date;

public class DynamicRealmObject {

    private final Store.Row row;

    DynamicRealmObject(Store.Row row) {
        this.row = row;
    }

    /**
     * A field name the row lacks gives null here, and the setters add it as a new field, where
     * Realm throws IllegalArgumentException for a field name that does not exist.
     */
    public String getString(String fieldName) {
        return (String) row.values.get(fieldName);
    }

    public long getLong(String fieldName) {
        return ((Number) row.values.get(fieldName)).longValue();
    }

    public Date getDate(String fieldName) {
        return (Date) row.values.get(fieldName);
    }

    /** The linked row, or null. */
    public DynamicRealmObject getObject(String fieldName) {
        Object value = row.values.get(fieldName);
        return value == null ? null : new DynamicRealmObject((Store.Row) value);
    }

    public void set(String fieldName, Object value) {
        if (value instanceof DynamicRealmObject) value = ((DynamicRealmObject) value).row;
        else if (value instanceof Integer || value instanceof Short || value instanceof Byte) value = ((Number) value).longValue();
        row.values.put(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        row.values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        row.values.put(fieldName, (long) value);
    }

    public void setLong(String fieldName, long value) {
        row.values.put(fieldName, value);
    }
}
