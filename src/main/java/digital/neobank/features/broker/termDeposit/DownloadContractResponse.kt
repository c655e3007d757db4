/*
 * Holds a contract download address; url defaults to null when not supplied.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class DownloadContractResponse(
    val url: String? = null
) {
    override fun toString(): String {
        return "DownloadContractResponse(url=$url)"
    }
}
