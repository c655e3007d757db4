/*
 * Holds an organization's registration, identity and contact details as strings; supportingNumber
 * and transactionReason may be null, and only transactionReason can be reassigned after
 * construction.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class UploadSatnaPlusOrganizationFormRequest(

    val address: String,
    val nationalIdentity: String,
    val organizationName: String,
    val phoneNumber: String,
    val postalCode: String,
    val registerDate: String,
    val registerPlace: String,
    val registerPlaceCityId: String,
    val registrationNumber: String,
    val supportingNumber: String?,
    var transactionReason: String?,
)
