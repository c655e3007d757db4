package digital.neobank.core.util

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A bank card of the user (or a saved destination card) as the card screens show it. The
 * repositories and the add/edit card screens build it positionally in this order; property names
 * are those its readers use. The expiry fields and cvv2 are filled in later from the stored card
 * properties, bank from the bank list, and isCheck by the selection lists.
 */
@Keep
@Parcelize
data class BankCardDto(
    val balance: Double?,
    val id: String?,
    val bankId: Long?,
    val bankName: String?,
    val cardNumber: String?,
    val holderName: String?,
    val cardDesignInfo: CardDesignInfo?,
    var expirationMonth: String?,
    var expirationYear: String?,
    val isDigital: Boolean?,
    val isDefault: Boolean?,
    var bank: BankDto?,
    var status: DigitalBankCardStatus?,
    var cvv2: String?,
    var otpQuickAccessStatus: Boolean,
    var pinExpiryActivated: Boolean = false,
    var isCheck: Boolean = false
) : Parcelable {
    companion object {
        fun empty() = BankCardDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, false)
    }
}
