package com.zalvevia.app.main.modules.videos.ui

/**
 * Intent extra key for the YoutubeVideo that ViewVideoPostActivity reads.
 */
const val videoPostKey = "VIDEO_POST"
