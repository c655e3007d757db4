/*
 * Hides the keyboard once the user starts dragging the message list; the settling and idle states
 * are ignored.
 */
package digital.neobank.features.openAccount.identityInfo

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InputScreenBinding

internal class RecyclerScrollListener(
    private val binding: InputScreenBinding,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : RecyclerView.OnScrollListener() {

    // Handle recycler view item scroll.

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only a drag triggers this, so a programmatic scroll, which goes straight to settling,
        // leaves the keyboard open.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.hideKeyboard(binding.rvMessages)
        }
    }

}
