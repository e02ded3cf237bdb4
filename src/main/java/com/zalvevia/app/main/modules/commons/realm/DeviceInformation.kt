/*
 * Realm-persisted record of a device's token, identifier and type, each nullable.
 */
package com.zalvevia.app.main.modules.commons.realm

import io.realm.RealmObject

open class DeviceInformation : RealmObject() {
    var token: String? = null
    var deviceId: String? = null
    var deviceType: String? = null
}
