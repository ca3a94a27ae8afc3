/*
 * Stand-in for Realm (io.realm.RealmObjectSchema): changes to one class of the file being migrated,
 * applied to its rows at once. A new field starts at 0 or false when its type is primitive (int.class,
 * long.class, boolean.class ...), otherwise null; a new list field starts empty.
 */
package io.realm;

import java.util.ArrayList;

public class RealmObjectSchema {

    private final Store.RawTable table;

    RealmObjectSchema(Store.RawTable table) {
        this.table = table;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Object initial = null;
        if (fieldType == boolean.class) initial = false;
        else if (fieldType == float.class || fieldType == double.class) initial = 0.0;
        else if (fieldType.isPrimitive()) initial = 0L;
        for (Store.Row row : table.rows) row.values.put(fieldName, initial);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        for (Store.Row row : table.rows) row.values.put(fieldName, new ArrayList<>());
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        for (Store.Row row : table.rows) row.values.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        for (Store.Row row : table.rows) {
            if (row.values.containsKey(currentFieldName)) row.values.put(newFieldName, row.values.remove(currentFieldName));
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Store.Row row : table.rows) function.apply(new DynamicRealmObject(row));
        return this;
    }
}
