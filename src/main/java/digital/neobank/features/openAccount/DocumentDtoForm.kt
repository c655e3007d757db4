/*
 * Holds five nullable, reassignable form-field results for a document's body, checksum, data, MIME
 * type and type.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class DocumentDtoForm(
    var body: OpenAccountFormFeildResult?,
    var checksum: OpenAccountFormFeildResult?,
    var `data`: OpenAccountFormFeildResult?,
    var mimeType: OpenAccountFormFeildResult?,
    var type: OpenAccountFormFeildResult?
)
