/*
 * Exposes analytics and user-profile calls to JavaScript in a WebView under the name
 * MetrixAnalyticsBridge, forwarding each one to MetrixAnalytics. setWebView registers the
 * interface and marks the instance initialized. Every exposed method then returns silently unless
 * a WebView is bound and initialized is still true. JSON arguments are parsed into maps with
 * WebBridgeJson, and enum arguments are converted with valueOf. teardown from the page clears only
 * the flag, while unregister also removes the interface and drops the WebView.
 */
package ir.dorravo.analytics.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView

import ir.dorravo.analytics.MetrixAnalytics
import ir.dorravo.analytics.jsbridge.WebBridgeJson
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender

class MetrixBridgeInstance {

    companion object {
        private const val JAVASCRIPT_INTERFACE_NAME = "MetrixAnalyticsBridge"
    }

    private var webView: WebView? = null

    /**
     * Cleared by teardown and unregister, and set again only by setWebView.
     */
    private var initialized: Boolean = false

    constructor(webView: WebView) {
        setWebView(webView)
    }

    /**
     * Leaves the instance unbound, so every bridged call is ignored until setWebView runs.
     */
    internal constructor()


    private val isInitialized: Boolean
        get() = webView != null && initialized

    fun setWebView(webView: WebView) {
        this.webView = webView
        initialized = true
        // Calling this again with another WebView rebinds the instance to it, but does not remove
        // the interface from the previous WebView.
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME)
    }


    @JavascriptInterface
    public fun deleteUserCustomId() {
        if (!isInitialized) return
        MetrixAnalytics.User.deleteUserCustomId()
    }

    @JavascriptInterface
    fun newEvent(slug: String) {
        if (!isInitialized) return
        MetrixAnalytics.newEvent(slug)
    }

    @JavascriptInterface
    fun newEventByName(name: String) {
        if (!isInitialized) return
        MetrixAnalytics.newEventByName(name)
    }

    @JavascriptInterface
    fun newEventByName(name: String, attributesJson: String) {
        if (!isInitialized) return
        // Errors from parsing malformed JSON propagate out of this call, because nothing here
        // catches them.
        MetrixAnalytics.newEventByName(name, WebBridgeJson.instance.parseJsonToMap(attributesJson))
    }

    @JavascriptInterface
    fun newRevenueByNameCurrency(name: String, revenue: Double, currency: String) {
        if (!isInitialized) return
        // currency must match a RevenueCurrency constant name exactly, including case. Any other
        // text makes valueOf throw IllegalArgumentException.
        MetrixAnalytics.newRevenueByName(name, revenue, RevenueCurrency.valueOf(currency))
    }

    @JavascriptInterface
    fun newRevenueByNameSimple(name: String, revenue: Double) {
        if (!isInitialized) return
        MetrixAnalytics.newRevenueByName(name, revenue)
    }

    @JavascriptInterface
    fun newRevenueCurrency(slug: String, revenue: Double, currency: String) {
        if (!isInitialized) return
        MetrixAnalytics.newRevenue(slug, revenue, RevenueCurrency.valueOf(currency))
    }

    @JavascriptInterface
    fun newEvent(slug: String, attributesJson: String) {
        if (!isInitialized) return
        MetrixAnalytics.newEvent(slug, WebBridgeJson.instance.parseJsonToMap(attributesJson))
    }

    @JavascriptInterface
    fun newRevenueSimple(slug: String, revenue: Double) {
        if (!isInitialized) return
        MetrixAnalytics.newRevenue(slug, revenue)
    }


    @JavascriptInterface
    fun setUserAttributes(userAttributesJson: String){
        if(!isInitialized) return
        // Each top-level entry becomes one custom-attribute call, and nested values are passed on
        // as the maps or lists Moshi produced. A null parse result sets nothing.
        WebBridgeJson.instance.parseJsonToMap(userAttributesJson)?.let {
            for (entry in it){
                MetrixAnalytics.User.setCustomAttribute(entry.key, entry.value)
            }
        }
    }

    @JavascriptInterface
    fun setUserBirthday(birthday: Double) {
        if (!isInitialized) return
        // toLong drops any fraction; for example, 1234.9 becomes 1234.
        MetrixAnalytics.User.setBirthday(birthday.toLong())
    }

    @JavascriptInterface
    fun setUserCity(city: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setCity(city)
    }

    @JavascriptInterface
    fun setUserCountry(country: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setCountry(country)
    }

    @JavascriptInterface
    public fun setUserCustomId(id: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setUserCustomId(id)
    }

    @JavascriptInterface
    fun setUserEmail(email: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setEmail(email)
    }

    @JavascriptInterface
    fun setUserFcmToken(fcmToken: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setFcmToken(fcmToken)
    }

    @JavascriptInterface
    fun setUserFirstName(firstName: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setFirstName(firstName)
    }

    @JavascriptInterface
    fun setUserGender(gender: String) {
        if (!isInitialized) return
        // The same valueOf rule as for currency applies: the text must equal a UserGender constant
        // name.
        MetrixAnalytics.User.setGender(UserGender.valueOf(gender))
    }

    @JavascriptInterface
    fun setUserHashedEmail(hashedEmail: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setHashedEmail(hashedEmail)
    }

    @JavascriptInterface
    fun setUserHashedPhoneNumber(hashedPhoneNumber: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setHashedPhoneNumber(hashedPhoneNumber)
    }

    @JavascriptInterface
    fun setUserIdListener(userIdCallbackName: String) {
        if (!isInitialized) return
        // Each user id delivered to the listener is sent back by calling the page's JavaScript
        // function with this name. webView is read when the id arrives, so if it has been
        // unregistered by then, the call is dropped.
        MetrixAnalytics.setUserIdListener { userId ->
            WebBridgeJson.instance.dispatchCommand(webView, userIdCallbackName, userId)
        }
    }

    @JavascriptInterface
    fun setUserLastName(lastName: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setLastName(lastName)
    }

    @JavascriptInterface
    fun setUserLocality(locality: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setLocality(locality)
    }

    @JavascriptInterface
    fun setUserPhoneNumber(phoneNumber: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setPhoneNumber(phoneNumber)
    }

    @JavascriptInterface
    fun setUserRegion(region: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.setRegion(region)
    }

    @JavascriptInterface
    fun teardown() {
        // Leaves the WebView and the registered interface in place. Only a later setWebView call
        // re-enables the bridged methods.
        initialized = false
    }

    fun unregister() {
        // Returns early when no WebView is bound, so a second call does nothing.
        if (webView == null) return
        webView!!.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
        webView = null
        initialized = false
    }

    @JavascriptInterface
    fun userChannelDisabled(channel: String) {
        if (!isInitialized) return
        // channel must match a MessageChannel constant name, or valueOf throws.
        MetrixAnalytics.User.channelDisabled(MessageChannel.valueOf(channel))
    }

    @JavascriptInterface
    fun userChannelEnabled(channel: String) {
        if (!isInitialized) return
        MetrixAnalytics.User.channelEnabled(MessageChannel.valueOf(channel))
    }
}
