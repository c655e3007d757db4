package digital.neobank.features.carServices

import androidx.annotation.Keep

/**
 * One car service of the list the bank offers for a vehicle, with the customer's last request for it
 * (its status tag), the debt still open on it, and what a tap on it does: a new request (for one of
 * its items, when it has them) or the last request's status.
 */
@Keep
data class ListCarServicesDtoCarService(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val lastRequest: CarServiceRequestResponse? = null,
    val showDebtAmount: Boolean? = null,
    val debtAmount: Double? = null,
    val navigationType: CarServiceNavigationType? = null,
    val hasCarServiceItems: Boolean? = null,
    val carServiceItems: List<ListCarServicesDtoCarServiceItem>? = null,
    val createRequestWithItemsHintMessage: String? = null
)
