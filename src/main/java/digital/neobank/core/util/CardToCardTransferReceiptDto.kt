/*
 * Card-to-card receipt: a parcelable GeneralTransactionReceiptDto subtype whose body holds the
 * transfer result.
 */
package digital.neobank.core.util

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CardToCardTransferReceiptDto(
    val body: CardToCardTransferResultDto
) : GeneralTransactionReceiptDto(), Parcelable
