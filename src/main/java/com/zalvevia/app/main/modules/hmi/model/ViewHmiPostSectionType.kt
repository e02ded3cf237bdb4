/*
 * Enumerates the section kinds a post view distinguishes: ad slots, title, body, suggested posts,
 * and comment or reply entries.
 */
package com.zalvevia.app.main.modules.hmi.model

enum class ViewHmiPostSectionType {
    UNIFIED_NATIVE_AD,
    LOCAL_ADD,
    TITLE,
    BODY,
    COMMENT_ITEM,
    COMMENT_HEADER,
    SHARE_YOUR_STORY_ACTION,
    SUGGESTED_POSTS,
    COMMENT_LOADING,
    COMMENT_REPLY,
    COMMENT_REPLY_LOADING,
    COMMENT_REPLY_LOAD_MORE,
}
