/*
 * Keeps session values in SharedPreferences under fixed keys. Every getter returns an empty string
 * when its key is absent, and each has* check treats an empty string as missing.
 */
package digital.neobank.features.oAuth2Feature

import android.content.SharedPreferences
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference

class OAuthPrefsManagerImpl(
    private val prefs: SharedPreferences,
) : AuthSessionStore {

    /**
     * This class only reads the server public key and the encrypted pass; nothing here writes
     * them.
     */
    override fun getPublicKey(): String = prefs.getPreference<String>(SERVER_PUBLIC_KEY) ?: ""

    override fun getRefreshToken(): String = prefs.getPreference<String>(REFRESH_TOKEN_KEY) ?: ""

    /**
     * Despite its parameter name, the value is stored under REFRESH_TOKEN_KEY.
     */
    override fun setRefreshToken(accessToken: String) {
        prefs.putPreference(REFRESH_TOKEN_KEY, accessToken)
    }

    override fun hasRefreshToken(): Boolean = refreshToken != ""

    override fun getAccessToken(): String = prefs.getPreference<String>(ACCESS_TOKEN_KEY) ?: ""

    override fun setAccessToken(accessToken: String) {
        prefs.putPreference(ACCESS_TOKEN_KEY, accessToken)
    }

    override fun hasAccessToken(): Boolean = accessToken != ""

    override fun getEncryptedPass(): String = prefs.getPreference<String>(ENCRYPTED_PASS) ?: ""

    companion object {
        private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
        private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
        private const val SERVER_PUBLIC_KEY = "SERVER_PUBLIC_KEY"
        private const val ENCRYPTED_PASS = "ENCRYPTED_PASS"
    }
}
