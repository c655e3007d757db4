/*
 * Turns a click into a call to the plus or minus handler on
 * EPNPriceRangeWithMinimumAndMaximumFragment. The handler gets all the state this listener was
 * built with, plus the clicked view.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.view.View
import digital.neobank.features.collatral.ProviderCollateralProductItemResponse
import app.ui.binding.OptionSheetBinding
import kotlin.jvm.internal.V_2

class AmountStepClickListener(
    private val selectedRef: V_2<Int>, private val items: MutableList<ProviderCollateralProductItemResponse>, private val selectedResponse: ProviderCollateralProductItemResponse, private val binding: OptionSheetBinding, private val secondResponse: ProviderCollateralProductItemResponse, private val fragment: EPNPriceRangeWithMinimumAndMaximumFragment,private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A kind of 0 picks the plus handler. Any other value, such as 1 or -1, falls to the minus
        // handler.
        when (kind) {
            0 -> EPNPriceRangeWithMinimumAndMaximumFragment.onPlusClicked(selectedRef, items, selectedResponse, binding, secondResponse, fragment, view)
            else -> EPNPriceRangeWithMinimumAndMaximumFragment.onMinusClicked(selectedRef, items, selectedResponse, binding, secondResponse, fragment, view)
        }
    }
}
