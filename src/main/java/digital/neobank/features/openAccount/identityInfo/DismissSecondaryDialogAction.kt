/*
 * Dismisses the fragment's placeOfBirthDialog when invoked; throws if that dialog is null.
 */
package digital.neobank.features.openAccount.identityInfo

class DismissSecondaryDialogAction(
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.placeOfBirthDialog!!.dismiss()
    }
}
