/*
 * Holds an ICS record's status, expiry, score and badge, with every field nullable and defaulting
 * to null.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class IcsDetail(
    val icsDataId: Long? = null,
    val status: ICSStatus? = null,
    val expirationDate: String? = null,
    val score: Int? = null,
    val scoreBadge: String? = null,
    val expiresInDays: Int? = null,
)
