/*
 * Holds twelve non-null, read-only string fields describing a user document; @Keep stops code
 * shrinkers from removing or renaming the class.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UserDocument(
    val checksum: String,
    val createDate: String,
    val `data`: String,
    val description: String,
    val id: String,
    val mimeType: String,
    val publisher: String,
    val storageStatus: String,
    val storageUrl: String,
    val title: String,
    val type: String,
    val updateDate: String
)
