package digital.neobank.features.points

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
data class HistoryResponse(
    val id: Long? = null,
    val points: Long? = null,
    val createDate: String? = null,
    val createTime: String? = null,
    val expireDate: String? = null,
    val description: String? = null,
    val expirationIn: String? = null,
    val sign: String? = null,
    val status: PointingSystemStatus? = null,
) {
    /**
     * Returns an empty string, never null, for FROZEN, a null status, or an unmatched status.
     */
    fun getStatusText(context: Context): String {
        return when (status) {
            PointingSystemStatus.SPENT -> context.getString(
                R.string.point_history_status_text
            )
            PointingSystemStatus.FROZEN -> ""
            // EXPIRED shows the server-supplied expirationIn text, falling back to empty when it is
            // absent.
            PointingSystemStatus.EXPIRED -> expirationIn ?: ""
            PointingSystemStatus.ACTIVE -> context.getString(R.string.point_history_status_four_text)
            else -> ""
        }
    }
}
