/*
 * Holds one open-account document's body, data, checksum, MIME type and kind. The @Keep annotation
 * protects it from code shrinking. createEmpty returns empty strings and a BIRTH_CERTIFICATE_DESC
 * type instead of nulls.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class OpenAccountDocumentDto(
    var body: String?,
    var checksum: String?,
    var data: String?,
    var mimeType: String?,
    var type: DOCUMENT_TYPE?
) {
    companion object {
        fun createEmpty() = OpenAccountDocumentDto(
            body = "",
            checksum = "",
            data = "",
            mimeType = "",
            type = DOCUMENT_TYPE.BIRTH_CERTIFICATE_DESC,
        )
    }
}
