/*
 * Handles the answer to a transfer-type dialog: when confirmed, it submits any pending request and
 * then records the type; otherwise it only selects the type.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class ConfirmTransferAction(
    private val confirmed: Boolean,
    private val fragment: IntraBanksFormFragment,
    private val typeResponse: IntraTransferTypeResponseDto,
    private val dialog: Ref.ObjectRef<AlertDialog?>
) : () -> Unit {
    override fun invoke() {
        if (confirmed) {
            val request = fragment.viewModel.getPendingSubmitRequest()
            request?.let {
                fragment.submitTransfer(it)
                fragment.viewModel.setSelectedType(typeResponse)
            }
        } else {
            fragment.selectTransferType(typeResponse)
        }
        // Reached in both branches, so the ref must hold the dialog by now or !! throws.
        dialog.element!!.dismiss()
    }
}
