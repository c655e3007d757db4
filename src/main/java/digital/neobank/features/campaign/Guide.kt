/*
 * Groups a list of loans, empty by default, with an optional hint, guide link and title.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class Guide(
  val loans    : ArrayList<Loans> = arrayListOf(),
  val hint     : String?          = null,
  val guideUrl : String?          = null,
  val title    : String?          = null
)
