/*
 * Describes a customer's registration and holdings in a fund as a Parcelable data class, so an
 * instance can be put into an Android Bundle or Intent. Its first four fields default to null, so
 * callers using named arguments may leave them out.
 */
package digital.neobank.features.broker

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BrokerCustomerFundDto(
    val collateralizedUnits: Long? = null,
    val maxAllowedAmountToCancel: Long? = null,
    val unpledgedUnits: Long? = null,
    val warningText: String? = null,
    val createDate: String,
    val id: String,
    val licenseNumber: Long,
    val numberOfUnits: Int,
    val registrationDate: String,
    val registrationStatus: RegistrationStatus,
    val totalProfit: Long,
    val updateDate: String,
    val userId: String,
    val lastActionHistory: LastActionHistory?,
    val isFundUnitRequestAllowed: Boolean?
) : Parcelable {
    companion object {
        /**
         * Positional placeholder where the four optional fields and isFundUnitRequestAllowed are
         * null, numbers are zero, strings are empty, registrationStatus is NON and
         * lastActionHistory is WAIT_FOR_NONE.
         */
        fun createDefault(): BrokerCustomerFundDto = BrokerCustomerFundDto(
            null,
            null,
            null,
            null,
            "",
            "",
            0,
            0,
            "",
            RegistrationStatus.NON,
            0,
            "",
            "",
            LastActionHistory.WAIT_FOR_NONE,
            null
        )
    }
}
