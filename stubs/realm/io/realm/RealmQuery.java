// Stand-in for Realm's io.realm.RealmQuery: a query over one class of the in-memory Realm store.
package io.realm;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * A snapshot: deleting objects while iterating the result does not change it.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(Realm.copyOf(clazz));
    }
}
