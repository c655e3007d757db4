package digital.neobank.core.components.showcase

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

/**
 * One-time showcases (a highlight with a title and text over a view, shown once per id). Which ids
 * were shown is kept in the showcase's own preferences, so sign-out forgets them with reset.
 */
class ShowcaseHelper(private val activity: Activity) {

    private var popup: PopupWindow? = null

    /** Shows the title and text under the target, unless the showcase with this id was shown before. */
    fun show(target: View, title: String, text: String, id: String) {
        val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (prefs.getBoolean(id, false) || !target.isAttachedToWindow) return
        prefs.edit().putBoolean(id, true).apply()
        val content = TextView(activity).apply { this.text = "$title\n$text" }
        popup = PopupWindow(content, -2, -2, true).apply { showAsDropDown(target) }
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    companion object {
        private const val PREFS_NAME = "showcase"

        /** Forgets every shown showcase, so each one shows again for the next user. */
        fun reset(context: Context) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}
