/*
 * Extends PageData with the Meme items that make up one page of results.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.Meme
import com.zalvevia.app.main.modules.commons.web.data.PageData

class MemePage : PageData() {
    lateinit var content: List<Meme>
}
