package digital.neobank.core.util

import androidx.annotation.Keep

/**
 * A bank account of the user as the screens show it, mapped from DigitalAccountDto by the
 * repositories (positionally, in this order). Property names are those its readers use; bankDto is
 * filled in later from the bank list.
 */
@Keep
data class BankAccount(
    val id: Long,
    val title: String,
    val shebaPrefix: String,
    val accountNo: String,
    val bankName: String?,
    val isDefault: Boolean,
    val sheba: String,
    val isShared: Boolean,
    val hasPin: Boolean,
    val isFirstAccessToShahkar: Boolean,
    val bankId: Long,
    val sayadCode: String?,
    val isPrivate: Boolean,
    val bankLabel: String?,
    val type: String,
    val cards: List<CardDto?>?,
    val balance: Double?,
    val withdrawableBalance: Double?,
    val freezeBalance: Double?,
    val showAccountBalanceInHomeLayout: Boolean?,
    val coreAccountStatus: CoreAccountStatus?
) {
    var bankDto: BankDto? = null

    // Whether the account is the one picked in a list (RequestNewCardFragment's accounts).
    private var selected = false

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
