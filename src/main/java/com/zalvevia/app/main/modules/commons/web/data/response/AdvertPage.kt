/*
 * Extends PageData with a list of Advert items as its content.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.PageData

class AdvertPage: PageData() {
    /**
     * Reading content before it is assigned throws, because it is lateinit.
     */
    lateinit var content:List<Advert>
}
