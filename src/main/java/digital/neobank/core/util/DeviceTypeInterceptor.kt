package digital.neobank.core.util

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor adds a custom header to API requests to identify older Android devices.
 */
class DeviceTypeInterceptor : Interceptor {

    companion object {
        private const val HEADER_DEVICE_TYPE = "BANKINO-DEVICE-TYPE"
        private const val DEVICE_TYPE_ANDROID_OLD = "ANDROID_OLD"
    }

    /**
     * Copies the request through a builder, because OkHttp requests are immutable.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // Add device type header for old Android versions
        if (DeviceUtils.isOldAndroid()) {
            // The header is only added for old Android versions; other devices send the request
            // unchanged.
            requestBuilder.addHeader(HEADER_DEVICE_TYPE, DEVICE_TYPE_ANDROID_OLD)
        }

        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
