/*
 * Dismisses the fragment's alertDialog and throws NullPointerException if it is null.
 */
package digital.neobank.features.intraBanksMoneyTransfer

class DismissDialogAction(
    private val fragment: IntraBanksFormFragment
) : () -> Unit {
    override fun invoke() {
        fragment.alertDialog!!.dismiss()
    }
}
