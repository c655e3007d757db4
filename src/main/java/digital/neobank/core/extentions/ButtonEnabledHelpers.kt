package digital.neobank.core.extentions

import android.view.View

/** Enables or disables [view] as View.setButtonEnabled does, with the view passed first (the credit score's new number screen calls it so). */
fun setButtonEnabled(view: View, enabled: Boolean) = view.setButtonEnabled(enabled)
