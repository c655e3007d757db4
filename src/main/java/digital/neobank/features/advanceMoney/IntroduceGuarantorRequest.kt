/*
 * Mutable guarantor details tied to a required advance-money id; each guarantor field starts as
 * null and can be assigned afterwards.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class IntroduceGuarantorRequest(
    var advanceMoneyId: String,
    var guarantorBirthDate: String? = null,
    var guarantorMobileNumber: String? = null,
    var guarantorNationalCode: String? = null,
    var guarantorRelationType: String? = null
)
