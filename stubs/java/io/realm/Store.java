/*
 * Stand-in for Realm (io.realm): the object store behind the Realm instances of one configuration.
 * Written from the app's callers, not from Realm's source.
 *
 * The store holds the app's own model objects (the "managed" ones), one table per model class, named
 * by the class's simple name as Realm does. The app mutates those objects inside write transactions;
 * at each commit the store looks at every object (links to unmanaged objects are copied in, links to
 * deleted ones dropped), works out which objects changed, writes the whole store to the
 * configuration's file and tells the Realm instances, which call their listeners on their loopers.
 * Cancelling a transaction puts back the values of the last commit.
 *
 * File format (JSON, UTF-8):
 *   {"schemaVersion": 27,
 *    "tables": {"Author": {"class": "com.example.Author",
 *                          "rows": [{"localAuthorId": 1, "authourName": "x", ...}, ...]}, ...}}
 * A value is null, a string, a number, a boolean, {"date": epochMillis}, a link
 * {"link": "ChatRoom", "row": 3} (index in that table's rows) or an array of values (RealmList).
 * When a file with an older schemaVersion is opened, the configuration's RealmMigration runs on these
 * rows (DynamicRealm) before they become objects; fields missing from a row keep the value the
 * class's no-argument constructor gives.
 */
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

final class Store {

    /** Open stores by file path; a store is dropped when its last Realm instance closes. */
    private static final Map<String, Store> OPEN = new HashMap<>();

    final String path;
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Realm> instances = new ArrayList<>();
    private final File file;
    private final long schemaVersion;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    /** Field values of every object at the last commit, in the order of {@link #fields}. */
    private IdentityHashMap<Object, Object[]> committed = new IdentityHashMap<>();
    private Map<String, List<Object>> committedRows = new HashMap<>();
    volatile long version;
    private boolean closed;

    private Store(RealmConfiguration config) {
        this.path = config.path;
        this.file = new File(config.path);
        this.schemaVersion = config.schemaVersion;
    }

    static Store open(RealmConfiguration config) {
        synchronized (OPEN) {
            Store store = OPEN.get(config.path);
            if (store == null) {
                store = new Store(config);
                store.load(config);
                OPEN.put(config.path, store);
            }
            return store;
        }
    }

    /** Called when one of its Realm instances is closed for good. */
    void detach(Realm realm) {
        synchronized (OPEN) {
            synchronized (this) {
                instances.remove(realm);
                if (instances.isEmpty()) {
                    closed = true;
                    OPEN.remove(path);
                }
            }
        }
    }

    // ---------------------------------------------------------------- tables and objects

    static final class Table {
        final String name;
        Class<?> type;
        final List<Object> rows = new ArrayList<>();
        final Set<Object> index = Collections.newSetFromMap(new IdentityHashMap<>());

        Table(String name) {
            this.name = name;
        }
    }

    private Table table(Class<?> type) {
        Table table = tables.get(type.getSimpleName());
        if (table == null) {
            table = new Table(type.getSimpleName());
            tables.put(table.name, table);
        }
        table.type = type;
        return table;
    }

    synchronized boolean holds(Object object) {
        if (closed || object == null) return false;
        Table table = tables.get(object.getClass().getSimpleName());
        return table != null && table.index.contains(object);
    }

    /**
     * The rows of a type as of a commit: a thread reading while another one is in a write transaction
     * waits for it to end, so it never meets that transaction's half-made objects and lists.
     */
    List<Object> rows(Class<?> type) {
        // Realm readers never wait for a writer, because each reads its own snapshot. Here a
        // reader on another thread blocks on the write lock until the writer commits or cancels,
        // so a long transaction stalls reads on every other thread. The lock is released at once,
        // so the reader does not hold it while copying the rows.
        if (!writeLock.isHeldByCurrentThread()) {
            writeLock.lock();
            writeLock.unlock();
        }
        synchronized (this) {
            return new ArrayList<>(table(type).rows);
        }
    }

    private void add(Table table, Object object) {
        table.rows.add(object);
        table.index.add(object);
        manage(object);
        changed();
    }

