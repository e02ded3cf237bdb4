/*
 * Three approval states a post can hold: approved, pending or rejected.
 */
package com.zalvevia.app.main.modules.hmi.vm

enum class HmiPostStatus {
    APPROVED,
    PENDING,
    REJECTED
}
