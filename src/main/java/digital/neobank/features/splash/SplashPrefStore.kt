/*
 * Keeps splash-screen state in SharedPreferences under fixed keys: an intro-shown flag, a launch
 * count, a per-user update-popup count, the access token and cached version-check data. Null reads
 * become false, 0 or an empty string. setFcmToken writes the key that getCheckVersion parses as
 * JSON.
 */
package digital.neobank.features.splash

import android.content.SharedPreferences
import com.google.gson.Gson
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference

class SplashPrefStore(private val prefs: SharedPreferences) : SplashPreferences {

    override fun isFirstLaunch() = prefs.getPreference("INTRO_SHOWED", false) ?: false

    override fun setFirstLaunch(showed: Boolean) = prefs.putPreference("INTRO_SHOWED", showed)

    override fun getLaunchCount() = prefs.getPreference("LAST_APP_VERSION", 0) ?: 0

    override fun setLaunchCount(lastVersion: Int) = prefs.putPreference("LAST_APP_VERSION", lastVersion)

    override fun getVersionCode(userId: String): Int {
        // Stored as "<userId>;<count>"
        val tmOptionalStr = prefs.getPreference("OPTIONAL_UPDATE_SHOW_COUNT", "") ?: ""
        if (tmOptionalStr.isEmpty())
            return 0

        val vals = tmOptionalStr.split(";")
        // Only the user who wrote the record gets its count: with "u1;3" stored, u1 reads 3 and u2
        // reads 0.
        return if (vals.size > 1 && vals[0] == userId)
            vals[1].toInt()
        else
            0
    }

    override fun setUserId(userId: String) {
        // Reads, increments and writes back the single record, so "u1;3" becomes "u1;4", while
        // another user starts at "u2;1" and replaces u1's record.
        val showCount = getVersionCode(userId) + 1
        val tmStr = "$userId;$showCount"

        prefs.putPreference("OPTIONAL_UPDATE_SHOW_COUNT", tmStr)
    }

    override fun getToken() = prefs.getPreference("ACCESS_TOKEN_KEY", "") ?: ""

    // The key getToken reads.
    override fun saveToken(token: String?) = prefs.putPreference("ACCESS_TOKEN_KEY", token)

    /**
     * Any non-empty stored token counts as logged in.
     */
    override fun isLoggedIn(): Boolean = getToken() != ""

    override fun setFcmToken(fcmToken: String?) {
        prefs.putPreference("APP_UPDATE_DATA", fcmToken)
    }

    /**
     * Gson returns null when the key is absent, and the catch returns null when the stored text is
     * not valid JSON.
     */
    override fun getCheckVersion(): CheckVersionDto? = try {
        Gson().fromJson(prefs.getString("APP_UPDATE_DATA", null), CheckVersionDto::class.java)
    } catch (e: Exception) {
        null
    }
}
