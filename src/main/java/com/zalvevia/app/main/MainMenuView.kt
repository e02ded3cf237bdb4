/*
 * Contract through which pages switch the main toolbar's mode, add a new-item action and change
 * tabs.
 */
package com.zalvevia.app.main

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface MainMenuView : BaseView {

    fun enableNewAction(onClick: () -> Unit)

    fun enableSearch()

    fun openTab(tabId: Int)

    fun setCurrentMenuTitle(title: String)
}
