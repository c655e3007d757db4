/*
 * On confirm, puts the held choice into inputThree and dismisses placeOfBirthDialog; a null choice
 * does nothing, leaving the dialog open until something is picked.
 */
package digital.neobank.features.openAccount.identityInfo

import kotlin.jvm.internal.Ref

class SetFieldAndDismissAction(
    private val selection: Ref.ObjectRef<String?>,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : () -> Unit {
    override fun invoke() {
        val selected = selection.element
        if (selected != null) {
            fragment.binding.inputThree.setText(selected)
            fragment.placeOfBirthDialog!!.dismiss()
        }
    }
}
