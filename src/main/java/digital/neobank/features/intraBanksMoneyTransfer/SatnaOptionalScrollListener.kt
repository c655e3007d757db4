/*
 * Watches scrolling on the optional radio list and, each time the user starts dragging it, asks
 * the fragment to show that list again.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.EnvironmentDialogBinding

class SatnaOptionalScrollListener(
    private val binding: EnvironmentDialogBinding,
    private val fragment: IntraBanksFormFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Settling and idle states are ignored; only the start of a drag triggers the refresh.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.showOptionalList(binding.rcOptionalRadioDialog)
        }
    }
}
