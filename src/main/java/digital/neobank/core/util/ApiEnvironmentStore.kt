package digital.neobank.core.util

import android.content.SharedPreferences
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference

/**
 * Stores the currently selected backend "base URL" for the app runtime.
 *
 * This store persists the key and resolves the actual base URL on demand.
 *
 * Overriding is currently disabled, so the production environment is always used.
 */
object ApiEnvironmentStore {

    private const val KEY_SELECTED_API_ENV = "SELECTED_API_ENVIRONMENT"

    private var preferences: SharedPreferences? = null

    fun setPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    /**
     * Always false, so getEnvironment always resolves from the production URL and setEnvironment
     * stores nothing.
     */
    val isOverrideEnabled: Boolean
        get() = false

    /**
     * The available API environments.
     *
     * Notes:
     * - `PRODUCTION` is the entry whose host matches the production base URL.
     * - `DEVELOP` is returned when no entry matches the production base URL.
     */
    enum class ApiEnvironment(val url: String) {
        DEVELOP("https://staging.primary.example"),
        PRODUCTION("https://app.primary.example"),
        BACKUP("https://backup-app.primary.example");

        companion object {
            fun fromProductionUrl(): ApiEnvironment {
                // Compares hosts only, so scheme or port differences do not matter; the first
                // match in declaration order wins.
                return entries.find { HostExtractor.hostOf(it.url) == HostExtractor.hostOf("https://app.primary.example") }
                    ?: DEVELOP
            }
        }
    }

    /**
     * Gets the currently selected API environment.
     * Falls back to the production environment if no selection is found or overriding is disabled.
     */
    fun getEnvironment(): ApiEnvironment {
        // While overriding is off, the stored preference is never read.
        if (!isOverrideEnabled) return ApiEnvironment.fromProductionUrl()

        return try {
            // A missing key becomes an empty string, which matches no enum name and falls through
            // to production.
            val key = preferences?.getPreference<String>(KEY_SELECTED_API_ENV, null) ?: ""
            ApiEnvironment.entries.find { it.name == key } ?: ApiEnvironment.fromProductionUrl()
        } catch (e: Exception) {
            ApiEnvironment.fromProductionUrl()
        }
    }

    /**
     * Saves the selected API environment.
     */
    fun setEnvironment(type: ApiEnvironment) {
        if (isOverrideEnabled) {
            // Writes are dropped while overriding is off, and also when setPreferences has not
            // been called.
            preferences?.putPreference(KEY_SELECTED_API_ENV, type.name)
        }
    }
}
