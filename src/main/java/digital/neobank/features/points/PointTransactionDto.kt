/*
 * Holds one point transaction: its dates, the points moved, the sign, the balance afterwards and
 * an optional expiry status. @Keep stops code shrinking from removing or renaming it.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class PointTransactionDto(
    val action: String,
    val createDate: String,
    val createTime: String,
    val description: String,
    val id: Long,
    val point: Int,
    val status: PointTransactionExpStatus?,
    val pointsAfter: Int,
    val sign: Int,
    val type: String,
    val userId: Long,
) {

    companion object {
        /**
         * Builds a placeholder with blank strings, zeros and status NON instead of a null status.
         */
        fun empty() = PointTransactionDto(
            "",
            "",
            "",
            "",
            0,
            0,
            PointTransactionExpStatus.NON,
            0,
            0,
            "",
            0,
        )
    }
}
