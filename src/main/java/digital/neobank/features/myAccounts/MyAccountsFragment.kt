/*
 * Shows two tabs in a pager, other accounts at index 0 and the user's own accounts at index 1, and
 * opens on index 1. The toolbar's left image acts as a search control. It is shown on tab 0 and
 * hidden on tab 1, and the view model's searchMode and searchIconMode also set its visibility and
 * icon. The fragment list and titles are each built once, lazily, and share their indices with the
 * pager adapter. clearViews is forwarded to the other-accounts tab.
 */
package digital.neobank.features.myAccounts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.MyAccountsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setupTabLayout as customizeTabs
import digital.neobank.features.myAccounts.MyAccountListFragment as BankinoAccountsFragment
import digital.neobank.features.myAccounts.MyOtherAccountListFragment as OtherAccountsFragment

class MyAccountsFragment : BaseFragment<AccountClosingViewModel, MyAccountsBinding>() {
    private var menuResId: Int = 0
    /**
     * The order here must match tabTitles, the position check in onPageSelected and the index 0
     * cast in clearViews.
     */
    val fragments: List<Fragment> by lazy {
        val tabs = mutableListOf<Fragment>()
        tabs.add(OtherAccountsFragment())
        tabs.add(BankinoAccountsFragment())
        tabs
    }
    val tabTitles: List<String> by lazy {
        mutableListOf<String>().apply {
            add(getString(R.string.str_other_accounts))
            add(getString(R.string.str_bankino_accounts))
        }
    }

    /**
     * Both null and false hide the image; only true shows it, and it resets the icon to ic_delete.
     */
    private fun updateSearchMode(enabled: Boolean?) {
        if (enabled != null) {
            if (enabled) {
                showLeftImage()
                baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_delete)
            } else {
                hideLeftImage()
            }
        }
        if (enabled == null) {
            hideLeftImage()
        }
    }

    /**
     * false maps to ic_delete and true to ic_close; null leaves the current icon unchanged.
     */
    private fun updateSearchIcon(enabled: Boolean?) {
        if (enabled != null) {
            if (!enabled) {
                baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_delete)
            } else {
                baseBinding.toolbar.leftImg.setImageResource(R.drawable.ic_close)
            }
        }
    }

    override fun onViewCreated(view: View, saveInstanceState: Bundle?) {
        super.onViewCreated(view, saveInstanceState)
        setToolbar(getString(R.string.str_my_accounts))
        showLeftImage()
        setupViewPager()
        viewModel.searchMode().observe(viewLifecycleOwner) { updateSearchMode(it) }
        viewModel.searchIconMode().observe(viewLifecycleOwner) { updateSearchIcon(it) }
    }

    override fun clearViews() {
        // The tab attached to the pager is preferred; otherwise the cast relies on index 0 being
        // OtherAccountsFragment. Any exception is printed and
        // swallowed, so clearing never propagates a failure.
        try {
            val attached = childFragmentManager.fragments.filterIsInstance<OtherAccountsFragment>().firstOrNull()
            (attached ?: fragments[0] as OtherAccountsFragment).clearViews()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setupViewPager() {
        val tabAdapter: FragmentPagerAdapter =
            object : FragmentPagerAdapter(childFragmentManager, -2) {
                // Each position returns the same lazily built instance, so the adapter always
                // receives these two fragments.
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return tabTitles[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

            }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Page changes set visibility directly, overriding the last searchMode value until it
            // emits again.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    hideLeftImage()
                } else {
                    showLeftImage()
                }
            }
        })
        binding.viewPager.adapter = tabAdapter
        binding.tabsSelectBankCard.setupWithViewPager(binding.viewPager)
        // The pager opens on the own-accounts tab, where the left image is meant to be hidden.
        binding.viewPager.currentItem = 1
        // This runs after setupWithViewPager, which creates the tabs from the adapter's page
        // titles, so there are tabs to customize.
        binding.tabsSelectBankCard.customizeTabs()
    }

    override fun inflateBinding(): MyAccountsBinding {
        return MyAccountsBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes() = menuResId

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }
}
