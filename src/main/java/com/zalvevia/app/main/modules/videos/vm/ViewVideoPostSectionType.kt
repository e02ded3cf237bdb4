/*
 * The kinds of section a video post screen can list, including ads and comment rows.
 */
package com.zalvevia.app.main.modules.videos.vm

enum class ViewVideoPostSectionType {
    UNIFIED_NATIVE_AD,LOCAL_ADD, TITLE, VIDEO, COMMENT_ITEM, COMMENT_HEADER, SUGGESTED_POSTS, COMMENT_LOADING,COMMENT_REPLY,
    COMMENT_REPLY_LOADING,COMMENT_REPLY_LOAD_MORE
}
