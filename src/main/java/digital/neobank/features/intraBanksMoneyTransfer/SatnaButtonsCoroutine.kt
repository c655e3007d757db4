/*
 * Marks the view model as loading, hides the destination-sheba confirm button with an animation,
 * and sets the submit button's enabled state from isSubmitEnabled.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.extentions.setEnabledAndAlpha
import digital.neobank.core.extentions.setVisibleAnimated

class SatnaButtonsCoroutine(private val fragment: IntraBanksFormFragment) {

    fun invokeOnScope() {
        fragment.viewModel.setLoading(true)
        setVisibleAnimated(fragment.binding.btnSatnaFormConfirmDestinationSheba, false)
        setEnabledAndAlpha(fragment.binding.btnSubmitSatnaForm, fragment.isSubmitEnabled())
    }
}
