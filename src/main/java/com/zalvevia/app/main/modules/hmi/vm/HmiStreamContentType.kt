/*
 * Tags what a stream row holds: a loader, a post, or an ad.
 */
package com.zalvevia.app.main.modules.hmi.vm

enum class HmiStreamContentType {
    LOADING,
    HMI_POST,
    LOCAL_AD,
    UNIFIED_NATIVE_AD
}
