/*
 * Serves the web bridge in two directions. It parses JSON text from a page into a map with a
 * lazily built Moshi, and it calls a named JavaScript function in a WebView with one string
 * argument. Each command is posted to the WebView before loadUrl runs.
 */
package ir.dorravo.analytics.jsbridge

import android.webkit.WebView

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WebBridgeJson {

    companion object{
        val instance = WebBridgeJson()
        private val moshiLazy = lazy { Moshi.Builder().build() }
        @JvmStatic
        private fun runCommand(commandName: String, value: String, webview: WebView) {
            // Escape the value so it cannot break out of the single-quoted JS string
            val escapedValue = value.replace("\\", "\\\\").replace("'", "\\'")
            webview.loadUrl("javascript:$commandName('$escapedValue');")
        }
    }

    fun parseJsonToMap(attributesJson: String): Map<String, Any>? {
        return moshiLazy.value.adapter<Map<String, Any>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Object::class.java
            )
        ).fromJson(attributesJson)
    }

    fun dispatchCommand(webview: WebView?, commandName: String, value: String) {
        // A null WebView drops the command without any error.
        if (webview == null) return
        webview.post { runCommand(commandName, value, webview) }
    }


}
