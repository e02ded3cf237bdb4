/*
 * Actions a meme list requests from its view model by item position: liking with a callback
 * receiving the updated count, sharing with an optional bitmap, fetching, and opening.
 */
package com.zalvevia.app.main.modules.memes.vm

import android.graphics.Bitmap

import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.memes.model.ZalveViaMeme

interface MemeStreamViewModel {
    fun likeMemeAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit)
    fun shareMemeAt(position: Int, bitmap: Bitmap?)
    fun getMemeAt(position: Int): ZalveViaMeme
    fun openMemeAt(position: Int)
}
