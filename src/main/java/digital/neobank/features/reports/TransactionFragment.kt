/*
 * Shows transaction reports as five tabbed pages in a view pager. Each page is a
 * TransactionPageFragment given a comma-joined list of transaction categories. The page list and
 * the titles are each built lazily once and share index order, and the pager opens on the last
 * page, which covers all categories. The toolbar's left icon opens the filter screen, and the
 * right icon goes back.
 */
package digital.neobank.features.reports

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.findNavController
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentTransactionBinding
import digital.neobank.R
import digital.neobank.core.util.TransactionCategory

class TransactionFragment : BaseFragment<ReportsViewModel, FragmentTransactionBinding>() {

    /**
     * The pages are built once and the adapter reuses these same instances. Branches 1 to 5 set
     * each page's categories, and the else branch is never reached by this loop.
     */
    val pageFragments: List<Fragment> by lazy {
        val fragments = arrayListOf<Fragment>()

        for (i in 1..5) {
            val categoryList = when (i) {
                1 -> listOf(TransactionCategory.SETTLEMENT)
                2 -> listOf(TransactionCategory.CHARGE)
                3 -> listOf(
                    TransactionCategory.CARD_TRANSFER,
                    TransactionCategory.WALLET_TRANSFER
                )
                4 -> listOf(TransactionCategory.WALLET_RECEIVE)
                // The last page gathers all categories.
                5 -> listOf(
                    TransactionCategory.CARD_TRANSFER,
                    TransactionCategory.WALLET_TRANSFER,
                    TransactionCategory.CHARGE,
                    TransactionCategory.SETTLEMENT,
                    TransactionCategory.WALLET_RECEIVE
                )
                else -> emptyList()
            }
            // joinToString uses a comma with no prefix, postfix or limit, so page 3 passes its two
            // categories as one comma-separated string.
            fragments.add(
                TransactionPageFragment.newInstance(
                    categoryList.joinToString(",", "", "", -1, "")
                )
            )
        }
        fragments
    }

    /**
     * These titles must line up with pageFragments by index, because getPageTitle and getItem use
     * the same position.
     */
    val pageTitles: List<String> by lazy {
        arrayListOf(
            getString(R.string.str_settlement),
            getString(R.string.str_add_credit),
            getString(R.string.str_pay),
            getString(R.string.str_receive),
            getString(R.string.str_all)
        )
    }

    override fun inflateBinding(): FragmentTransactionBinding = FragmentTransactionBinding.inflate(layoutInflater)

    override fun handleLeftClick() {
        requireView().findNavController()
            .navigate(R.id.action_transactions_screen_to_transactionFilterFragment2)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int = R.drawable.ic_filter

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_wallet_report))
        setupViewPager()
    }

    private fun setupViewPager() {

        if (binding.viewPager != null) {
            // With BEHAVIOR_SET_USER_VISIBLE_HINT, the adapter updates each page's user-visible
            // hint as the user switches pages.
            binding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                override fun getCount(): Int = pageFragments.size

                override fun getPageTitle(position: Int): CharSequence = pageTitles[position]

                override fun getItem(position: Int): Fragment = pageFragments[position]
            }

            // With five pages this selects position 4, the all-categories page.
            binding.viewPager.currentItem = pageFragments.size - 1
        }
    }
}
