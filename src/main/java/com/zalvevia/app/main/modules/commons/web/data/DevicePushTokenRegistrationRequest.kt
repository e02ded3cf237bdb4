/*
 * Carries a device push token with its type, device id and key.
 */
package com.zalvevia.app.main.modules.commons.web.data

class DevicePushTokenRegistrationRequest(var token: String, var type: String, var deviceId: String, var key:String)
