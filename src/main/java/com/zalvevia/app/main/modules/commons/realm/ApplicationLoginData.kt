/*
 * Realm-persisted login record of email, password and current token; Realm needs the class open.
 */
package com.zalvevia.app.main.modules.commons.realm

import io.realm.RealmObject

open class ApplicationLoginData : RealmObject() {
    var email: String? = null
    var password: String? = null
    var currentToken: String? = null
}
