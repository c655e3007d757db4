/*
 * One saved customer contact, with nullable server fields and a mutable isChecked selection flag
 * that starts false.
 */
package digital.neobank.features.smartTransaction

import androidx.annotation.Keep

@Keep
data class GetCustomerContactsListResponseItem(
    val accountNumber: String?,
    val id: String?,
    val phoneNumber: String?,
    val title: String?,
    var isChecked: Boolean = false
)
