/*
 * Extends PageData with a list of BetForumPost items; reading content before it is assigned
 * throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.PageData

public class BetForumPostPage: PageData(){
    lateinit var content: List<BetForumPost>
}
