/*
 * Supplies the three pages of a ViewPager2 receipt tab set, creating a new fragment for each
 * position.
 */
package digital.neobank.features.drugStore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ReceiptTabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                PendingReceiptsFragment()
            }
            1 -> {
                ReceiptsFragment()
            }
            2 -> {
                RejectedReceiptsFragment()
            }
            else -> {
                PendingReceiptsFragment()
            }
        }
    }
}
