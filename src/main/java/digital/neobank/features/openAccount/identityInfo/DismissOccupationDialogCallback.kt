/*
 * Closes the fragment's job title dialog when invoked; the dialog must already be set, since !!
 * throws on null.
 */
package digital.neobank.features.openAccount.identityInfo

internal class DismissOccupationDialogCallback(private val fragment: OpenAccountAdditionalInformationPageFragment) :
    () -> Unit {

    // Dismiss occupation dialog.

    fun dismissDialog() {
        fragment.jobTitleDialog!!.dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
