/*
 * Sealed base for sections, where every field defaults to zero, an empty string or null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
sealed class Section(
    var id : Int = 0,
    var title : String = "",
    var viewType : String = "",
    var viewOrder : Int? = null,
    val icon: String? = null,
    val darkIcon: String? = null
)
