/*
 * Carries the additional-information answers of the account-opening form, each as an
 * OpenAccountFormFeildResult; @Keep stops code shrinking from removing or renaming it.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class AdditionalInfoForm(
    val education: OpenAccountFormFeildResult,
    val emailAddress: OpenAccountFormFeildResult,
    val englishFatherName: OpenAccountFormFeildResult,
    val englishFirstName: OpenAccountFormFeildResult,
    val englishLastName: OpenAccountFormFeildResult,
    val occupation: OpenAccountFormFeildResult,
    val occupationType: OpenAccountFormFeildResult
)
