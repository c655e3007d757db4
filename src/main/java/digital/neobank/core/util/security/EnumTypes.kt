package digital.neobank.core.util.security

/** Enumerations the requests carry by name. */
object EnumTypes {

    /** The kind of device a request comes from (DeviceUtils.getDeviceType). */
    enum class DeviceType {
        ANDROID_PHONE,
        ANDROID_TABLET,
        ANDROID_OLD,
    }
}
