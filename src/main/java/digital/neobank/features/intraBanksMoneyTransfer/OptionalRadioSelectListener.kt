/*
 * Stores the string confirmed in the optional radio dialog into a shared ref, reveals the select
 * button, and refreshes the fragment's optional list.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.databinding.EnvironmentDialogBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.custom_views.StringConfirmationCallback
import kotlin.jvm.internal.Ref

class OptionalRadioSelectListener(
    private val selected: Ref.ObjectRef<String?>,
    private val binding: EnvironmentDialogBinding,
    private val fragment: IntraBanksFormFragment
) : StringConfirmationCallback {
    override fun onStringConfirmed(data: String) {
        // Overwrites any earlier pick, so the last confirmed string wins.
        selected.element = data
        binding.btnSelectCardItems.setVisible(true)
        fragment.showOptionalList(binding.rcOptionalRadioDialog)
    }
}
