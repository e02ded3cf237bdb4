package com.zalvevia.app.main.modules.profile.vm

/**
 * Plain string literal; nothing here reads it from the installed package.
 */
const val APP_VERSION = "1.2"
