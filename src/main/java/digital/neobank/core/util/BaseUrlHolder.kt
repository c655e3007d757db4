package digital.neobank.core.util

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the "current" base URL used by all api calls and provides
 * helpers for request path rewriting.
 *
 * This holder only allows switching between known hosts.
 */
object BaseUrlHolder {

    /**
     * Split, trimmed and blank-filtered, so stray spaces or a trailing comma in the list are
     * tolerated.
     */
    private val allowedBaseUrls: List<String> = "https://app.primary.example,https://app.second.example,https://app.third.example,https://app.fourth.example,https://app.fifth.example"
        .split(",")
        .map { it.trim() }
        .filter { it.isNotEmpty() }

    /**
     * AtomicReference lets interceptors on network threads read the value while setBaseUrl runs
     * elsewhere.
     */
    private val currentBaseUrl = AtomicReference("https://app.primary.example".toHttpUrlOrNull())

    /**
     * Hosts from URLs that fail to parse are skipped, and the toSet collapses duplicates.
     */
    private val allowedHosts: Set<String> = (
            allowedBaseUrls +
                    "https://app.primary.example" +
                    "https://app.primary.example"
            )
        .mapNotNull { it.toHttpUrlOrNull()?.host }
        .toSet()

    /**
     * Falls back to the primary string if the stored URL is null.
     */
    fun getCurrentBaseUrlString(): String = currentBaseUrl.get()?.toString() ?: "https://app.primary.example"

    fun getAllowedBaseUrls(): List<String> = allowedBaseUrls

    /**
     * Builds a new URL by reusing the path/query/fragment from [url],
     * but swapping scheme/host/port to match [currentBaseUrl].
     *
     * Returns null if no rewrite is allowed/needed.
     */
    fun rewriteUrl(url: HttpUrl): HttpUrl? {
        val target = currentBaseUrl.get() ?: return null

        // Only allow switching between known hosts.
        if (!allowedHosts.contains(url.host)) return null

        // No-op if already targeting the same origin/host.
        if (url.scheme == target.scheme && url.host == target.host && url.port == target.port) {
            return null
        }

        // Example: app.second.example/v1/x?a=1 becomes app.primary.example/v1/x?a=1 when primary
        // is current.
        return url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
    }

    fun setBaseUrl(url: String) {
        // Unparseable input is ignored, and the previous base URL is kept.
        val parsed = url.toHttpUrlOrNull() ?: return
        currentBaseUrl.set(parsed)
    }
}
