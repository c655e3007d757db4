/*
 * Holds a nullable upload video URL; empty() gives an empty string, not null.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class UploadRenewCardVideoResult(
    val uploadVideoUrl: String?
){
    companion object{
        fun empty() = UploadRenewCardVideoResult("")
    }
}
