/*
 * Stores the password string in SharedPreferences under the key ENCRYPTED_PASS; reading returns an
 * empty string when nothing is stored.
 */
package digital.neobank.features.biometric

import android.content.SharedPreferences
import digital.neobank.core.extentions.putPreference

class SharedPrefsPassStore(private val prefs: SharedPreferences) : PasswordListener {
    override fun onPasswordEntered(pass: String) {
        prefs.putPreference("ENCRYPTED_PASS", pass)
    }

    override fun getPassword(): String = prefs.getString("ENCRYPTED_PASS", "") ?: ""
}
