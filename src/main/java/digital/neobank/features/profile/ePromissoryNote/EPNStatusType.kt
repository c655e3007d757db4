/*
 * An enum of EPN states that is Parcelable by writing only its constant name, with helpers that
 * map each state to a display string and a background color resource. Reading it back goes through
 * EpnStatusTypeCreator, exposed as CREATOR. @Keep stops code shrinking from removing or renaming
 * the type. Renaming a constant changes the string written to parcels, so the creator must accept
 * the same names.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class EPNStatusType : Parcelable {
    NEW,
    COMPLETED,
    CANCELED,
    SETTLED,
    REVOKED,
    GRADUAL_SETTLED, // تسویه جزئی
    DEMANDED,
    SETTLE_REQUESTED,
    WAIT_FOR_SETTLEMENT;// منتظر تسویه


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        // @JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
        // machinery looks for it by reflection.
        @JvmField
        val CREATOR = EpnStatusTypeCreator()
    }

    /**
     * The when is exhaustive, so a new constant will not compile until it is mapped here. The
     * string numbering follows this list rather than declaration order: for example, SETTLED maps
     * to epn_status_3 and CANCELED to epn_status_4.
     */
    fun getText(context: Context): String {
        return when (this) {
            NEW -> context.getString(R.string.epn_status_1)
            COMPLETED -> context.getString(R.string.epn_status_2)
            SETTLED -> context.getString(R.string.epn_status_3)
            CANCELED -> context.getString(R.string.epn_status_4)
            REVOKED -> context.getString(R.string.epn_status_5)
            GRADUAL_SETTLED -> context.getString(R.string.epn_status_6)
            DEMANDED -> context.getString(R.string.epn_status_7)
            SETTLE_REQUESTED -> context.getString(R.string.epn_status_8)
            WAIT_FOR_SETTLEMENT -> context.getString(R.string.epn_status_9)
        }
    }

    /**
     * This returns a color resource id, not a resolved color, so callers must resolve it against a
     * context. NEW, SETTLE_REQUESTED and WAIT_FOR_SETTLEMENT share blue3, and SETTLED and
     * GRADUAL_SETTLED share one color.
     */
    fun getBackgroundColor(): Int {
        return when (this) {
            NEW -> R.color.blue3
            COMPLETED -> R.color.epn_status_completed
            SETTLED -> R.color.epn_status_settled
            CANCELED -> R.color.epn_status_canceled
            REVOKED -> R.color.red1
            GRADUAL_SETTLED -> R.color.epn_status_settled
            DEMANDED -> R.color.epn_status_demanded
            SETTLE_REQUESTED -> R.color.blue3
            WAIT_FOR_SETTLEMENT -> R.color.blue3
        }
    }
}
