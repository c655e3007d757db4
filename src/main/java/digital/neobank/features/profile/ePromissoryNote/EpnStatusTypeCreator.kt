package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcel
import android.os.Parcelable

/** Rebuilds an EPNStatusType from the constant name that EPNStatusType.writeToParcel writes. */
class EpnStatusTypeCreator : Parcelable.Creator<EPNStatusType> {
    override fun createFromParcel(source: Parcel): EPNStatusType = EPNStatusType.valueOf(source.readString()!!)

    override fun newArray(size: Int): Array<EPNStatusType?> = arrayOfNulls(size)
}
