/*
 * Persists profile on/off flags and a few strings in a SharedPreferences store. Each method reads
 * or writes one fixed key from the companion object through the getPreference and putPreference
 * extensions. A getter and setter with the same feature name often use different keys, so a
 * setter's value shows up through whichever getter reads that key. Boolean getters supply a
 * per-key default and fall back to that same default when the lookup yields null. Nothing is
 * cached, so every read reflects the latest write to the shared store.
 */
package digital.neobank.features.profile

import android.content.SharedPreferences
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference

/**
 * Holds no state of its own; the injected SharedPreferences is the only store, so other holders of
 * the same instance see and change these keys.
 */
class SharedPrefsProfileSettings(private val preferences: SharedPreferences) : ProfilePreferences {

    /**
     * Writes the key that isTwoFactorEnabled reads, so passing true here makes that getter return
     * true.
     */
    override fun setDarkModeEnabled(enabled: Boolean) = preferences.putPreference(IS_SHOWING_DRUG_STORE_CREDIT, enabled)

    /**
     * The value written here is read back only by isCafeBazaarComment.
     */
    override fun setMarketingEnabled(enabled: Boolean) = preferences.putPreference(CAFE_BAZAAR_COMMENT, enabled)

    /**
     * Comparing with true turns both an absent key and a null result into false.
     */
    override fun isDeviceTrackingEnabled() =
            preferences.getPreference(ENABLE_PERMISSION_SYNC_CONTACT, false) == true

    /**
     * The value written here is what isEmailVerified reports, which defaults to true until this is
     * first called.
     */
    override fun setDeviceTrackingEnabled(enabled: Boolean) =
            preferences.putPreference(IS_SHOWING_BROKER_BALANCE, enabled)

    /**
     * Reads the key that setSmsAlertsEnabled writes; an unset key yields true.
     */
    override fun isLocationSharingEnabled() =
            preferences.getPreference(IS_SHOWING_BROKER_BALANCE_DETAILS, true) ?: true

    /**
     * Paired with isPinEnabled, which reads this key with a default of true.
     */
    override fun setLocationSharingEnabled(enabled: Boolean) =
            preferences.putPreference(IS_SHOWING_TERM_DEPOSIT_LIST_BALANCE_DETAILS, enabled)

    /**
     * Set through setQrLoginEnabled; setSecurityAlertEnabled instead writes the key that
     * isAnalyticsEnabled reads.
     */
    override fun isSecurityAlertEnabled() = preferences.getPreference(WELCOME_STATUS, false) ?: false

    override fun setSecurityAlertEnabled(enabled: Boolean) = preferences.putPreference(CARD_AUTO_OTP, enabled)

    override fun isEmailVerified() = preferences.getPreference(IS_SHOWING_BROKER_BALANCE, true) ?: true

    override fun isPinEnabled() = preferences.getPreference(IS_SHOWING_TERM_DEPOSIT_LIST_BALANCE_DETAILS, true) ?: true

    override fun isSmsOtpEnabled() = preferences.getPreference(IS_SHOWING_DEPOSIT_BALANCE, true) ?: true

    /**
     * Calls getBoolean directly, so an absent key returns false; the key is written by
     * setTwoFactorEnabled.
     */
    override fun isSessionActive() = preferences.getBoolean(SEEN_CAFE_BAZAAR_COMMENT, false)

    override fun isTwoFactorEnabled() = preferences.getPreference(IS_SHOWING_DRUG_STORE_CREDIT, true) ?: true

    override fun setTwoFactorEnabled(enabled: Boolean) = preferences.putPreference(SEEN_CAFE_BAZAAR_COMMENT, enabled)

    override fun setQrLoginEnabled(enabled: Boolean) = preferences.putPreference(WELCOME_STATUS, enabled)

    /**
     * Reads the key written by setPushNotificationsEnabled, with false when unset.
     */
    override fun isQrLoginEnabled() = preferences.getPreference(VAMINO_WAGE_CHANGE_DIALOG_SEEN, false) ?: false

    /**
     * Reflects the value last passed to setAnalyticsEnabled; unset gives true.
     */
    override fun isLoginAlertsEnabled() = preferences.getPreference(IS_SHOW_BALANCE, true) ?: true

    override fun setLoginAlertsEnabled(enabled: Boolean) = preferences.putPreference(IS_SHOWING_DEPOSIT_BALANCE, enabled)

    /**
     * Reflects the value last passed to setHideBalanceEnabled; unset gives false.
     */
    override fun isSmsAlertsEnabled() = preferences.getPreference(TRANSACTION_PIN_STATUS, false) ?: false

    override fun setSmsAlertsEnabled(enabled: Boolean) = preferences.putPreference(IS_SHOWING_BROKER_BALANCE_DETAILS, enabled)

    /**
     * Only setTermDepositBalanceDetailsShown writes this key.
     */
    override fun isPrivacyModeEnabled() = preferences.getPreference(IS_SHOWING_TERM_DEPOSIT_BALANCE_DETAILS, true) ?: true

    override fun setTermDepositBalanceDetailsShown(enabled: Boolean) =
            preferences.putPreference(IS_SHOWING_TERM_DEPOSIT_BALANCE_DETAILS, enabled)

    override fun setPrivacyModeEnabled(enabled: Boolean) = preferences.putPreference(FIRST_TRANSACTION_PREF, enabled)

    /**
     * Reads the key setPrivacyModeEnabled writes, so setPrivacyModeEnabled(false) makes this
     * return false.
     */
    override fun isHideBalanceEnabled() = preferences.getPreference(FIRST_TRANSACTION_PREF, true) ?: true

