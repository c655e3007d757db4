/*
 * Feeds a ViewPager2 with two repayment history pages: position 0 shows the not-settled repayments
 * and position 1 the settled ones, and any other position also falls back to the settled page.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import digital.neobank.features.loans.installmentLoan.repayment.history.NotSettledRepaymentHistoryFragment
import digital.neobank.features.loans.installmentLoan.repayment.history.SettledRepaymentHistoryFragment

class InstallmentLoanPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle,
) {
    /**
     * Fixed at two, so ViewPager2 only asks createFragment for positions 0 and 1.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NotSettledRepaymentHistoryFragment()
            1 -> SettledRepaymentHistoryFragment()
            else -> SettledRepaymentHistoryFragment()
        }
    }
}
