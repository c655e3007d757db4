/*
 * Holds a nullable review comment and tag; @Parcelize generates the Parcelable code so instances
 * can travel in Bundles.
 */
package digital.neobank.features.myAccounts

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChangeUserDocumentReviewComment(
    val reviewComment: String?,
    val tag: String?
) : Parcelable
