package com.zalvevia.app.main.modules.memes.ui

/**
 * Intent extra key whose value must be a serializable ZalveViaMeme.
 */
internal const val memekey = "MEME_KEY"
