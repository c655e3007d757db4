package digital.neobank.core.util

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Ensures the network layer uses the currently-selected debug URL.
 *
 * Only the scheme/host/port are rewritten while keeping
 * the original path and query.
 */
class BaseUrlRewriteInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With overriding off, every request goes through untouched.
        if (!ApiEnvironmentStore.isOverrideEnabled) return chain.proceed(request)

        // An environment URL that cannot be parsed leaves the request unchanged.
        val target = ApiEnvironmentStore.getEnvironment().url.toHttpUrlOrNull() ?: return chain.proceed(request)

        // Only rewrite when host differs.
        if (request.url.host == target.host) return chain.proceed(request)

        // Scheme, host and port come from the target; path, query and fragment are kept from the
        // request.
        val newUrl = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()

        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
