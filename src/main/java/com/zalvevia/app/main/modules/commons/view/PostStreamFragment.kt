/*
 * Implemented by stream screens that can scroll their list back to the first item.
 */
package com.zalvevia.app.main.modules.commons.view

interface PostStreamFragment {
    fun scrollToTopOfStream()
}
