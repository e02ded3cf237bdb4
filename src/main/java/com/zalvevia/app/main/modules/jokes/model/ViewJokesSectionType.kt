/*
 * Lists the section kinds a jokes view distinguishes: ads, title, thumbnail, post creation,
 * comments, replies and their loading rows.
 */
package com.zalvevia.app.main.modules.jokes.model

enum class ViewJokesSectionType {
    UNIFIED_NATIVE_AD,
    LOCAL_ADD,
    TITLE,
    THUMBNAIL,
    CREATE_POST,
    COMMENT_ITEM,
    COMMENT_HEADER,
    SUGGESTED_POSTS,
    COMMENT_LOADING,
    COMMENT_REPLY,COMMENT_REPLY_LOADING,COMMENT_REPLY_LOAD_MORE
}
