/*
 * Pairs an authority string with an id; @Keep protects it from shrinking.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class UserAuthority(

    val authority: String,

    val id: String
)
