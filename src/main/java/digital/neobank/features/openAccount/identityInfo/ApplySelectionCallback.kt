/*
 * Puts the selected option into the fourth input field and closes the place of issue dialog when
 * invoked, without storing it in a profile.
 */
package digital.neobank.features.openAccount.identityInfo

import kotlin.jvm.internal.Ref

internal class ApplySelectionCallback(
    private val ref: Ref.ObjectRef<String?>,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : () -> Unit {

    // Use selected option as place of issue.

    fun applySelection() {
        // Null means no option was confirmed yet, so nothing happens.
        ref.element?.let { it ->
            fragment.binding.inputFour.setText(it)
            fragment.placeOfIssueDialog!!.dismiss()
        }
    }

    override fun invoke() {
        applySelection()
    }
}
