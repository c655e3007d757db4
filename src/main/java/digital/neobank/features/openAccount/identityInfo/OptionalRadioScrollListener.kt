/*
 * Hides the keyboard each time a scroll enters the dragging state, when a finger starts moving the
 * list; idle and settling changes are ignored.
 */
package digital.neobank.features.openAccount.identityInfo

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InputScreenBinding

class OptionalRadioScrollListener(
    private val binding: InputScreenBinding,
    private val fragment: OpenAccountAdditionalInformationPageFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The base implementation runs first, before the check.
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.hideKeyboard(binding.rvMessages)
        }
    }
}
