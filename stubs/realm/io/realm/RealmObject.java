// Stand-in for Realm's io.realm.RealmObject, the base class of the app's Realm models.
package io.realm;

public abstract class RealmObject {

    /**
     * Removes this object from the store; queries run after this no longer find it.
     */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
