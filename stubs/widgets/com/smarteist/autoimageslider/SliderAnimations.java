// Replacement for the auto image slider's com.smarteist.autoimageslider.SliderAnimations. The
// replacement SliderView switches pages without a transition, so the animation is not used.
package com.smarteist.autoimageslider;

/**
 * Only SIMPLETRANSFORMATION here; the library offers many more transformations.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
