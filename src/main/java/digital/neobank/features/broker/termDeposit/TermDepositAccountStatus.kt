/*
 * Lists the term deposit states, each with a fixed Persian description, and maps each state to a
 * status label, a badge visibility, a background color resource and an active flag. PENDING,
 * CONTRACT_SIGNED and ACCOUNT_OPENING share one label and color, OPENING_FAILED and CLOSED get
 * their own, and ACTIVE and DEPOSIT_REDUCTION fall to the else branches.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.R

import android.content.Context

import androidx.annotation.Keep


@Keep
enum class TermDepositAccountStatus(
    val text: String
) {
    PENDING("وضعیت اولیه سپرده"),
    CONTRACT_SIGNED("قرارداد سپرده امضا شده"),
    ACCOUNT_OPENING("اطلاعات به کور ارسال شده و در حال انجام هست"),
    ACTIVE("سپرده ایجاد شده و فعال هست"),
    OPENING_FAILED("در فرایند ایجاد سپرده سمت کور خطا خورده"),
    DEPOSIT_REDUCTION("حساب در وضعیت تقلیل زمان برداشت از سپرده"),
    CLOSED("حساب بسته شده");

    fun getStatusText(context: Context): String {
        return when (this) {
            ACCOUNT_OPENING -> "در حال پردازش"
            CONTRACT_SIGNED -> "در حال پردازش"
            PENDING -> "در حال پردازش"
            OPENING_FAILED -> "ناموفق"
            CLOSED -> "غیرفعال"
            else -> ""
        }
    }

    /**
     * True for exactly the states that get a non-empty label from getStatusText.
     */
    fun getVisibility() = when (this) {
        ACCOUNT_OPENING,
        CONTRACT_SIGNED,
        PENDING,
        OPENING_FAILED,
        CLOSED
        -> true
        else -> false
    }

    /**
     * Returns a color resource id, not a resolved color.
     */
    fun getBackgroundColor(): Int =
        when (this) {
            ACCOUNT_OPENING -> R.color.status_processing_background
            CONTRACT_SIGNED -> R.color.status_processing_background
            PENDING -> R.color.status_processing_background
            OPENING_FAILED -> R.color.status_failed_background
            CLOSED -> R.color.status_default_background
            else -> R.color.status_default_background
        }

    /**
     * Every state except CLOSED counts as active, including OPENING_FAILED.
     */
    fun isActive(): Boolean =
        when (this) {
            CLOSED -> false
            else -> true
        }
}
