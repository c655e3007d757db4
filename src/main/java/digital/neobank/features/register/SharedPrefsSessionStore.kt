/*
 * Keeps sign-up and login session values in one SharedPreferences instance, each method reading or
 * writing fixed keys through the getPreference and putPreference extensions. Setters and getters
 * pair up by key rather than by method name, so setPassword feeds getLastUsername, setPhoneNumber
 * feeds getLastName and setThemeMode feeds getEmail. Most String getters turn a missing entry or a
 * read exception into an empty string. clearUserData is the one asynchronous path: it resets the
 * push token entries at once, then a background coroutine replaces the Firebase token and stores
 * the new one through setPhoneNumber.
 */
package digital.neobank.features.register

import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference
import digital.neobank.features.profile.AppThemeMode
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.features.profile.DisabilityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state beyond prefs, so every instance over the same SharedPreferences sees the same
 * values.
 */
class SharedPrefsSessionStore(
    private val prefs: SharedPreferences
) : SignUpSessionStore {

    /**
     * The two synchronous writes empty the stored token before the new one arrives, so reads made
     * before the callback see an empty FIRE_BASE_TOKEN and a false sent flag.
     */
    override fun clearUserData() {
        prefs.putPreference("FIRE_BASE_TOKEN_SENT_TO_SERVER", false)
        prefs.putPreference("FIRE_BASE_TOKEN", "")
        // Drop the current push token, then fetch and store a fresh one
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val tokenTask = FirebaseMessaging.getInstance().deleteToken()
                // A new token is requested only after deletion succeeds; if deletion fails, no
                // fetch happens and FIRE_BASE_TOKEN stays empty.
                tokenTask.addOnSuccessListener {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        if (it.isSuccessful) {
                            // setPhoneNumber writes the token under FIRE_BASE_TOKEN and sets
                            // FIRE_BASE_TOKEN_SENT_TO_SERVER back to false, marking the fresh
                            // token as not yet sent.
                            setPhoneNumber(it.result)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads the ACCESS_TOKEN_KEY entry that setPassword writes; a missing entry and a read
     * exception both yield "", so this never returns null.
     */
    override fun getLastUsername(): String? = try {
        prefs.getPreference<String>("ACCESS_TOKEN_KEY", null) ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * True only while ACCESS_TOKEN_KEY holds a non-empty value: after setPassword("x") it is true,
     * after clearPassword it is false.
     */
    override fun isBiometricEnabled(): Boolean = getLastUsername() != ""

    override fun resetSignUp() {
        prefs.putPreference("FIRE_BASE_TOKEN_SENT_TO_SERVER", false)
    }

    override fun setUsername(username: String?) {
        prefs.putPreference("CAMPAIGN_DIALOG_REMINDER", username)
    }

    override fun clearPassword() {
        prefs.putPreference("ACCESS_TOKEN_KEY", "")
    }

    override fun setAccessToken(accessToken: String?) {
        prefs.putPreference("ACCESS_CAMERA_TYPE", accessToken)
    }

    /**
     * Reads the flag setBiometricEnabled writes, and defaults to true when it has never been
     * written.
     */
    override fun isTrustedDeviceRegistered(): Boolean = prefs.getBoolean("FIRST_LOGIN", true)

    override fun setPhoneNumber(phoneNumber: String?) {
        prefs.putPreference("FIRE_BASE_TOKEN_SENT_TO_SERVER", false)
        prefs.putPreference("FIRE_BASE_TOKEN", phoneNumber)
    }

    override fun setThemeMode(appThemeMode: AppThemeMode) {
        prefs.putPreference("APP_THEME_STATE", appThemeMode.name)
    }

    override fun clearThemeOverride() {
        // Removes the key instead of writing an empty value, so a later read gets the reader's
        // default.
        prefs.edit().remove("PRIVATE_KEY").apply()
    }

    override fun getDisabilityType(): DisabilityType? {
        val disabilityType = try {
            prefs.getPreference<String>("ACCESS_DISABILITY_TYPE", null)
        } catch (e: Exception) {
            null
        }
        // A missing or unreadable entry passes null on, and DisabilityType.fromName decides the
        // result for that case.
        return DisabilityType.fromName(disabilityType)
    }

    override fun setNationalCode(accessToken: String) {
    }

    /**
     * Reads DEVICE_ID, the entry setLastName writes, and returns "" when it is missing or
     * unreadable.
     */
    override fun getNationalCode(): String? {
        val encryptedPass = try {
            prefs.getPreference<String>("DEVICE_ID", null)
        } catch (e: Exception) {
            null
        } ?: ""
        return encryptedPass
    }

    /**
     * Reads APP_THEME_STATE, which setThemeMode fills with the AppThemeMode name.
     */
    override fun getEmail(): String? = try {
        prefs.getPreference<String>("APP_THEME_STATE", "") ?: ""
    } catch (e: Exception) {
        ""
    }

    override fun getLastName(): String? = try {
        prefs.getPreference<String>("FIRE_BASE_TOKEN", null) ?: ""
    } catch (e: Exception) {
        ""
    }

    override fun setEmail(accessToken: String) {
        prefs.putPreference("REFRESH_TOKEN_KEY", accessToken)
    }

    /**
     * Empties ENCRYPTED_PASS, read by getToken, and ENCRYPTED_TRANSACTION_PIN, read by
     * getSessionId, so both return "" afterwards.
     */
    override fun logout() {
        prefs.putPreference("ENCRYPTED_PASS", "")
        prefs.putPreference("ENCRYPTED_TRANSACTION_PIN", "")
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        prefs.putPreference("FIRST_LOGIN", enabled)
    }

    override fun getToken(): String? = try {
        prefs.getPreference<String>("ENCRYPTED_PASS", null) ?: ""
    } catch (e: Exception) {
        ""
    }

    override fun setFirstName(key: String) {
        prefs.putPreference("SERVER_PUBLIC_KEY", key)
    }

    override fun getCameraLibrary(): CameraLibrary {
        val cameraLibrary = try {
            prefs.getPreference<String>("ACCESS_CAMERA_TYPE", null)
        } catch (e: Exception) { null }

        // The name comes from ACCESS_CAMERA_TYPE, written by setAccessToken; when it is absent,
        // unreadable or findByName returns null, DEFAULT is used, so the result is never null.
        return CameraLibrary.findByName(cameraLibrary) ?: CameraLibrary.DEFAULT
    }

    override fun setLastName(id: String) {
        prefs.putPreference("DEVICE_ID", id)
    }

    override fun getSessionId(): String? = try {
        val encryptedTransactionPin = prefs.getPreference<String>("ENCRYPTED_TRANSACTION_PIN", null) ?: ""
        encryptedTransactionPin
    } catch (e: Exception) {
        ""
    }

    override fun setPassword(password: String) {
        prefs.putPreference("ACCESS_TOKEN_KEY", password)
    }

    override fun setDeviceName(name: String) {
        prefs.putPreference("DEVICE_NAME", name)
    }

    override fun setSessionId(id: String?) {
        prefs.putPreference("ENCRYPTED_TRANSACTION_PIN", id)
    }

    override fun setInvitationCode(code: String?) {
        prefs.putPreference("INVITATION_CODE", code)
    }

    override fun getInvitationCode(): String? = try {
        prefs.getPreference<String>("INVITATION_CODE", null) ?: ""
    } catch (e: Exception) {
        ""
    }

    override fun setLastLoginMethod(method: String?) {
        prefs.putPreference("LAST_LOGIN_METHOD", method)
    }

    /**
     * Writes the entry that getDisabilityType reads and parses.
     */
    override fun setToken(token: String?) {
        prefs.putPreference("ACCESS_DISABILITY_TYPE", token)
    }
}
