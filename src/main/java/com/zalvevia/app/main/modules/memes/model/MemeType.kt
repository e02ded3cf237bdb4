/*
 * Kinds of meme content the app distinguishes: image or text.
 */
package com.zalvevia.app.main.modules.memes.model

enum class MemeType {
    IMAGE,
    TEXT
}
