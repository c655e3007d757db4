/*
 * Organization details form in which every property is optional and defaults to null, so any
 * subset can be supplied.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these fields.
 */
@Keep
data class SatnaPlusOrganizationForm(
    val address: String? = null,
    val id: String? = null,
    val nationalIdentity: String? = null,
    val organizationName: String? = null,
    val phoneNumber: String? = null,
    val postalCode: String? = null,
    val registerDate: String? = null,
    val registerPlace: String? = null,
    val registerPlaceCityId: String? = null,
    val registrationNumber: String? = null,
    val supportingNumber: String? = null,
    val transactionReason: String? = null,
)
