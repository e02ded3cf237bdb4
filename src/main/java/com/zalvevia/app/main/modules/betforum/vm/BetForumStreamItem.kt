/*
 * A list row: its content type plus payload, a post or label string.
 */
package com.zalvevia.app.main.modules.betforum.vm

class BetForumStreamItem(val type: BetForumStreamContentType, val data: Any?)
