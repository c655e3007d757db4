/*
 * Holds an optional mandate info title, description and empty-response message; @Keep keeps code
 * shrinking from removing it.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

class DirectDebitListDataSource {

        @Keep
        data class MandateData(
            var infoTitle: String? = null,
            var infoDescription: String? = null,
            var responseIsEmptyMessage: String? = null,
        )
}