    /**
     * Realm drops a deleted object from every list and link that points to it at once. Here those
     * lists and link fields still hold the deleted object until commit, where sweep drops it.
     * Until then, a query in the same transaction can still reach the object through a link path.
     */
    synchronized void remove(Object object) {
        Table table = tables.get(object.getClass().getSimpleName());
        if (table == null || !table.index.remove(object)) return;
        for (int i = 0; i < table.rows.size(); i++) {
            if (table.rows.get(i) == object) {
                table.rows.remove(i);
                break;
            }
        }
        changed();
    }

    synchronized void clear(Class<?> type) {
        Table table = table(type);
        table.rows.clear();
        table.index.clear();
        changed();
    }

    synchronized void clearAll() {
        for (Table table : tables.values()) {
            table.rows.clear();
            table.index.clear();
        }
        changed();
    }

    /** Marks the object and its lists as belonging to this store; lists are never null, as in Realm. */
    private void manage(Object object) {
        if (object instanceof RealmObject) ((RealmObject) object).store = this;
        for (Field field : fields(object.getClass())) {
            if (!RealmList.class.isAssignableFrom(field.getType())) continue;
            RealmList<?> list = (RealmList<?>) get(field, object);
            if (list == null) {
                list = new RealmList<>();
                set(field, object, list);
            }
            list.store = this;
        }
    }

    /** A structural change: results re-evaluate, those of this thread's Realm at once. */
    private void changed() {
        version++;
        Realm realm = Realm.cached(path);
        if (realm != null) realm.seen = version;
    }

    // ---------------------------------------------------------------- writes

