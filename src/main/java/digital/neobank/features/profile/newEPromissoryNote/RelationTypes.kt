/*
 * Wraps a list of Relation entries; empty() yields one with none.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class RelationTypes(val relationTypes: List<Relation>) {
    companion object {
        fun empty()  = RelationTypes(emptyList())
    }

}
