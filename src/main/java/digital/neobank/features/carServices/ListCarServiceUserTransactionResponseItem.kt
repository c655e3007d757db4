package digital.neobank.features.carServices

import androidx.annotation.Keep

/**
 * One car-service payment of the customer: a row of the transactions list, opening its invoice by id.
 */
@Keep
data class ListCarServiceUserTransactionResponseItem(
    val id: String? = null,
    val title: String? = null,
    val titleComment: String? = null,
    val amount: Long? = null,
    val transactionType: CarServiceTransactionType? = null,
    val paymentDate: String? = null,
    val userVehicle: UserVehicleResponse? = null
)
