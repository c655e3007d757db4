package digital.neobank.features.accountTransactionReportExport

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

/**
 * The printed statement's fee screen's argument: the request as the bank holds it, which the address screen
 * hands on under "details" (AddressFragmentDirections.actionToReportWage); its transaction types are read from it.
 */
data class TransactionsReportWageFragmentArgs(val details: GetTransactionReportResponse) : NavArgs {
    val transactionType: String get() = details.transactionType.orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TransactionsReportWageFragmentArgs(requireNotNull(
            BundleCompat.getParcelable(bundle, "details", GetTransactionReportResponse::class.java)) { "Required argument \"details\" is missing" })
    }
}
