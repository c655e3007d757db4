/*
 * One parcelable inquiry line with title, message, status, type code and update date; every field
 * is non-null and required.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InquiryItems(
    val message: String,
    val statusType: InquiryStatusType,
    val title: String,
    val typeCode: TypeCode,
    val updateDate: String
): Parcelable
