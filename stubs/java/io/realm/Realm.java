/*
 * Stand-in for Realm (io.realm.Realm): the members the app calls, written from its callers.
 *
 * One instance per thread and configuration (getInstance / getDefaultInstance count up, close counts
 * down), all instances of a configuration sharing one Store (see Store.java for the file format).
 * Objects are the app's own model objects and are shared by the threads; writes need a write
 * transaction (one at a time, as in Realm). After a commit each Realm instance on a Looper thread is
 * told on its Looper: its results then show the commit and their listeners, and the listeners of
 * objects, run there. On a thread without a Looper, results always show the latest data and no
 * listener can be added.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {

    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> CACHE = ThreadLocal.withInitial(HashMap::new);
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "realm-async");
        thread.setDaemon(true);
        return thread;
    });

    final Store store;
    private final RealmConfiguration configuration;
    private final Thread thread = Thread.currentThread();
    final Handler handler;
    private int count;
    boolean closed;
    private boolean inTransaction;
    /** The store version this instance's results show (instances on a Looper move on when told). */
    long seen;
    final List<RealmResults<?>> observed = new ArrayList<>();
    /** {object, listener, store version when added}. */
    private final List<Object[]> objectListeners = new ArrayList<>();

    private Realm(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        this.seen = store.version;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---------------------------------------------------------------- opening and closing

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        Realm.context = application != null ? application : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File filesDir() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        // A null configuration is kept here, so getDefaultInstance then throws as if init had not
        // been called; Realm rejects null here with IllegalArgumentException.
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = CACHE.get();
        // An open instance is reused by path alone, whatever configuration is given; Realm throws
        // IllegalArgumentException when one file is opened with configurations that differ.
        Realm realm = open.get(configuration.path);
        if (realm == null) {
            Store store = Store.open(configuration);
            synchronized (store) {
                realm = new Realm(store, configuration);
                store.instances.add(realm);
            }
            open.put(configuration.path, realm);
        }
        realm.count++;
        return realm;
    }

    /** This thread's open instance for the file, or null. */
    static Realm cached(String path) {
        return CACHE.get().get(path);
    }

    /** This thread's open instance for the store, which listeners and list queries need. */
    static Realm current(Store store) {
        Realm realm = cached(store.path);
        if (realm == null || realm.store != store) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed"
                    + " on the thread they were created.");
        }
        return realm;
    }

    @Override
    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed"
                    + " on the thread it was created.");
        }
        if (closed || --count > 0) return;
        if (inTransaction) cancelTransaction();
        closed = true;
        CACHE.get().remove(configuration.path);
        observed.clear();
        objectListeners.clear();
        store.detach(this);
    }

    public String getPath() {
        return configuration.path;
    }

    public void writeCopyTo(File destination) {
        try {
            store.write(destination);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + destination, e);
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkWrite() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The store version that results of this instance show. */
    long visibleVersion() {
        // An instance without a Looper sees each commit at once here; in Realm such an instance
        // stays at its version until refresh or its next write transaction.
        return handler == null ? store.version : seen;
    }

    // ---------------------------------------------------------------- transactions

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.path);
        }
        store.writeLock.lock();
        inTransaction = true;
        seen = store.version;
    }

    public void commitTransaction() {
        if (!inTransaction) throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        Set<Object> changes;
        long version;
        try {
            changes = store.commit();
            version = store.version;
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
        seen = version;
        if (changes.isEmpty()) return;
        List<Realm> instances;
        synchronized (store) {
            instances = new ArrayList<>(store.instances);
        }
        for (Realm realm : instances) {
            if (realm.handler != null) realm.handler.post(() -> realm.deliver(changes, version));
        }
    }

    public void cancelTransaction() {
        if (!inTransaction) throw new IllegalStateException("Changes cannot be cancelled outside a write transaction.");
        try {
            store.rollback();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
        seen = store.version;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) cancelTransaction();
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs the transaction on a background thread; the callbacks run on this thread's Looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        if ((onSuccess != null || onError != null) && handler == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper and you provided"
                    + " a callback, we need a Handler to invoke your callback");
        }
        RealmConfiguration configuration = this.configuration;
        ASYNC.execute(() -> {
            Realm realm = Realm.getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
                if (onSuccess != null) handler.post(onSuccess::onSuccess);
            } catch (Throwable e) {
                if (onError != null) handler.post(() -> onError.onError(e));
                else e.printStackTrace();
            } finally {
                realm.close();
            }
        });
    }

    // ---------------------------------------------------------------- notifications

    /** On this instance's Looper after a commit: show the new data, then call the listeners it concerns. */
    private void deliver(Set<Object> changes, long version) {
        if (closed) return;
        if (version > seen) seen = version;
        for (RealmResults<?> results : new ArrayList<>(observed)) results.deliver(changes, version);
        for (Object[] entry : new ArrayList<>(objectListeners)) {
            if (closed) return;
            if (!objectListeners.contains(entry) || version <= (Long) entry[2] || !Store.touches(entry[0], changes)) continue;
            @SuppressWarnings("unchecked")
            RealmChangeListener<Object> listener = (RealmChangeListener<Object>) entry[1];
            listener.onChange(entry[0]);
        }
    }

    void checkListener() {
        checkOpen();
        if (handler == null) {
            throw new IllegalStateException("You can't register a listener from a non-Looper or IntentService thread.");
        }
    }

    void addObjectListener(Object object, RealmChangeListener<?> listener) {
        checkListener();
        objectListeners.add(new Object[]{object, listener, store.version});
    }

    void removeObjectListener(Object object, RealmChangeListener<?> listener) {
        objectListeners.removeIf(entry -> entry[0] == object && entry[1] == listener);
    }

    // ---------------------------------------------------------------- reads and writes

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, () -> store.rows(clazz));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return store.create(clazz, false, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        return store.create(clazz, true, primaryKeyValue);
    }

    @SuppressWarnings("unchecked")
    private <E> E adopt(E object, boolean update) {
        checkWrite();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return (E) store.adopt(object, update, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return adopt(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(adopt(object, false));
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return adopt(object, true);
    }

    public void insert(RealmModel object) {
        adopt(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        adopt(object, true);
    }

    /** A JSON array of objects of the class: each is created, or updated by primary key (only the fields it names). */
    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkWrite();
        store.fromJson(clazz, JsonParser.parseString(json).getAsJsonArray());
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, org.json.JSONArray json) {
        createOrUpdateAllFromJson(clazz, json.toString());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.clear(clazz);
    }

    public void deleteAll() {
        checkWrite();
        store.clearAll();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (realmObject == null || !store.holds(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) Store.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) copies.add(copyFromRealm(object));
        return copies;
    }
}
