/*
 * Realm-persisted user profile and preferences.
 */
package com.zalvevia.app.main.modules.commons.realm

import io.realm.RealmObject

open class UserPreferences : RealmObject() {
    var username: String? = null
    var screenName: String? = null
    var email: String? = null
    var emailVerified: Boolean = false
    var avatar: String? = null
    var phoneNumber: String? = null
    /**
     * Nullable Boolean, so an unset reader mode stays distinct from an explicit false.
     */
    var readerMode: Boolean? = null
    var subscriberIdentifier: String? = null
}
