/*
 * Handles a confirmed choice by storing it in a shared reference, marking the toolbar subtitle
 * enabled and selected, and hiding the keyboard over the message list.
 */
package digital.neobank.features.openAccount.identityInfo

import app.ui.binding.InputScreenBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.platform.custom_views.StringConfirmationCallback
import kotlin.jvm.internal.Ref

internal class OptionSelectedListener4(
    private val ref: Ref.ObjectRef<String?>,
    private val binding: InputScreenBinding,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : StringConfirmationCallback {

    override fun onStringConfirmed(data: String) {
        // Each confirmation overwrites the last, so only the latest pick is kept.
        ref.element = data

        binding.toolbarSubtitle.setEnabledSelected(true)

        fragment.hideKeyboard(binding.rvMessages)
    }

}
