@file:JvmName("BaseActivityKt")

package com.zalvevia.app.main.modules.commons.ui

/**
 * Every request code must be distinct, because results are dispatched by code.
 */
const val SIGN_IN_REQUEST_CODE: Int = 21;
const val REPLY_COMMENT_REQUEST_CODE: Int = 22;
const val SIGN_IN_FRAGMENT_REQUEST_CODE: Int = 26;
const val REGISTER_REFERRAL_PROGRAM_REQUEST_CODE: Int = 48;
