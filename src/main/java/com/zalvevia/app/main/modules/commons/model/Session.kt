/*
 * Contract for a login session that stores credentials with a token and reports login state and
 * the saved token.
 */
package com.zalvevia.app.main.modules.commons.model

import com.zalvevia.app.main.SavedToken
import com.zalvevia.app.main.modules.commons.web.data.UserTokenData

interface Session {
    fun saveToken(email: String?, password: String?, token: UserTokenData?)

    fun isLoggedIn(): Boolean
    fun getToken(): SavedToken?
    fun invalidate()
}
