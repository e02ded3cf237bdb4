// Stand-in for Realm's io.realm.Realm (the Realm Java database), which needs native code that
// cannot run on the JVM. It keeps every object in memory, one store per process, with only the
// calls the app makes.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private static final Realm defaultInstance = new Realm();
    private static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    // As in Realm, one write transaction runs at a time.
    private static final ReentrantLock writeLock = new ReentrantLock();

    private Realm() {
    }

    /**
     * Nothing to set up for an in-memory store.
     */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        // Every thread shares this one instance; Realm gives each thread its own instance, counted
        // until closed.
        return defaultInstance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        writeLock.unlock();
    }

    /**
     * The in-memory store holds nothing open, so there is nothing to release.
     */
    @Override
    public void close() {
    }

    /**
     * Builds the object with its no-argument constructor and stores it; later changes to it are
     * seen by every query, as with a managed Realm object.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        // Realm throws IllegalStateException when createObject runs outside a write transaction;
        // this stub stores the object whether or not one is open.
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (store) {
            store.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
        }
        return object;
    }

    static <E extends RealmObject> List<E> copyOf(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        synchronized (store) {
            for (RealmObject object : store.getOrDefault(clazz, new ArrayList<>())) {
                objects.add(clazz.cast(object));
            }
        }
        return objects;
    }

    static void remove(RealmObject object) {
        synchronized (store) {
            List<RealmObject> objects = store.get(object.getClass());
            if (objects != null) {
                objects.remove(object);
            }
        }
    }
}
