// Stand-in for Realm's io.realm.RealmResults: the objects a query found, as a fixed snapshot list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> objects) {
        super(objects);
    }
}
