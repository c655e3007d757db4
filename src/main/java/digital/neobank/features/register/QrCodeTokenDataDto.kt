/*
 * Holds nullable token and account-flag fields and maps them to a SignUpResposeModel.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class QrCodeTokenDataDto(
    val token: String?,
    val expirationDate: String?,
    val resetPhoneNumberRequired: Boolean?,
    val securePhoneNumber: String?,
    val userHasVerifiedAccountRole: Boolean?,
    val trustedDeviceRequired: Boolean?,
    val trustedDeviceRequiredMessage: String?,
    val userDisabilityType: String?,
    val userHasBankinoRole: Boolean?,
    val showUnActivatedCardWelcomePage: Boolean?,
    val navigateToHomePageAfterLogin: Boolean?
) {
    /**
     * Null token, expiration date and secure phone number become empty strings, and null
     * reset-phone and trusted-device flags become false; a fresh empty ArrayList fills the list
     * slot, and the other fields pass through with nulls kept.
     */
    fun toSignUpResponseModel() = SignUpResposeModel(
        token ?: "", expirationDate ?: "", securePhoneNumber ?: "", resetPhoneNumberRequired ?: false,
        trustedDeviceRequired ?: false, ArrayList(),
        userHasVerifiedAccountRole,
        navigateToHomePageAfterLogin, showUnActivatedCardWelcomePage,
        trustedDeviceRequiredMessage, userDisabilityType,
    )
}
