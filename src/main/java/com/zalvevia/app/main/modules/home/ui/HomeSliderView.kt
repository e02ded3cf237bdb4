/*
 * Callback that the featured slider's owner implements to redraw the slider's content.
 */
package com.zalvevia.app.main.modules.home.ui

interface HomeSliderView {
    fun reloadFeaturedSlider()
}
