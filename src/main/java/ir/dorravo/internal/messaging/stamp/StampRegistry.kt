/*
 * Keeps stamps keyed by name and wraps parcels in a StampedParcel that carries every stamp
 * registered at that moment, so stamps registered later are missing from parcels stamped before
 * them.
 */
package ir.dorravo.internal.messaging.stamp

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.messaging.parcel.StampedParcel

internal class StampRegistry {
    private val stampMap: MutableMap<String, ParcelStamp> = mutableMapOf()

    fun registerStamp(stamp: ParcelStamp) = stampMap.put(stamp.name, stamp)

    /**
     * Within one list, the last stamp with a repeated name wins, and any stamp already registered
     * under that name is replaced.
     */
    fun registerStamps(stamps: List<ParcelStamp>) = stampMap.putAll(stamps.associateBy { stamp -> stamp.name })

    /**
     * Wraps the given [Parcel] with all registered stamps, unless it is already stamped.
     */
    internal fun stampParcel(parcel: Parcel): StampedParcel {
        if (parcel is StampedParcel)
            return parcel
        Mlog.debug(
            "Messaging",
            "Creating parcel stamps",
            "Available Stamps" to stampMap.keys
        )
        return StampedParcel(parcel, stampMap.values.toList())
    }
}
