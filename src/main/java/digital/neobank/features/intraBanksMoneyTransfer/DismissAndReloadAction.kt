/*
 * Closes the held dialog if it is set, then shows the fragment's optional list and asks the view
 * model to reload the form.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissAndReloadAction(
    private val dialog: Ref.ObjectRef<AlertDialog?>,
    private val fragment: IntraBanksFormFragment
) : () -> Unit {
    override fun invoke() {
        dialog.element?.dismiss()
        fragment.showOptionalList(fragment.optionalRadioList)
        fragment.viewModel.reloadForm()
    }
}
