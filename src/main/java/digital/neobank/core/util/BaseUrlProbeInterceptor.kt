package digital.neobank.core.util

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marker-driven path rerouting.
 *
 * Any request tagged with the "X-Bankino-Base-Url-Probe" header is considered a "probe".
 * The marker header is removed and the request proceeds without being rewritten.
 */
class BaseUrlProbeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only the header's presence matters; its value is ignored.
        val isProbe = request.header("X-Bankino-Base-Url-Probe") != null
        if (isProbe) {
            // The marker is stripped so it never reaches the server, and probes skip rewriting so
            // they hit their own host.
            val cleaned = request.newBuilder()
                .removeHeader("X-Bankino-Base-Url-Probe")
                .build()
            return chain.proceed(cleaned)
        }

        // When overriding is on, BaseUrlRewriteInterceptor handles routing, so this one steps
        // aside.
        if (ApiEnvironmentStore.isOverrideEnabled) return chain.proceed(request)

        // Normal request: reroute (keeping path) if base url changed.
        val newUrl = BaseUrlHolder.rewriteUrl(request.url) ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }
}
