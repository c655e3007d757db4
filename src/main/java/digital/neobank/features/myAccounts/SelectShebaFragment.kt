/*
 * Shows a two-tab pager of the aliased OtherShebaFragment and MyShebaFragment and opens it on the
 * second tab. Here the tabs are built once, in onViewCreated, and onResume only calls super. The
 * left toolbar action opens the sheba selection screen with the SHEBA read type, and back goes to
 * the host activity.
 */
package digital.neobank.features.myAccounts

import digital.neobank.platform.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.util.AccountReadType
import digital.neobank.core.extentions.setupTabLayout as applyTabStyle
import digital.neobank.features.myAccounts.MyAccountListFragment as MyShebaFragment
import digital.neobank.features.myAccounts.FavoriteShebaListFragment as OtherShebaFragment
import digital.neobank.features.myAccounts.AccountClosingViewModel as SelectAccountViewModel
import digital.neobank.features.myAccounts.SelectShebaDirections
import digital.neobank.databinding.MyAccountsBinding as SelectAccountBinding

class SelectShebaFragment :
    BaseBindingFragment<SelectAccountViewModel, SelectAccountBinding>() {
    override fun createBinding() = SelectAccountBinding.inflate(layoutInflater)

    val tabFragments: List<Fragment> by lazy {
        listOf(
            OtherShebaFragment(),
            MyShebaFragment()
        )
    }

    /**
     * getString needs the fragment to be attached; this lazy list is first read by getPageTitle,
     * which runs only after the view exists.
     */
    val tabTitles: List<String> by lazy {
        listOf(
            getString(R.string.str_other_sheba),
            getString(R.string.str_my_sheba)
        )
    }


    private fun setupTabs() {
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, -2) {
            override fun getCount() = tabFragments.size
            override fun getPageTitle(pos: Int) = tabTitles[pos]
            override fun getItem(position: Int): Fragment = tabFragments[position]
        }
        binding.tabsSelectBankCard.setupWithViewPager(binding.viewPager)

        // Index 1 is MyShebaFragment, which is MyAccountListFragment imported under that alias.
        binding.viewPager.setCurrentItem(1)

        binding.tabsSelectBankCard.applyTabStyle()

    }


    override fun navigationMenuRes() = R.drawable.ic_search
    override fun backIconRes() = R.drawable.ico_back

    override fun onResume() {
        super.onResume()
    }

    /**
     * Passes the enum constant's name string as the argument. navigate is not wrapped here, so a
     * failed navigation throws to the caller.
     */
    override fun handleLeftClick() {
        requireView().findNavController().navigate(
            SelectShebaDirections.actionSelectShebaScreen(AccountReadType.SHEBA.name)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(viewModel.toolbarTitle)
        setUpToolbar()
        // The tabs are set up after the toolbar, once for each view that is created.
        setupTabs()
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }
}
