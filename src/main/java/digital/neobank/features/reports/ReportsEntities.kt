/*
 * Defines one string constant whose value equals its own name.
 */
package digital.neobank.features.reports

import androidx.annotation.Keep

@Keep
const val ARG_TRAN_PAGE_CATEGORY = "ARG_TRAN_PAGE_CATEGORY"
