/*
 * Pairs an English relation label with its Persian counterpart.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class Relation(
    val englishRelation: String,
    val persianRelation: String
)
