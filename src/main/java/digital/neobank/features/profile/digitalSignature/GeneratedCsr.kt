/*
 * Bundles a CSR string with its optional request id, optional user info and a pair of English
 * strings.
 */
package digital.neobank.features.profile.digitalSignature

data class GeneratedCsr(
    val requestId: String?,
    val userInfo: NewRequestUserDigitalSignatureResponse?,
    val englishInfo: Pair<String, String>,
    val csr: String
)
