/*
 * Supplies a ready-built ViewModel that ViewModelFactory then casts to the requested type.
 */
package com.zalvevia.app.main.modules.commons.util

import androidx.lifecycle.ViewModel

interface ViewModelConstructor {

    fun create(): ViewModel
}
