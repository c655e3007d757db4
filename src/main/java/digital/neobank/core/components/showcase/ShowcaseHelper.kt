package digital.neobank.core.components.showcase

import android.content.Context

/**
 * One-time showcases (a highlight with a title and text over a view, shown once per id). Which ids
 * were shown is kept in the showcase's own preferences, so sign-out forgets them with reset.
 */
class ShowcaseHelper {
    companion object {
        private const val PREFS_NAME = "showcase"

        /** Forgets every shown showcase, so each one shows again for the next user. */
        fun reset(context: Context) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}
