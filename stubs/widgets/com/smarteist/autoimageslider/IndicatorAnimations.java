// Replacement for the auto image slider's com.smarteist.autoimageslider.IndicatorAnimations. The
// replacement SliderView draws no page indicator, so the animation is not used.
package com.smarteist.autoimageslider;

/**
 * Only WORM here; the library's enum has more animations.
 */
public enum IndicatorAnimations {
    WORM
}
