package com.zalvevia.app.main.modules.gossip.ui

/**
 * Intent extra key for the tag; TagNewsFeedActivity finishes when it is absent.
 */
const val tagsKey = "tag"
