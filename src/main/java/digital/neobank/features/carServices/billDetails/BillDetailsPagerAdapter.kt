/*
 * Supplies the two pages of a ViewPager2 as fragments chosen by position: page 0 shows unpaid
 * bills and page 1 shows paid bills.
 */
package digital.neobank.features.carServices.billDetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import digital.neobank.features.carServices.billDetails.paid.PaidBillsFragment
import digital.neobank.features.carServices.billDetails.unpaid.UnpaidBillsFragment

class BillDetailsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // getItemCount keeps positions to 0 and 1, and any other position falls back to the unpaid
        // page.
        return when (position) {
            0 -> UnpaidBillsFragment()
            1 -> PaidBillsFragment()
            else -> UnpaidBillsFragment()
        }
    }
}
