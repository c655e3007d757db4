/*
 * Pairs an English and a Persian name for one relation.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class Relation(
    val englishRelation: String,
    val persianRelation: String
)
