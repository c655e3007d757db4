/*
 * Holds the toolbar title and optional English first and last names for the address screen.
 */
package digital.neobank.features.address

import androidx.annotation.Keep

@Keep
data class AddressDetails(
    val addressToolbarName: String,
    val englishFirstName: String = "",
    val englishLastName: String = "",
)
