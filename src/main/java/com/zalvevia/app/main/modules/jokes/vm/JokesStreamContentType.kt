/*
 * Row kinds a jokes stream can hold, from loading placeholder to ads.
 */
package com.zalvevia.app.main.modules.jokes.vm

enum class JokesStreamContentType {
    LOADING, TEXT_MEME, IMAGE_MEME, VIDEO, LOCAL_AD, UNIFIED_NATIVE_AD
}
