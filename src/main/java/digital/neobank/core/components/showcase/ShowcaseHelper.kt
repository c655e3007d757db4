package digital.neobank.core.components.showcase

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.prefs.ShowCasePrefs

/**
 * One-time showcases (a highlight with a title and text over a view, shown once per id). Which ids
 * were shown is kept in the showcase's own preferences (ShowCasePrefs), so sign-out forgets them with reset.
 */
class ShowcaseHelper(private val activity: Activity) {

    private var popup: PopupWindow? = null

    /** Shows the title and text under the target, unless the showcase with this id was shown before. */
    fun show(target: View, title: String, text: String, id: String) {
        val prefs = ShowCasePrefs(activity)
        if (prefs.isShownBefore(id) || !target.isAttachedToWindow) return
        prefs.writeShown(id)
        val content = TextView(activity).apply { this.text = "$title\n$text" }
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply { showAsDropDown(target) }
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    companion object {
        /** Forgets every shown showcase, so each one shows again for the next user. */
        fun reset(context: Context) {
            ShowCasePrefs(context).clear()
        }
    }
}
