/*
 * Carries a Satna-plus creation request. Only savedDestinationNumber and isSmartTransaction must
 * be given at construction; every other field is nullable, defaults to null and can be set later.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class CreateSatnaPlusRequestDto(
    var amount: Double? = null,
    var accountId: String? = null,
    var customTransactionId: String? = null,
    var destinationDescription: String? = null,
    var destinationIban: String? = null,
    var previousSatnaPlusId: String? = null,
    var reason: String? = null,
    val savedDestinationNumber: String,
    val isSmartTransaction: Boolean,
    var satnaType: SatnaType? = null,
    var sourceAccountNo: String? = null,
    var sourceDescription: String? = null,
    var saveFavoriteDestination: Boolean? = null,
)
