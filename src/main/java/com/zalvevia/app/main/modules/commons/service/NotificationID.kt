/*
 * Hands out notification ids from one process-wide atomic counter, so concurrent callers never get
 * the same id; the first id handed out is 1, because incrementAndGet returns the value after
 * adding.
 */
package com.zalvevia.app.main.modules.commons.service

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out a new, increasing id for each notification, so notifications and their pending
 * intents never replace one another.
 */
object NotificationID {
    private val counter = AtomicInteger(0)

    fun getID(): Int = counter.incrementAndGet()
}
