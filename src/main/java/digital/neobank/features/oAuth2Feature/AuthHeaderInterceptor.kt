package digital.neobank.features.oAuth2Feature

import android.content.Context
import digital.neobank.core.util.DeviceUtils
import digital.neobank.platform.AndroidApplication
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Adds the application's stored bearer token as an Authorization header to every request.
 *
 * @param ctx application context, expected to be an [AndroidApplication]
 */
class AuthHeaderInterceptor(
    private val ctx: Context,
) :
    Interceptor {

    /**
     * Every request goes out with a bearer header, even when no token is stored.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Throws ClassCastException if ctx is not the AndroidApplication instance.
        val accessToken = (ctx as AndroidApplication).authToken

        val builder: Request.Builder = chain.request().newBuilder()
        builder.addHeader("Authorization", "Bearer $accessToken")
        // The device-type header is only added on devices DeviceUtils treats as old.
        if (DeviceUtils.isOldAndroid()) {
            builder.addHeader("BANKINO-DEVICE-TYPE", DeviceUtils.getDeviceType(ctx).name)
        }
        return chain.proceed(builder.build())
    }

}
