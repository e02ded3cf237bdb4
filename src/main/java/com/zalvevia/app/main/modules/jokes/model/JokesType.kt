package com.zalvevia.app.main.modules.jokes.model

/**
 * VIDEO is never produced by ZalveViaJoke.convert.
 */
enum class JokesType {
    IMAGE, TEXT, VIDEO
}
