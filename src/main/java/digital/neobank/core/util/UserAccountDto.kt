/*
 * Holds one account record as a Parcelable data class, so it can be passed in Android Bundles and
 * Intents.
 */
package digital.neobank.core.util

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only wage (0.0) and accountTypeId ("0") have defaults; refundable is required and non-null.
 */
@Keep
@Parcelize
data class UserAccountDto(

    var accountType: String?,

    var createDate: String?,

    var id: String,

    var requestDebitCard : Boolean?,

    var statusType: OpenAccountStatusType?,

    var reviewComments: List<String>?,

    var wage: Double = 0.0,

    var accountTypeId: String = "0",

    var deliveryTrackingUrl: String?,

    var reviewCommentsWithTag: List<ReviewCommentWithTag>?,

    val refundable: Boolean

) : Parcelable
