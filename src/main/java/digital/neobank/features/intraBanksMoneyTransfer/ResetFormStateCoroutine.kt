/*
 * Shows the form content, disables submit and hides the loading indicator, all in one plain call.
 */
package digital.neobank.features.intraBanksMoneyTransfer

class ResetFormStateCoroutine(private val fragment: IntraBanksFormFragment) {

    fun invokeOnScope() {
        fragment.setFormContentVisible(true)
        fragment.setSubmitEnabled(false)
        fragment.showLoading(false)
    }
}
