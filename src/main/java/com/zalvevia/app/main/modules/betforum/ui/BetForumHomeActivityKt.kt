package com.zalvevia.app.main.modules.betforum.ui

/**
 * Extra key for the post passed by viewBetForumPost; readers must use this same string.
 */
const val betForumPostKey = "betForumPostKey"
