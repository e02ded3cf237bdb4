/*
 * Labels each entry of a stream's item list, so the adapter can switch on the kind when it picks a
 * view type and binds the row.
 */
package com.zalvevia.app.main.modules.home.model

/**
 * Row kinds of the home and gossip streams; each kind has its own layout in the stream adapters.
 */
enum class StreamContentType {
    SLIDER,
    NEWS_STREAM_ITEM,
    LOADING,
    LOCAL_ADD,
    UNIFIED_NATIVE_AD,
    VIDEO_POST_STREAM_ITEM,
    MEME_TEXT_STREAM_ITEM,
    MEME_IMAGE_STREAM_ITEM,
    HMI_POST_STREAM_ITEM,
    BET_FORUM_POST_STREAM_ITEM,
}
