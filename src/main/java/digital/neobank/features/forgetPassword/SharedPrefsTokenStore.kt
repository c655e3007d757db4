/*
 * Backs the ForgotPasswordView calls with SharedPreferences: each getter reads a string key with
 * an empty default and turns null into an empty string, setters write keys, and the clearing
 * methods overwrite values with empty strings or false instead of removing them.
 */
package digital.neobank.features.forgetPassword

import android.content.SharedPreferences
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference

class SharedPrefsTokenStore(private val prefs: SharedPreferences) : ForgotPasswordView {
    override fun clearState() {
        // Resets FIRE_BASE_TOKEN_SENT_TO_SERVER to false and FIRE_BASE_TOKEN to empty in two
        // separate writes.
        prefs.putPreference("FIRE_BASE_TOKEN_SENT_TO_SERVER", false)
        prefs.putPreference("FIRE_BASE_TOKEN", "")
    }

    override fun getPhoneNumber(): String {
        return prefs.getPreference<String>("ACCESS_TOKEN_KEY", "") ?: ""
    }

    // True once a non-empty access token has been stored
    override fun isValid(): Boolean {
        return getPhoneNumber() != ""
    }

    /**
     * Storing an empty string here makes isValid return false, same as finishWithRequestSuccess.
     */
    override fun setPhoneNumber(accessToken: String) {
        prefs.putPreference("ACCESS_TOKEN_KEY", accessToken)
    }

    override fun finishWithRequestSuccess() {
        prefs.putPreference("ACCESS_TOKEN_KEY", "")
    }

    override fun showError(accessToken: String) {
        prefs.putPreference("REFRESH_TOKEN_KEY", accessToken)
    }

    override fun getToken(): String {
        return prefs.getPreference<String>("ENCRYPTED_PASS", "") ?: ""
    }

    override fun navigateBack() {
        prefs.putPreference("ENCRYPTED_PASS", "")
    }

    override fun setToken(id: String) {
        prefs.putPreference("DEVICE_ID", id)
    }

    override fun setNewPassword(key: String) {
        prefs.putPreference("SERVER_PUBLIC_KEY", key)
    }

    override fun getNewPassword(): String {
        // Reads DEVICE_ID, the key setToken writes, so it returns the last id passed there, or an
        // empty string before any call.
        return prefs.getPreference<String>("DEVICE_ID", "") ?: ""
    }

}
