/*
 * Immutable guarantor result for an advance-money id: the guarantor's name, mobile number and
 * national code, plus a message with its title; every field defaults to null.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class IntroduceGuarantorResponse(
    val advanceMoneyId: String? = null,
    val guarantorFirstName: String? = null,
    val guarantorLastName: String? = null,
    val guarantorMobileNumber: String? = null,
    val guarantorNationalCode: String? = null,
    val message: String? = null,
    val messageTitle: String? = null
)
