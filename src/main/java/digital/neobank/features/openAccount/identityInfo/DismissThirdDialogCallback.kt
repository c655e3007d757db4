/*
 * Closes the fragment's place of issue dialog when invoked; the dialog must exist by then, because
 * !! throws on null.
 */
package digital.neobank.features.openAccount.identityInfo

internal class DismissThirdDialogCallback(private val fragment: OpenAccountAdditionalInformationPageFragment) :
    () -> Unit {

    // Dismiss place of issue dialog.

    fun dismissDialog() {
        fragment.placeOfIssueDialog!!.dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
