/*
 * Request body with one required flag for showing account balance at home.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class UpdateAccountShowBalanceSettingRequestDto(
    val showAccountBalanceInHomeLayout: Boolean
)
