/*
 * Carries owner details: address and identityNumber are non-null, while birth date, phone and
 * organization fields may be null.
 */
package digital.neobank.features.profile.ePromissoryNote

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
