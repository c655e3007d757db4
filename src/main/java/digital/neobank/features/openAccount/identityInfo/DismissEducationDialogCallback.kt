/*
 * Closes the fragment's education dialog when invoked; the dialog must already be set, since !!
 * throws on null.
 */
package digital.neobank.features.openAccount.identityInfo

internal class DismissEducationDialogCallback(private val fragment: OpenAccountAdditionalInformationPageFragment) :
    () -> Unit {

    // Dismiss education dialog.

    fun dismissDialog() {
        fragment.educationDialog!!.dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
