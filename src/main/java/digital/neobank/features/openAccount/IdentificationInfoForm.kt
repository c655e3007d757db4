/*
 * Groups the form field results for the card reference number and the card type, either of which
 * may be null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class IdentificationInfoForm(
    var melliCardReferenceNumber: OpenAccountFormFeildResult?,
    var melliCardType: OpenAccountFormFeildResult?
)
