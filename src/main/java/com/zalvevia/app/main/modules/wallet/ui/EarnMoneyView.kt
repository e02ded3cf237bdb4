/*
 * Callbacks through which a view model toggles EarnMoneyActivity's sections and opens
 * registration.
 */
package com.zalvevia.app.main.modules.wallet.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface EarnMoneyView : BaseView{

    fun showRegisterInformation()
    fun showRegisteredUserInformation()
    fun gotoRegisterActivity()
}
