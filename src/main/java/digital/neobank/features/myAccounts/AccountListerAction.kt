/*
 * Five named action constants, kept by @Keep from removal or renaming during shrinking.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
enum class AccountListerAction {
    SELECT_DELET,
    AUTO_WITHDRAW,
    DEFAULT,
    DETAIL,
    HOME_VISIBLE,
}
