/*
 * Applies the picked transaction reason: it fills the reason input, updates the submit button,
 * copies the reason's flags into the view model, and may show its description for confirmation
 * before closing the fragment's dialog.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.extentions.setEnabledAndAlpha
import digital.neobank.features.mobileBankServices.TransactionReason
import kotlin.jvm.internal.Ref

class ReasonSelectedAction(
    private val selected: Ref.ObjectRef<String?>,
    private val fragment: IntraBanksFormFragment,
    private val list: List<TransactionReason>
) : () -> Unit {
    override fun invoke() {
        // With no pick stored, nothing happens and the dialog stays open.
        val value = selected.element ?: return
        fragment.binding.reasonInput.setText(value)
        setEnabledAndAlpha(fragment.binding.btnSubmitSatnaForm, fragment.isSubmitEnabled())
        // Matching is by exact title and the first match wins; with no match, the description is
        // empty and both flags fall back to false.
        val description = list.find { it.title == value }?.description ?: ""
        val satnaForm = list.find { it.title == value }?.satnaPlusForm6Enabled
        val needsSatnaDocuments = list.find { it.title == value }?.needsSatnaPlusDocuments
        fragment.viewModel.setNeedsSatnaDocuments(needsSatnaDocuments ?: false)
        fragment.viewModel.setSatnaPlusForm6Enabled(satnaForm ?: false)
        if (description.isNotEmpty() && fragment.viewModel.confirmationLiveData.value == true) {
            fragment.showReasonConfirmation(
                description,
                DismissDialogAction(fragment)
            )
        } else {
            fragment.dialog!!.dismiss()
        }
        fragment.dialog!!.dismiss()
    }
}
