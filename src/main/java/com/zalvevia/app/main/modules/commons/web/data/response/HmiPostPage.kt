/*
 * Extends PageData with the list of HmiPost items that make up one page.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.commons.web.data.PageData

class HmiPostPage : PageData() {
    lateinit var content: List<HmiPost>
}
