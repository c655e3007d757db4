package digital.neobank.features.loans.installmentLoan.history

import digital.neobank.features.advanceMoney.RequestInstallmentStatus

/**
 * The case of InstallmentRequestListAdapter's status `when` for a RequestInstallmentStatus ordinal, in the order its lists
 * hold them (FollowOtherLoansFragment fills them with these two): being disbursed 1, waiting for settlement 2, else 0.
 */
internal fun Int.requestInstallmentStatusSwitchMap(): Int = when (this) {
    RequestInstallmentStatus.PROCESSING_FOR_DISBURSEMENT.ordinal -> 1
    RequestInstallmentStatus.WAITING_FOR_SETTLEMENT.ordinal -> 2
    else -> 0
}
