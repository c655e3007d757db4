/*
 * Owner details for a note request; address and identity number are required, while birth date,
 * phone and all organization fields may be null.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class EpnOwnerRequest(
    val address: String,
    val birthDate: String?,
    val identityNumber: String,
    val organizationName: String?,
    val organizationRegisterDate: String?,
    val organizationSupportingNumber: String?,
    val phoneNumber: String?
)
