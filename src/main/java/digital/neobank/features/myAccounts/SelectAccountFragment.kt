/*
 * Shows a two-tab pager of OtherAccountListFragment and MyAccountListFragment and opens it on the
 * second tab. The adapter is rebuilt in every onResume, so the pager returns to that tab each time
 * the screen resumes. The search menu icon opens the destination-selection screen with the
 * bank-account read type, and back goes to the host activity.
 */
package digital.neobank.features.myAccounts

import base.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.util.AccountReadType
import extensions.applyTabStyle
import accounts.OtherAccountListFragment
import accounts.SelectAccountDirections
import accounts.SelectAccountViewModel
import digital.neobank.databinding.SelectAccountBinding

class SelectAccountFragment :
    BaseBindingFragment<SelectAccountViewModel, SelectAccountBinding>() {
    override fun inflateBinding() = SelectAccountBinding.inflate(layoutInflater)

    /**
     * Created once per fragment instance, so every rebuilt adapter hands out the same two
     * fragments. The order must match tabTitles, because getPageTitle indexes that list with the
     * same position.
     */
    val tabFragments: List<Fragment> by lazy {
        listOf(
            OtherAccountListFragment(),
            MyAccountListFragment()
        )
    }
    val tabTitles: List<String> by lazy {
        listOf("حساب های دیگران", "حساب های من")
    }


    private fun setupTabs() {
        binding.viewPagerSelectBankCard.adapter = object :
            FragmentPagerAdapter(childFragmentManager, -2) {
            override fun getCount() = tabFragments.size
            override fun getPageTitle(pos: Int) = tabTitles[pos]
            override fun getItem(position: Int): Fragment = tabFragments[position]
        }
        binding.tabsSelectBankCard.setupWithViewPager(binding.viewPagerSelectBankCard)

        // Index 1 is MyAccountListFragment, the second entry of tabFragments.
        binding.viewPagerSelectBankCard.setCurrentItem(1)

        binding.tabsSelectBankCard.applyTabStyle()

    }


    override val menuRes = R.drawable.ic_search
    override val navIconRes = R.drawable.ico_back

    override fun onResume() {
        super.onResume()
        setupTabs()
    }

    /**
     * Any exception from navigate is printed and swallowed, so the tap does nothing. One example
     * is an action that cannot be reached from the current destination.
     */
    override fun onMenuClicked() {
        try {
            requireView().findNavController().navigate(
                SelectAccountDirections.actionSelectDestinationScreen(
                    AccountReadType.BANK_ACCOUNT.name
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(viewModel.screenTitle)
        setupToolbar()
    }

    override fun onBackClicked() {
        activity?.onBackPressed()
    }
}
