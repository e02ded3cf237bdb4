/*
 * Adapts a ViewModelConstructor to ViewModelProvider.Factory so that ViewModels needing
 * constructor arguments can still be created through ViewModelProvider.
 */
package com.zalvevia.app.main.modules.commons.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelFactory {
    fun build(viewModelConstructor: ViewModelConstructor): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and the cast is unchecked because of erasure, so a wrong type
            // surfaces as a ClassCastException where the caller uses the result.
            @Suppress("UNCHECKED_CAST")
            return viewModelConstructor.create() as T
        }
    }
}
