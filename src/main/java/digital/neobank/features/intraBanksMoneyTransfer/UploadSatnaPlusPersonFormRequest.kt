/*
 * Holds a person's identity, birth and contact details as strings, matching the organization
 * form's shape; supportingNumber and transactionReason may be null, and only transactionReason can
 * be reassigned.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class UploadSatnaPlusPersonFormRequest(

    val address: String,
    val birthCertificateNumber: String,
    val birthDate: String,
    val fullName: String,
    val nationalCode: String,
    val phoneNumber: String,
    val placeOfBirth: String,
    val placeOfBirthCityId: String,
    val postalCode: String,
    val supportingNumber: String?,
    var transactionReason: String?,
)
