/*
 * Carries user identity, device, credential, authority and account-state fields, each nullable and
 * defaulting to null, so a caller can set only the fields it needs by name.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class UserTermDepositRequest(
    val local: String? = null,
    val nationalId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userId: Long? = null,
    val deviceId: Long? = null,
    val phoneNumber: String? = null,
    val deviceType: String? = null,
    val enabled: Boolean? = null,
    val password: String? = null,
    val username: String? = null,
    val authorities: List<String>? = null,
    val accountNonExpired: Boolean? = null,
    val credentialsNonExpired: Boolean? = null,
    val accountNonLocked: Boolean? = null
)
