/*
 * Position-indexed contract for a jokes list: read, open, share with an optional bitmap, and like
 * the joke at an index, with the like result delivered as a CurrentActivityCount callback.
 */
package com.zalvevia.app.main.modules.jokes.vm

import android.graphics.Bitmap
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke

interface JokesStreamViewModel {
    val isActionsEnabled: Boolean
    fun getJokeAt(position: Int): ZalveViaJoke
    fun openJokeAt(position: Int)
    fun shareJokeAt(position: Int, toShare: Bitmap?)
    fun likeJokeAt(position: Int, likeNetworkResponse: (CurrentActivityCount) -> Unit)
}
