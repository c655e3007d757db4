package ir.dorravo.utils.common

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): the SDK's common helpers that ir/dorravo/device
// and the analytics messages name.

/** A point in time, as the SDK's messages carry it. */
class Time(private val millis: Long) {
    fun toMillis(): Long = millis
}

/** The SDK's device-info helper; DeviceIdProvider only holds it. */
class CommonDeviceInfoHelper

fun String?.toLowerCase(): String? = this?.lowercase()
