/*
 * A parcelable response that carries an optional list of configurations plus four optional title
 * and description strings. Writing happens here, and reading is delegated to the separate creator
 * exposed as CREATOR. The creator must read the fields back in exactly the order they are written
 * here.
 */
package digital.neobank.features.openAccount

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GetConfigurationPaymentDetailsResponse(
    val configurations: ArrayList<ConfigurationWithItems>? = null,
    val submissionDescription: String? = null,
    val submissionTitle: String? = null,
    val giftBalanceDescription: String? = null,
    val giftBalanceTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A null list and an empty list stay distinct: null writes only the 0 flag, while an empty
     * list writes 1 and then size 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val configurations = this.configurations
        // 0 marks a null list; 1 is followed by the size and the items
        if (configurations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(configurations.size)
            // Each item writes itself inline with the same flags, and the creator reads them back
            // through ConfigurationWithItems.CREATOR.
            for (items in configurations) {
                items.writeToParcel(dest, flags)
            }
        }
        // The four strings are matched by position on read, so reordering these writes would swap
        // fields after unparceling.
        dest.writeString(submissionDescription)
        dest.writeString(submissionTitle)
        dest.writeString(giftBalanceDescription)
        dest.writeString(giftBalanceTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetConfigurationPaymentDetailsResponse> =
            GetConfigurationPaymentDetailsResponseCreator()
    }
}
