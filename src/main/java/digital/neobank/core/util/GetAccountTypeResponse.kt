/*
 * Account type record that can be passed through an Android Parcel. writeToParcel writes id, title
 * and policy as strings, then allowable as 1 or 0, and CREATOR reads them back in that same order,
 * so both sides must change together.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GetAccountTypeResponse(
    var id: String,
    var title: String,
    var policy: String,
    var allowable: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetAccountTypeResponse> =
            object : Parcelable.Creator<GetAccountTypeResponse> {
                // Any nonzero int read last becomes allowable true.
                override fun createFromParcel(source: Parcel): GetAccountTypeResponse {
                    return GetAccountTypeResponse(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<GetAccountTypeResponse?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Blank placeholder with three empty strings and allowable false.
         */
        fun empty(): GetAccountTypeResponse {
            return GetAccountTypeResponse(
                "",
                "",
                "",
                false
            )
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(policy)
        dest.writeInt((if (allowable) 1 else 0))
    }

}
