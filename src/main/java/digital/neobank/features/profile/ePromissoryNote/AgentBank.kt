/*
 * Parcelable holder for an agent bank's details; every field is nullable and defaults to null, so
 * any subset can be built, and @Keep keeps the class through code shrinking.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AgentBank(
    val address: String? = null,
    val clientType: String? = null,
    val englishBankName: String? = null,
    val id: String? = null,
    val logoUrl: String? = null,
    val nationalId: String? = null,
    val persianBankName: String? = null,
    val phoneNumber: String? = null,
    val postcode: String? = null
) : Parcelable
