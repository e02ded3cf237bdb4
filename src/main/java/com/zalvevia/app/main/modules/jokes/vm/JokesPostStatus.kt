/*
 * Three status values for a jokes post; no behaviour attached here.
 */
package com.zalvevia.app.main.modules.jokes.vm

enum class JokesPostStatus {
    APPROVED, PENDING, REJECTED
}
