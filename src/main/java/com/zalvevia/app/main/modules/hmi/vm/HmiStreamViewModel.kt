/*
 * A position-based contract a stream list uses to fetch, open, like and share posts, with
 * isActionsEnabled as a flag for those actions. likeHmiPostAt passes a CurrentActivityCount to
 * onSuccess.
 */
package com.zalvevia.app.main.modules.hmi.vm

import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount

interface HmiStreamViewModel {
    val isActionsEnabled: Boolean

    fun getHmiPostAt(position: Int): HmiPost

    fun openHmiPostAt(position: Int)

    fun likeHmiPostAt(position: Int, onSuccess: (CurrentActivityCount) -> Unit)

    fun shareHmiPostAt(position: Int)

}
