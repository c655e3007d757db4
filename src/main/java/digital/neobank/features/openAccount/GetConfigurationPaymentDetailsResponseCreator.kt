/*
 * Rebuilds the payment details response from a parcel by mirroring the write order in its
 * writeToParcel.
 */
package digital.neobank.features.openAccount

import android.os.Parcel
import android.os.Parcelable

class GetConfigurationPaymentDetailsResponseCreator : Parcelable.Creator<GetConfigurationPaymentDetailsResponse> {

    override fun createFromParcel(parcel: Parcel): GetConfigurationPaymentDetailsResponse {
        val list: ArrayList<ConfigurationWithItems>?
        if (parcel.readInt() == 0) {
            list = null
        } else {
            val size = parcel.readInt()
            list = ArrayList(size)
            var i = 0
            // The loop reads exactly size items. A size of 0 gives an empty list that is not null.
            while (i != size) {
                list.add(ConfigurationWithItems.CREATOR.createFromParcel(parcel))
                i++
            }
        }
        // Kotlin evaluates the arguments left to right, so the four reads fill
        // submissionDescription, submissionTitle, giftBalanceDescription and giftBalanceTitle in
        // their write order.
        return GetConfigurationPaymentDetailsResponse(
            list,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<GetConfigurationPaymentDetailsResponse>(size)

}
