/*
 * Bundles a list of business entries with a list of job entries into one result.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class BusinessInfoResult(
    val businessInfos: List<BusinessInfo>,
    val jobInfos: ArrayList<JobInfo>
) {

    companion object {
        /**
         * Both lists start empty, and each call gets its own new mutable ArrayList for jobInfos.
         */
        fun createEmpty() = BusinessInfoResult(emptyList(), arrayListOf())
    }
}
