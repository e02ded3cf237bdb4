/*
 * Holds one user's profile and preference values; only emailVerified and subscriberIdentifier are
 * read-only.
 */
package com.zalvevia.app.main

class UserPrefData (var username: String?, var screenName: String?, var readerMode: Boolean?, var phoneNumber: String?, var email: String?, var avatar: String?, val emailVerified: Boolean, val subscriberIdentifier: String?)
