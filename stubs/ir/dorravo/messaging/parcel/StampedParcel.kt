package ir.dorravo.messaging.parcel

import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.stamp.ParcelStamp

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): a parcel with the stamps that StampRegistry adds.
class StampedParcel(val parcel: Parcel, val stamps: List<ParcelStamp>) : Parcel
