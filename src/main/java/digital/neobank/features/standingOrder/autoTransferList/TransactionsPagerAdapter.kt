/*
 * Supplies the two pages of a ViewPager2: position 0 builds a DoneListFragment and position 1 an
 * AutoTransferNotDoneFragment, each a new instance whenever the pager asks for that page.
 */
package digital.neobank.features.standingOrder.autoTransferList

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import digital.neobank.features.standingOrder.autoTransferList.doneList.DoneListFragment
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.AutoTransferNotDoneFragment

class TransactionsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                DoneListFragment()
            }
            1 -> {
                AutoTransferNotDoneFragment()
            }
            else -> {
                // Any position other than 0 or 1 falls back to the done list, though with
                // getItemCount fixed at 2 the pager only asks for 0 and 1.
                DoneListFragment()
            }
        }
    }
}
