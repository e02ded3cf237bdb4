@file:JvmName("SplashScreenActivityKt")

package com.zalvevia.app.main.modules.commons.view

/**
 * Shared request code for every screen launched from a push message.
 */
const val POST_PUSH_MESSAGE_CODE = 903
/**
 * Boolean extra telling a post screen to open scrolled to its comments.
 */
const val SCROLL_TO_COMMENT_SECTION_KEY = "SCROLL_TO_COMMENT_SECTION_KEY"
