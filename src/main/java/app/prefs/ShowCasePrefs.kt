/*
 * Keeps one boolean flag per showcase id in a private SharedPreferences file. The flag is set by
 * writeShown and removed by reset, or for every id by clear.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

internal class ShowCasePrefs(context: Context) : ShownShowcases {

    private val prefs = context.applicationContext.getSharedPreferences("PrefShowCaseView", Context.MODE_PRIVATE)

    override fun isShownBefore(fancyId: String?): Boolean {
        // An id never written, or removed by reset or clear, reads as false.
        return prefs.getBoolean(fancyId ?: "", false)
    }

    override fun reset(fancyId: String) {
        prefs.edit().remove(fancyId).apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }

    override fun writeShown(fancyId: String) {
        prefs?.run {
            edit()?.run {
                // The write is asynchronous, so an immediate isShownBefore call in this process already
                // sees true.
                putBoolean(fancyId, true)
                apply()
            }
        }
    }


}
