/*
 * Declares the session storage that sign-up and login code depend on, letting callers save and
 * read tokens, credentials, device data and user preferences without touching the storage
 * directly.
 */
package digital.neobank.features.register

import digital.neobank.features.profile.AppThemeMode
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.features.profile.DisabilityType

/**
 * In SharedPrefsSessionStore each method maps to fixed preference keys, and getters pair with
 * setters by key rather than by name.
 */
interface SignUpSessionStore {
    fun clearUserData()

    fun getLastUsername(): String?

    fun isBiometricEnabled(): Boolean

    fun resetSignUp()

    fun setUsername(username: String?)

    fun clearPassword()

    fun setAccessToken(accessToken: String?)

    fun isTrustedDeviceRegistered(): Boolean

    fun setPhoneNumber(phoneNumber: String?)

    fun setThemeMode(appThemeMode: AppThemeMode)

    fun clearThemeOverride()

    fun getDisabilityType(): DisabilityType?

    fun setNationalCode(accessToken: String)

    fun getNationalCode(): String?

    fun getEmail(): String?

    fun getLastName(): String?

    fun setEmail(accessToken: String)

    /**
     * Empties only the entries that getToken and getSessionId read, leaving the other stored
     * values in place.
     */
    fun logout()

    fun setBiometricEnabled(enabled: Boolean)

    fun getToken(): String?

    fun setFirstName(key: String)

    /**
     * Non-null, unlike the other getters, so callers need no fallback.
     */
    fun getCameraLibrary(): CameraLibrary

    fun setLastName(id: String)

    fun getSessionId(): String?

    fun setToken(token: String?)

    /** The entry that clearPassword empties and getLastUsername reads. */
    fun setPassword(password: String)

    fun setDeviceName(name: String)

    /** The entry that getSessionId reads. */
    fun setSessionId(id: String?)

    fun setInvitationCode(code: String?)

    fun getInvitationCode(): String?

    fun setLastLoginMethod(method: String?)
}
