/*
 * Backs the session with Realm. saveToken updates or creates the login row, and getToken builds a
 * SavedToken only from a complete row. isLoggedIn simply asks getToken, and invalidate deletes
 * every row. Each method opens the default Realm and closes it through use when done.
 */
package com.zalvevia.app.main.modules.commons.model

import com.zalvevia.app.main.SavedToken
import com.zalvevia.app.main.modules.commons.realm.ApplicationLoginData
import com.zalvevia.app.main.modules.commons.web.data.UserTokenData
import io.realm.Realm

/**
 * Keeps the signed-in subscriber's credentials and current token in the single Realm
 * ApplicationLoginData record. The interceptor reads and saves it from OkHttp's threads, so every
 * access is synchronized.
 */
class RealmSession : Session {

    @Synchronized
    override fun saveToken(email: String?, password: String?, token: UserTokenData?) {
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            // Reuses the first row if one exists, so repeated saves overwrite it rather than add
            // rows.
            val loginData = realm.where(ApplicationLoginData::class.java).findAll().firstOrNull()
                ?: realm.createObject(ApplicationLoginData::class.java)
            loginData.email = email
            loginData.password = password
            // A null token saves a null currentToken, which makes getToken and isLoggedIn report
            // signed out.
            loginData.currentToken = token?.accessToken
            realm.commitTransaction()
        }
    }

    override fun isLoggedIn(): Boolean = getToken() != null

    /**
     * Null unless a token and both credentials are saved.
     */
    @Synchronized
    override fun getToken(): SavedToken? {
        Realm.getDefaultInstance().use { realm ->
            val loginData = realm
                .where(ApplicationLoginData::class.java)
                .findAll()
                .firstOrNull() ?: return null
            return SavedToken(
                loginData.currentToken ?: return null,
                loginData.email ?: return null,
                loginData.password ?: return null
            )
        }
    }

    @Synchronized
    override fun invalidate() {
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            for (loginData in realm.where(ApplicationLoginData::class.java).findAll()) {
                loginData.deleteFromRealm()
            }
            realm.commitTransaction()
        }
    }
}
