/*
 * Holds mutable, nullable CSR text, a public key, an id and a creation date.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class UserCSRData(
    var createDate: String? = null,
    var id: String? = null,
    var userCsr: String? = null,
    var userPublicKey: String? = null
)
