/*
 * Turns a click into a call to the plus or minus handler on EPNPriceRangeFragment. The handler
 * gets this listener's fields and the clicked view.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.view.View
import digital.neobank.features.collatral.ProviderCollateralProductItemResponse
import kotlin.jvm.internal.V_2

class EndorsementDocumentListener(
    private val selectedRef: V_2<Int>, private val items: MutableList<ProviderCollateralProductItemResponse>, private val selectedResponse: ProviderCollateralProductItemResponse, private val fragment: EPNPriceRangeFragment, private val secondResponse: ProviderCollateralProductItemResponse,private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A kind of 0 picks the plus handler. Every other value picks the minus handler.
        when (kind) {
            0 -> EPNPriceRangeFragment.onPlusClick(selectedRef, items, selectedResponse, fragment, secondResponse, view)
            else -> EPNPriceRangeFragment.onMinusClick(selectedRef, items, selectedResponse, fragment, secondResponse, view)
        }
    }
}
