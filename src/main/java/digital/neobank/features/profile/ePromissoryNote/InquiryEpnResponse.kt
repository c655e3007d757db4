/*
 * Parcelable inquiry result; inquiryItems and waiting lack defaults, so every construction must
 * supply them.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InquiryEpnResponse(
    val allVerified: Boolean? = null,
    val firstUnverifiedTypeCode: FirstUnverifiedTypeCode? = null,
    val inquiryItems: List<InquiryItems>,
    val waiting: Boolean?,
    val hasFailed : Boolean? = null

): Parcelable {
    /**
     * Empty, so extension functions can be declared on InquiryEpnResponse.Companion.
     */
    companion object
}
