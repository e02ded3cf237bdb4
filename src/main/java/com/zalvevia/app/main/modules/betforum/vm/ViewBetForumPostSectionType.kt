/*
 * The kinds of section on the bet forum post screen. ViewBetForumPostSection uses their names as
 * section type strings.
 */
package com.zalvevia.app.main.modules.betforum.vm

enum class ViewBetForumPostSectionType {
    UNIFIED_NATIVE_AD,
    LOCAL_ADD,
    TITLE,
    IMAGE,
    BODY,
    COMMENT_ITEM,
    COMMENT_HEADER,
    MAKE_A_POST_ACTION,
    SUGGESTED_POSTS,
    COMMENT_LOADING,
    COMMENT_REPLY,
    COMMENT_REPLY_LOADING,
    COMMENT_REPLY_LOAD_MORE,
}
