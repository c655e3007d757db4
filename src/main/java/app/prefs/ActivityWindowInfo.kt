/*
 * Adapts an activity's window and display to the LayoutState properties, with isActive fixed at
 * true.
 */
package app.prefs

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.resources2.AppResources

class ActivityWindowInfo(
  private val activity: Activity,
  view: View
) : LayoutState {
  private val displayMetrics = DisplayMetrics()

  init {
    // Metrics are filled once here, so position and height keep the display size from construction
    // even if the display changes later.
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
  }

  override val isActive = true
  override val isEnabled: Boolean
    get() = (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
  override val pageCount: Int
    get() {
      return ContextCompat.getColor(activity, AppResources.ColorIds.defaultColor)
    }
  override val position: Int
    get() = displayMetrics.widthPixels
  override val width: Int
    get() = activityWidth(activity)
  override val height: Int
    get() = displayMetrics.heightPixels
}
