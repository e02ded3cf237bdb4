/*
 * Supplies the Retrofit API client; App implements it and AuthorizationInterceptor calls through
 * it.
 */
package com.zalvevia.app.main

import com.zalvevia.app.main.modules.commons.web.ZalveViaRetrofitClient

interface ApiClientResolver {

    val client: ZalveViaRetrofitClient

}
