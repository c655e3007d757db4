/*
 * Keeps one process-wide MetrixBridgeInstance behind static methods, created on first use and
 * dropped by unregister. Registering a WebView either creates the instance with it or rebinds the
 * existing instance, so later registrations reuse that one instance.
 */
package ir.dorravo.analytics.webbridge

import android.webkit.WebView

open class MetrixAnalyticsBridge private constructor() {
    companion object {
        private var defaultInstance: MetrixBridgeInstance? = null

        @JvmStatic
        @Synchronized
        fun getDefaultInstance(): MetrixBridgeInstance {
            if (null == defaultInstance) {
                defaultInstance = MetrixBridgeInstance()
            }
            return defaultInstance!!
        }

        @JvmStatic
        @Synchronized
        fun registerAndGetInstance(webView: WebView): MetrixBridgeInstance {
            if (null == defaultInstance) {
                defaultInstance = MetrixBridgeInstance(webView)
            } else {
                defaultInstance!!.setWebView(webView)
            }
            return defaultInstance!!
        }

        @JvmStatic
        fun setWebView(webView: WebView) {
            getDefaultInstance().setWebView(webView)
        }

        @JvmStatic
        @Synchronized
        fun unregister() {
            defaultInstance?.unregister()
            defaultInstance = null
        }
    }
}
