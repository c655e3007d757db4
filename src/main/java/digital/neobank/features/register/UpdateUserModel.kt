/*
 * Four string fields of a user update; @Keep preserves their names.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class UpdateUserModel(
    val email: String,
    val name: String,
    val birthDate: String,
    val representerCode: String
)
