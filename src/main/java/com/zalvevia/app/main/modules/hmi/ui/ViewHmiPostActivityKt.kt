package com.zalvevia.app.main.modules.hmi.ui

/**
 * Extra key for the HmiPost, which ViewHmiPostActivity requires.
 */
const val hmiPostkey = "hmiPostKey"

/**
 * Extra key for the optional mode; when absent, "online" applies.
 */
const val mode = "mode"
