/*
 * Groups a person's details as nullable strings that all default to null, so a caller sets only
 * the fields it knows.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class SatnaPlusPersonForm(
    val address: String? = null,
    val birthCertificateNumber: String? = null,
    val birthDate: String? = null,
    val fullName: String? = null,
    val id: String? = null,
    val nationalCode: String? = null,
    val phoneNumber: String? = null,
    val placeOfBirth: String? = null,
    val placeOfBirthCityId: String? = null,
    val postalCode: String? = null,
    val supportingNumber: String? = null,
    val transactionReason: String? = null,
)
