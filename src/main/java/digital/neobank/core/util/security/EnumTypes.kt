package digital.neobank.core.util.security

import androidx.annotation.Keep

object EnumTypes {
    /**
     * The device kind sent to the server; Context.getDeviceType picks it.
     */
    @Keep
    enum class DeviceType {
        ANDROID_OLD,
        ANDROID_PHONE,
        ANDROID_TABLET
    }
}