    synchronized <E> E create(Class<E> type, boolean withKey, Object key) {
        Field pk = primaryKey(type);
        if (pk == null && withKey) {
            throw new IllegalStateException(type.getSimpleName() + " has no primary key defined");
        }
        if (pk != null && !withKey) {
            throw new IllegalStateException(type.getSimpleName()
                    + " has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        Table table = table(type);
        if (pk != null && find(table, pk, key) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + table.name);
        }
        E object = newInstance(type);
        if (pk != null) set(pk, object, convert(key, pk.getType(), null, null));
        add(table, object);
        return object;
    }

    /**
     * copyToRealm / copyToRealmOrUpdate / insert / insertOrUpdate: the managed object for an unmanaged one,
     * a deep copy (or, with update, the stored object of the same primary key brought up to date).
     */
    synchronized Object adopt(Object object, boolean update, IdentityHashMap<Object, Object> seen) {
        if (object == null || holds(object)) return object;
        Object done = seen.get(object);
        if (done != null) return done;
        Class<?> type = object.getClass();
        Table table = table(type);
        Field pk = primaryKey(type);
        Object target = null;
        if (pk != null) {
            target = find(table, pk, get(pk, object));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(pk, object)
                        + " in " + table.name);
            }
        }
        if (target == null) {
            target = newInstance(type);
            add(table, target);
        }
        seen.put(object, target);
        for (Field field : fields(type)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                set(field, target, adopt(value, update, seen));
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object item : (RealmList<?>) value) {
                    items.add(item instanceof RealmModel ? adopt(item, update, seen) : item);
                }
                fill(field, target, value, items);
            } else {
                set(field, target, value instanceof Date ? new Date(((Date) value).getTime()) : value);
            }
        }
        manage(target);
        return target;
    }

    /** createOrUpdateAllFromJson: JSON keys are field names; linked objects in the JSON are copied in. */
    synchronized void fromJson(Class<?> type, JsonArray array) {
        Gson gson = new Gson();
        Table table = table(type);
        Field pk = primaryKey(type);
        for (JsonElement element : array) {
            JsonObject json = element.getAsJsonObject();
            Object object = null;
            // Realm's createOrUpdateAllFromJson throws IllegalArgumentException for a class
            // without a primary key. Here such a class, or a JSON element without the key, always
            // creates a new object. A JSON null on a primitive field is skipped, leaving the old
            // value, where Realm throws.
            if (pk != null && json.has(pk.getName())) {
                object = find(table, pk, gson.fromJson(json.get(pk.getName()), pk.getGenericType()));
            }
            boolean created = object == null;
            if (created) object = newInstance(type);
            for (Field field : fields(type)) {
                if (!json.has(field.getName())) continue;
                Object value = gson.fromJson(json.get(field.getName()), field.getGenericType());
                if (value != null || !field.getType().isPrimitive()) set(field, object, value);
            }
            if (created) add(table, object);
            sweep(object);
        }
    }

    /** Puts the items into the target's list in place (so a managed list stays the same object). */
    @SuppressWarnings("unchecked")
    private void fill(Field field, Object target, Object source, List<Object> items) {
        RealmList<Object> list = (RealmList<Object>) get(field, target);
        if (list == null || list == source) {
            list = new RealmList<>();
            set(field, target, list);
        }
        list.clear();
        list.addAll(items);
    }

    private Object find(Table table, Field pk, Object key) {
        for (Object row : table.rows) {
            if (same(get(pk, row), key, false)) return row;
        }
        return null;
    }

    /** copyFromRealm: a detached deep copy; objects met twice are copied once. */
    static Object copyOut(Object object, IdentityHashMap<Object, Object> copies) {
        if (object == null) return null;
        Object copy = copies.get(object);
        if (copy != null) return copy;
        copy = newInstance(object.getClass());
        copies.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copyOut(value, copies);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmModel ? copyOut(item, copies) : item);
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            set(field, copy, value);
        }
        return copy;
    }

    // ---------------------------------------------------------------- commit and rollback

    /** Ends a write transaction: returns the objects that were added, changed or deleted. */
    synchronized Set<Object> commit() {
        // Realm copies an unmanaged object into the store as soon as it is set on a managed
        // object's field or list. Here the field keeps the app's own unmanaged instance until this
        // sweep. The sweep adopts it, updating any stored object with the same primary key, so
        // after commit the field holds a different instance.
        for (Table table : new ArrayList<>(tables.values())) {
            for (Object object : new ArrayList<>(table.rows)) sweep(object);
        }
        IdentityHashMap<Object, Object[]> now = snapshot();
        Set<Object> changes = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map.Entry<Object, Object[]> entry : now.entrySet()) {
            Object[] before = committed.get(entry.getKey());
            if (before == null || !Arrays.equals(before, entry.getValue())) changes.add(entry.getKey());
        }
        for (Object object : committed.keySet()) {
            if (!now.containsKey(object)) changes.add(object);
        }
        committed = now;
        committedRows = new HashMap<>();
        for (Table table : tables.values()) committedRows.put(table.name, new ArrayList<>(table.rows));
        try {
            // Unlike Realm's own file format, the whole store is written again as JSON on every
            // commit, so commit time grows with the size of the store, not with the size of the
            // change. Writing to the temporary file and then moving it over the old one leaves the
            // previous file whole if the write fails.
            File tmp = new File(path + ".tmp");
            write(tmp);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + path, e);
        }
        changed();
        return changes;
    }

    /**
     * Links to unmanaged objects are copied in (updating the stored object of the same primary key);
     * links to deleted objects are dropped, as Realm does.
     */
    private void sweep(Object object) {
        IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                Object link = link(value, seen);
                if (link != value) set(field, object, link);
            } else if (value instanceof RealmList) {
                @SuppressWarnings("unchecked")
                RealmList<Object> list = (RealmList<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    if (!(item instanceof RealmModel)) continue;
                    Object link = link(item, seen);
                    if (link == null) list.remove(i--);
                    else if (link != item) list.set(i, link);
                }
            }
        }
        manage(object);
    }

    private Object link(Object value, IdentityHashMap<Object, Object> seen) {
        if (holds(value)) return value;
        if (value instanceof RealmObject && ((RealmObject) value).store == this) return null;
        return adopt(value, true, seen);
    }

    /** cancelTransaction: every object, list and table back to the last commit. */
    synchronized void rollback() {
        for (Map.Entry<Object, Object[]> entry : committed.entrySet()) {
            Object object = entry.getKey();
            List<Field> fields = fields(object.getClass());
            Object[] values = entry.getValue();
            for (int i = 0; i < values.length; i++) {
                Object value = values[i];
                if (value instanceof ListState) {
                    ListState state = (ListState) value;
                    state.list.clear();
                    state.list.addAll(state.items);
                    value = state.list;
                } else if (value instanceof Date) {
                    value = new Date(((Date) value).getTime());
                }
                set(fields.get(i), object, value);
            }
        }
        for (Table table : tables.values()) {
            table.rows.clear();
            table.index.clear();
            List<Object> rows = committedRows.get(table.name);
            if (rows == null) continue;
            table.rows.addAll(rows);
            table.index.addAll(rows);
        }
        changed();
    }

    /** A list field at a commit: the list object and its items. */
    private static final class ListState {
        final RealmList<Object> list;
        final List<Object> items;

        @SuppressWarnings("unchecked")
        ListState(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.items = new ArrayList<>(list);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListState && ((ListState) other).list == list
                    && ((ListState) other).items.equals(items);
        }

        @Override
        public int hashCode() {
            return items.hashCode();
        }
    }

    private IdentityHashMap<Object, Object[]> snapshot() {
        IdentityHashMap<Object, Object[]> all = new IdentityHashMap<>();
        for (Table table : tables.values()) {
            for (Object object : table.rows) {
                List<Field> fields = fields(object.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object value = get(fields.get(i), object);
                    if (value instanceof RealmList) value = new ListState((RealmList<?>) value);
                    else if (value instanceof Date) value = new Date(((Date) value).getTime());
                    values[i] = value;
                }
                all.put(object, values);
            }
        }
        return all;
    }

    /** Whether a commit's changes concern this object: itself or an object it links to. */
    static boolean touches(Object object, Set<Object> changes) {
        if (changes.contains(object)) return true;
        if (object == null) return false;
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel && changes.contains(value)) return true;
            if (value instanceof RealmList) {
                for (Object item : (RealmList<?>) value) {
                    if (changes.contains(item)) return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- the file

    synchronized void write(File target) throws IOException {
        IdentityHashMap<Object, Integer> rowOf = new IdentityHashMap<>();
        for (Table table : tables.values()) {
            for (int i = 0; i < table.rows.size(); i++) rowOf.put(table.rows.get(i), i);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(target), StandardCharsets.UTF_8);
             JsonWriter json = new JsonWriter(out)) {
            json.beginObject();
            json.name("schemaVersion").value(schemaVersion);
            json.name("tables").beginObject();
            for (Table table : tables.values()) {
                json.name(table.name).beginObject();
                json.name("class").value(table.type == null ? null : table.type.getName());
                json.name("rows").beginArray();
                for (Object row : table.rows) {
                    json.beginObject();
                    for (Field field : fields(row.getClass())) {
                        json.name(field.getName());
                        writeValue(json, get(field, row), rowOf);
                    }
                    json.endObject();
                }
                json.endArray();
                json.endObject();
            }
            json.endObject();
            json.endObject();
        }
    }

    private static void writeValue(JsonWriter json, Object value, IdentityHashMap<Object, Integer> rowOf)
            throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Date) {
            json.beginObject().name("date").value(((Date) value).getTime()).endObject();
        } else if (value instanceof RealmModel) {
            Integer row = rowOf.get(value);
            if (row == null) json.nullValue();
            else json.beginObject().name("link").value(value.getClass().getSimpleName()).name("row").value(row).endObject();
        } else if (value instanceof List) {
            json.beginArray();
            for (Object item : (List<?>) value) writeValue(json, item, rowOf);
            json.endArray();
        } else {
            throw new IllegalStateException("Field type not supported: " + value.getClass().getName());
        }
    }

    /** The file as rows of values (what a migration sees). */
    static final class Raw {
        long schemaVersion;
        final Map<String, RawTable> tables = new LinkedHashMap<>();
    }

    static final class RawTable {
        final String name;
        final String className;
        final List<Row> rows = new ArrayList<>();

        RawTable(String name, String className) {
            this.name = name;
            this.className = className;
        }
    }

    /** One stored object: field name to value; a link is the linked Row, a list an ArrayList. */
    static final class Row {
        final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    }

    /** A link read from the file, before the rows it points to exist. */
    private static final class Link {
        final String table;
        final int row;

        Link(String table, int row) {
            this.table = table;
            this.row = row;
        }
    }

    private void load(RealmConfiguration config) {
        try {
            if (!file.exists()) {
                File dir = file.getParentFile();
                if (dir != null) dir.mkdirs();
                write(file);
                return;
            }
            Raw raw = read(file);
            // Realm throws IllegalArgumentException when the configuration's schema version is
            // lower than the file's. Here that file opens without error and is written back with
            // the lower version. An older file opened with no migration also loads without
            // RealmMigrationNeededException: its rows are used as they are, and fields they lack
            // keep the constructor's value.
            boolean migrated = raw.schemaVersion < config.schemaVersion && config.migration != null;
            if (migrated) config.migration.migrate(new DynamicRealm(raw), raw.schemaVersion, config.schemaVersion);
            materialize(raw);
            committed = snapshot();
            for (Table table : tables.values()) committedRows.put(table.name, new ArrayList<>(table.rows));
            if (raw.schemaVersion != config.schemaVersion) write(file);
        } catch (IOException e) {
            throw new IllegalStateException("Could not open " + path, e);
        }
    }

    private static Raw read(File file) throws IOException {
        JsonObject root;
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        Raw raw = new Raw();
        raw.schemaVersion = root.get("schemaVersion").getAsLong();
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("tables").entrySet()) {
            JsonObject table = entry.getValue().getAsJsonObject();
            JsonElement className = table.get("class");
            RawTable rawTable = new RawTable(entry.getKey(), className.isJsonNull() ? null : className.getAsString());
            for (JsonElement element : table.getAsJsonArray("rows")) {
                Row row = new Row();
                for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                    row.values.put(field.getKey(), decode(field.getValue()));
                }
                rawTable.rows.add(row);
            }
            raw.tables.put(rawTable.name, rawTable);
        }
        for (RawTable table : raw.tables.values()) {
            for (Row row : table.rows) {
                for (Map.Entry<String, Object> field : row.values.entrySet()) {
                    field.setValue(resolve(field.getValue(), raw));
                }
            }
        }
        return raw;
    }

    private static Object decode(JsonElement element) {
        if (element.isJsonNull()) return null;
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) list.add(decode(item));
            return list;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("date")) return new Date(object.get("date").getAsLong());
            return new Link(object.get("link").getAsString(), object.get("row").getAsInt());
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        String number = primitive.getAsString();
        if (number.contains(".") || number.contains("e") || number.contains("E")) return Double.valueOf(number);
        return Long.valueOf(number);
    }

    private static Object resolve(Object value, Raw raw) {
        if (value instanceof Link) {
            Link link = (Link) value;
            RawTable table = raw.tables.get(link.table);
            return table == null || link.row >= table.rows.size() ? null : table.rows.get(link.row);
        }
        if (value instanceof List) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) list.set(i, resolve(list.get(i), raw));
        }
        return value;
    }

    /** Rows become instances of the app's classes (tables whose class is unknown stay empty). */
    private void materialize(Raw raw) {
        IdentityHashMap<Row, Object> objects = new IdentityHashMap<>();
        Map<RawTable, Class<?>> types = new LinkedHashMap<>();
        for (RawTable rawTable : raw.tables.values()) {
            if (rawTable.className == null) {
                tables.put(rawTable.name, new Table(rawTable.name));
                continue;
            }
            Class<?> type;
            try {
                type = Class.forName(rawTable.className, true, Store.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            types.put(rawTable, type);
            Table table = table(type);
            for (Row row : rawTable.rows) {
                Object object = newInstance(type);
                objects.put(row, object);
                table.rows.add(object);
                table.index.add(object);
            }
        }
        for (Map.Entry<RawTable, Class<?>> entry : types.entrySet()) {
            for (Row row : entry.getKey().rows) {
                Object object = objects.get(row);
                for (Field field : fields(entry.getValue())) {
                    if (!row.values.containsKey(field.getName())) continue;
                    Object value = convert(row.values.get(field.getName()), field.getType(), elementType(field), objects);
                    if (value != null || !field.getType().isPrimitive()) set(field, object, value);
                }
                manage(object);
            }
        }
    }

    /** A stored value as the field's Java type. */
    private static Object convert(Object value, Class<?> type, Class<?> elementType, IdentityHashMap<Row, Object> objects) {
        if (value instanceof Row) return objects.get(value);
        if (value instanceof List && RealmList.class.isAssignableFrom(type)) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) list.add(convert(item, elementType, null, objects));
            return list;
        }
        if (value instanceof Number && type != null) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == short.class || type == Short.class) return number.shortValue();
            if (type == byte.class || type == Byte.class) return number.byteValue();
        }
        return value;
    }

    // ---------------------------------------------------------------- reflection

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<String, Field>> ALL_FIELDS = new ConcurrentHashMap<>();

    /** The stored fields: all instance fields of the model class and its superclasses below RealmObject. */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = FIELDS.get(type);
        if (fields != null) return fields;
        fields = new ArrayList<>();
        for (Field field : byName(type).values()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
            if (field.isAnnotationPresent(Ignore.class) || field.isAnnotationPresent(LinkingObjects.class)) continue;
            fields.add(field);
        }
        FIELDS.put(type, fields);
        return fields;
    }

    private static Map<String, Field> byName(Class<?> type) {
        Map<String, Field> fields = ALL_FIELDS.get(type);
        if (fields != null) return fields;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        fields = new LinkedHashMap<>();
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        ALL_FIELDS.put(type, fields);
        return fields;
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) return (Class<?>) argument;
        }
        return null;
    }

    /** The value of a field as a query sees it; a @LinkingObjects field gives the objects linking here. */
    synchronized Object read(Object object, String name) {
        Field field = byName(object.getClass()).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + object.getClass().getSimpleName() + "'.");
        }
        LinkingObjects backlink = field.getAnnotation(LinkingObjects.class);
        if (backlink == null) return get(field, object);
        List<Object> sources = new ArrayList<>();
        for (Object row : table(elementType(field)).rows) {
            Object value = get(byName(row.getClass()).get(backlink.value()), row);
            if (value == object || (value instanceof List && ((List<?>) value).contains(object))) sources.add(row);
        }
        return sources;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new object from the no-argument constructor, or, for a Kotlin class whose only constructor has
     * default arguments (Message), from the constructor Kotlin adds for calls that leave them all out.
     */
    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> type) {
        try {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                Object[] arguments = new Object[parameters.length];
                if (parameters.length > 0) {
                    if (!parameters[parameters.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) continue;
                    int masks = (parameters.length - 1 + 32) / 33;
                    for (int i = 0; i < parameters.length - 1; i++) {
                        if (i >= parameters.length - 1 - masks) arguments[i] = -1;
                        else if (parameters[i] == boolean.class) arguments[i] = false;
                        else if (parameters[i] == char.class) arguments[i] = (char) 0;
                        else if (parameters[i].isPrimitive()) arguments[i] = convert(0L, parameters[i], null, null);
                    }
                }
                constructor.setAccessible(true);
                return (E) constructor.newInstance(arguments);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create a " + type.getName(), e);
        }
        throw new IllegalStateException("A model class needs a no-argument constructor: " + type.getName());
    }

    /** Equality as queries and primary keys use it: numbers by value, strings optionally ignoring case. */
    static boolean same(Object a, Object b, boolean ignoreCase) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) return ((Number) a).longValue() == ((Number) b).longValue();
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        if (ignoreCase && a instanceof String && b instanceof String) return ((String) a).equalsIgnoreCase((String) b);
        return a.equals(b);
    }

    static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
}
