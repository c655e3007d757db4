/*
 * Wraps one of six dismiss callbacks in a zero-argument function object so the caller can run it
 * later with a shared holder. The integer index picks the callback, and the same Ref.ObjectRef is
 * handed to whichever one runs. The callback's return value is passed straight back to the caller.
 */
package digital.neobank.features.billPayment

import digital.neobank.features.billPayment.transactions.BillPaymentTransactionsFragment
import digital.neobank.features.chargePackage.ChargePackageMyPhonesFragment
import digital.neobank.features.intraBanksMoneyTransfer.FavoriteShebaListFragment
import digital.neobank.features.myAccounts.FavoriteAccountListFragment
import digital.neobank.features.mobileBankServices.InternalTransactionFormFragment
import kotlin.jvm.internal.Ref

// Forwards to the fragment callback selected by index and returns its result
class BillPaymentFragmentFactory(
    @JvmField val index: Int,
    @JvmField val data: Ref.ObjectRef<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        // Indexes 0 to 4 map to their own callbacks. Every other value, including negatives and
        // anything above 4, goes to InternalTransactionFormFragment.
        return when (index) {
            0 ->
                BillPaymentAddBillFragment.onDismissBillTypeDialog(data)
            1 ->
                BillPaymentTransactionsFragment.invokeDismissDialog(data)
            2 ->
                ChargePackageMyPhonesFragment.forwardDismissDialog(data)
            3 ->
                FavoriteShebaListFragment.dismissDialogWrapper(data)
            4 ->
                FavoriteAccountListFragment.dismissCallback(data)
            else ->
                InternalTransactionFormFragment.forwardDismiss(data)
        }
    }
}