    override fun setHideBalanceEnabled(enabled: Boolean) = preferences.putPreference(TRANSACTION_PIN_STATUS, enabled)

    /**
     * This is the only boolean getter and setter pair that share one key, so a value written by
     * setAutoLogoutEnabled reads back unchanged.
     */
    override fun isAutoLogoutEnabled() = preferences.getPreference(CARD_PROPERTIES_ENABLED, false) ?: false

    override fun setAutoLogoutEnabled(enabled: Boolean) = preferences.putPreference(CARD_PROPERTIES_ENABLED, enabled)

    /**
     * These three keys are written here but read by no method of this class.
     */
    override fun setOtpVerifyEnabled(enabled: Boolean) = preferences.putPreference(OTP_VERIFY_ENABLED, enabled)

    override fun setFlag(value: Boolean) = preferences.putPreference(FLAG, value)

    override fun setFlagAlt(value: Boolean) = preferences.putPreference(FLAG_ALT, value)

    override fun setPushNotificationsEnabled(enabled: Boolean) = preferences.putPreference(VAMINO_WAGE_CHANGE_DIALOG_SEEN, enabled)

    override fun isAnalyticsEnabled() = preferences.getPreference(CARD_AUTO_OTP, false) ?: false

    override fun setAnalyticsEnabled(enabled: Boolean) = preferences.putPreference(IS_SHOW_BALANCE, enabled)

    /**
     * A missing or null value becomes the empty string, and resetPreferences writes that same
     * empty string, so callers cannot tell the two cases apart.
     */
    override fun getUserName() = preferences.getPreference<String>(ENCRYPTED_PASS, null) ?: ""

    /**
     * Returns the string most recently passed to setPhoneNumber, or "" if none was stored.
     */
    override fun getUserEmail() = preferences.getPreference<String>(ENCRYPTED_TRANSACTION_PIN, null) ?: ""

    /**
     * Unlike the other string getters, this has no fallback and returns null when the key is
     * absent.
     */
    override fun getPhoneNumber() = preferences.getPreference<String>(APP_UPDATE_DATA, null)

    override fun setPhoneNumber(pin: String) = preferences.putPreference(ENCRYPTED_TRANSACTION_PIN, pin)

    /**
     * saveSettings and clearCache only set the key isDeviceTrackingEnabled reads, to true and
     * false respectively.
     */
    override fun saveSettings() = preferences.putPreference(ENABLE_PERMISSION_SYNC_CONTACT, true)

    override fun clearCache() = preferences.putPreference(ENABLE_PERMISSION_SYNC_CONTACT, false)

    override fun resetPreferences() = preferences.putPreference(ENCRYPTED_PASS, "")

    /**
     * Reads the key setMarketingEnabled writes, with false when absent.
     */
    override fun isCafeBazaarComment() = preferences.getBoolean(CAFE_BAZAAR_COMMENT, false)

    /**
     * Key names under which values are stored; renaming a value leaves data already saved under
     * the old name unreachable. Four of them are public and visible outside the class.
     */
    companion object {
        const val CARD_AUTO_OTP = "CARD_AUTO_OTP"
        private const val CARD_PROPERTIES_ENABLED = "CARD_PROPERTIES_ENABLED"
        private const val APP_UPDATE_DATA = "APP_UPDATE_DATA"
        const val IS_SHOW_BALANCE = "IS_SHOW_BALANCE"
        const val IS_SHOWING_BROKER_BALANCE = "IS_SHOWING_BROKER_BALANCE"
        const val IS_SHOWING_TERM_DEPOSIT_BALANCE_DETAILS = "IS_SHOWING_TERM_DEPOSIT_BALANCE_DETAILS"
        private const val CAFE_BAZAAR_COMMENT = "CAFE_BAZAAR_COMMENT"
        private const val SEEN_CAFE_BAZAAR_COMMENT = "SEEN_CAFE_BAZAAR_COMMENT"
        private const val WELCOME_STATUS = "WELCOME_STATUS"
        private const val IS_SHOWING_DRUG_STORE_CREDIT = "IS_SHOWING_DRUG_STORE_CREDIT"
        private const val ENCRYPTED_PASS = "ENCRYPTED_PASS"
        private const val VAMINO_WAGE_CHANGE_DIALOG_SEEN = "VAMINO_WAGE_CHANGE_DIALOG_SEEN"
        private const val IS_SHOWING_DEPOSIT_BALANCE = "IS_SHOWING_DEPOSIT_BALANCE"
        private const val FIRST_TRANSACTION_PREF = "FIRST_TRANSACTION_PREF"
        private const val ENABLE_PERMISSION_SYNC_CONTACT = "ENABLE_PERMISSION_SYNC_CONTACT"
        private const val ENCRYPTED_TRANSACTION_PIN = "ENCRYPTED_TRANSACTION_PIN"
        private const val IS_SHOWING_BROKER_BALANCE_DETAILS = "IS_SHOWING_BROKER_BALANCE_DETAILS"
        private const val TRANSACTION_PIN_STATUS = "TRANSACTION_PIN_STATUS"
        private const val OTP_VERIFY_ENABLED = "OTP_VERIFY_ENABLED"
        private const val FLAG = "FLAG"
        private const val FLAG_ALT = "FLAG_ALT"
        private const val IS_SHOWING_TERM_DEPOSIT_LIST_BALANCE_DETAILS = "IS_SHOWING_TERM_DEPOSIT_LIST_BALANCE_DETAILS"
    }

}
