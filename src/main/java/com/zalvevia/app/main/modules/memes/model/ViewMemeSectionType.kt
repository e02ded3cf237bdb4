/*
 * Kinds of rows shown on the meme detail list, each mapped to its own layout.
 */
package com.zalvevia.app.main.modules.memes.model

enum class ViewMemeSectionType {
    UNIFIED_NATIVE_AD,
    LOCAL_ADD,
    TITLE,
    THUMBNAIL,
    COMMENT_ITEM,
    COMMENT_HEADER,
    SUGGESTED_POSTS,
    COMMENT_LOADING,
    COMMENT_REPLY,
    COMMENT_REPLY_LOADING,
    COMMENT_REPLY_LOAD_MORE
}
