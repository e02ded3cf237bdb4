/*
 * Declares a single refresh callback for reloading recommended data.
 */
package com.zalvevia.app.main.modules.gossip.vm

interface OnRecommendedDataChanged {
    fun refresh()
}
