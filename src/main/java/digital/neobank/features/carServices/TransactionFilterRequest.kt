/*
 * Holds mutable filter criteria: a date range, one transaction type and a set of vehicle types,
 * all null by default so unset criteria stay absent.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class TransactionFilterRequest(
    var fromDate: String? = null,
    var toDate: String? = null,
    var transactionType: CarServiceTransactionType? = null,
    var vehicleTypes: Set<VehicleTypeResponse>? = null,
) {
    override fun toString(): String {
        return "TransactionFilterRequest(fromDate=$fromDate, toDate=$toDate, transactionType=$transactionType, vehicleTypes=$vehicleTypes)"
    }
}
