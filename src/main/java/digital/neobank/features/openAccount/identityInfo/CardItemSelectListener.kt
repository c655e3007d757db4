/*
 * Callback for a dialog that picks a string: each confirmed string overwrites the Ref holder, so
 * only the last pick survives; it then sets the toolbar subtitle enabled and selected and hides
 * the keyboard.
 */
package digital.neobank.features.openAccount.identityInfo

import app.ui.binding.InputScreenBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.platform.custom_views.StringConfirmationCallback
import kotlin.jvm.internal.Ref

class CardItemSelectListener(
    private val selection: Ref.ObjectRef<String?>,
    private val binding: InputScreenBinding,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : StringConfirmationCallback {
    override fun onStringConfirmed(data: String) {
        // Remember the choice; it is applied when the dialog is confirmed
        selection.element = data
        binding.toolbarSubtitle.setEnabledSelected(true)
        fragment.hideKeyboard(binding.rvMessages)
    }
}
