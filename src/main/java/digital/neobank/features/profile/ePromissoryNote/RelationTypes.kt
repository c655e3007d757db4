/*
 * Wraps the list of Relation label pairs in one response object.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class RelationTypes(
    val relationTypes: List<Relation>
) {
    companion object
}
