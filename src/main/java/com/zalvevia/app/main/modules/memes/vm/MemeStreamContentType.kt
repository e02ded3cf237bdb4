/*
 * Kinds of rows a meme stream shows, from placeholders to ads.
 */
package com.zalvevia.app.main.modules.memes.vm

enum class MemeStreamContentType {
    LOADING, TEXT_MEME, IMAGE_MEME, LOCAL_AD, UNIFIED_NATIVE_AD
}
