/*
 * Keeps open-account state in SharedPreferences under fixed keys, and each getter reads what its
 * paired setter wrote.
 */
package digital.neobank.features.openAccount

import android.content.SharedPreferences
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.extentions.putPreference
import digital.neobank.features.profile.CameraLibrary

class OpenAccountPreferences(
    private val prefs: SharedPreferences,
) : OpenAccountView{
    /**
     * setLoading and isVideoRecorded share the WELCOME_STATUS key, so setLoading(true) makes
     * isVideoRecorded return true.
     */
    override fun setLoading(loading: Boolean) {
        prefs.putPreference("WELCOME_STATUS", loading)
    }

    override fun getCameraLibrary() =
        CameraLibrary.findByName(prefs.getPreference<String>("ACCESS_CAMERA_TYPE", null))

    /**
     * A missing id comes back as an empty string, never null.
     */
    override fun getRequestId(): String = prefs.getPreference("OPEN_ACCOUNT_ID", "") ?: ""

    override fun getCityName() = prefs.getString("ACOUNTTYPE_ID", "").toString()

    override fun setCityName(typeId: String) {
        prefs.putPreference("ACOUNTTYPE_ID", typeId)
    }

    override fun isVideoRecorded() = prefs.getPreference("WELCOME_STATUS", false) == true

    override fun setRequestId(id: String) = prefs.putPreference("OPEN_ACCOUNT_ID", id)
}
