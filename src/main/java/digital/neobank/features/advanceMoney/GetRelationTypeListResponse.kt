/*
 * Pairs a relation type with its Persian label, both null by default.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GetRelationTypeListResponse(
    val relationType: String? = null,
    val relationTypeInPersian: String? = null,
)
