/*
 * Row kinds: loading placeholder, forum post, or one of two ad kinds.
 */
package com.zalvevia.app.main.modules.betforum.vm

enum class BetForumStreamContentType{
    LOADING,
    BET_FORUM,
    LOCAL_AD,
    UNIFIED_NATIVE_AD,
}
