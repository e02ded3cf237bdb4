/*
 * Screen contract for a single meme, adding nothing to CommentEnabledView's.
 */
package com.zalvevia.app.main.modules.memes.ui

import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView

interface ViewMemeItemView: CommentEnabledView {

}
