/*
 * Closes the fragment's place of birth dialog when invoked; the dialog must already be set, since
 * !! throws on null.
 */
package digital.neobank.features.openAccount.identityInfo

internal class DismissFirstDialogCallback(private val fragment: OpenAccountAdditionalInformationPageFragment) :
    () -> Unit {

    // Dismiss place of birth dialog.

    fun dismissDialog() {
        fragment.placeOfBirthDialog!!.dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
