/*
 * Supplies a two-page ViewPager2 with its fragments: page 0 is FollowLoansFragment and page 1 is
 * LoansOverviewFragment, and any other position also gets FollowLoansFragment.
 */
package digital.neobank.features.loans

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LoansPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
       return when (position) {
            0 -> FollowLoansFragment()
            1 -> LoansOverviewFragment()
            else -> FollowLoansFragment()
        }
    }
}
