/*
 * Keeps main-page flags and strings in SharedPreferences through getPreference and putPreference,
 * returning false or an empty string for keys never written. The two setters only ever write true,
 * so neither flag is cleared by this class.
 */
package digital.neobank.features.mainPage

import android.content.SharedPreferences
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference

class PreferenceManagerImpl(private val prefs: SharedPreferences) : MainPageView {

    /**
     * True only when a non-empty access token is stored.
     */
    override fun hasPin(): Boolean = getAccessToken().isNotEmpty()

    override fun showPinDialog() {
        prefs.putPreference(key = "FIRE_BASE_TOKEN_SENT_TO_SERVER", value = true)
    }

    override fun isNotificationEnabled(): Boolean {
        val res = prefs.getPreference<Boolean>(key = "FIRST_OPEN_ACCOUNT_PROMOT")
        return res ?: false
    }

    /**
     * Sets the same key that isNotificationEnabled reads, so it returns true afterwards.
     */
    override fun clearSession() {
        prefs.putPreference(key = "FIRST_OPEN_ACCOUNT_PROMOT", value = true)
    }

    /**
     * Any non-empty value under the FIRE_BASE_TOKEN key counts as verified.
     */
    override fun isVerified(): Boolean {
        return getAccountNumber().isNotEmpty()
    }

    override fun isFirstLaunch(): Boolean {
        // Written only by showPinDialog.
        val tokenSent = prefs.getPreference<Boolean>(key = "FIRE_BASE_TOKEN_SENT_TO_SERVER")
        return tokenSent ?: false
    }

    fun getAccessToken(): String {
        val token = prefs.getPreference<String>(key = "ACCESS_TOKEN_KEY")
        return token ?: ""
    }

    override fun getUserName(): String {
        val userName = prefs.getPreference<String>(key = "DEVICE_ID")
        return userName ?: ""
    }

    override fun getAccountNumber(): String {
        val accountNo = prefs.getPreference<String>(key = "FIRE_BASE_TOKEN")
        return accountNo ?: ""
    }

}
