package digital.neobank.features.carServices

import androidx.annotation.Keep

/**
 * One car service of the list the bank offers for a vehicle, with the customer's last request for it
 * (its status tag) and the debt still open on it.
 */
@Keep
data class ListCarServicesDtoCarService(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val lastRequest: CarServiceRequestResponse? = null,
    val showDebtAmount: Boolean? = null,
    val debtAmount: Double? = null
)
