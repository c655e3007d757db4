package digital.neobank.features.billPaymentNew

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A bill ready to pay, as its confirmation shows it (written from the confirmation and the automatic payment). */
@Parcelize
data class BillPrePayModel(
    val billId: String,
    val billNumber: String,
    val desc: String?,
    val amount: String,
    val isMidTerm: Boolean,
    val isLatTerm: Boolean
) : Parcelable
