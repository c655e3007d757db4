/*
 * Keeps one saved string in SharedPreferences under a fixed key, offering a read and an overwrite
 * through ResetPasswordView.
 */
package digital.neobank.features.resetPassword

import android.content.SharedPreferences
import digital.neobank.core.extentions.putPreference

class ResetPasswordPreferenceStore(
    private val prefs: SharedPreferences
) : ResetPasswordView {


    override fun hideLoading() {
        // Overwrites rather than removes the key, so a later read matches the never-saved default.
        prefs.putPreference("ENCRYPTED_PASS", "")
    }

    override fun getPassword(): String? {
        return prefs.getString("ENCRYPTED_PASS", "")
    }
}
