/*
 * Holds one installment loan's status, amounts, dates, installment counts and installment list as
 * an immutable value that Android can parcel between components. Every property is nullable with a
 * default, so partial data still builds an instance; only the two repayment-window counts default
 * to 0 instead of null.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keeps code shrinking from removing or renaming this class and its members.
 */
@Keep
@Parcelize
data class InstallmentLoanDetails(
    val loanId: String? = null,

    val advanceMoneyStatus: String? = null,

    val advanceMoneyId: String? = null,

    val disbursementDate: String? = null,

    val installmentCount: Int? = null,

    val paidInstallmentCount: Int? = null,

    val payedAmount: Long? = null,

    val receivedAmount: Long? = null,

    val remainedAmount: Long? = null,

    val settlementDueDate: String? = null,

    val settlementPeriodUnitTitle: String? = null,

    val unpaidInstallmentCount: Int? = null,

    val numberOfPaidInstallments: Int? = null,

    val numberOfUnpaidInstallments: Int? = null,

    val statusTitleInPersian: String? = null,

    val daysPassedSinceRepaymentIsAllowed: Int? = 0,

    val durationInWhichRepaymentIsAllowed: Int? = 0,

    val installments: List<InstallmentInfo>? = null
) : Parcelable
