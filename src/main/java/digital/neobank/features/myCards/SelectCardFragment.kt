/*
 * Shows a two-tab card picker: a view pager holds an other-cards page and a my-cards page, titled
 * from string resources, and opens on the second. The toolbar takes the view model's title, a
 * search icon on the left with an empty click handler, and a back icon on the right that triggers
 * the activity's back press.
 */
package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import digital.neobank.R

import digital.neobank.platform.BaseFragment

import digital.neobank.features.myCards.CardsViewModel as EditBankCardViewModel
import digital.neobank.features.myCards.OwnCardsFragment as MyCardsFragment

import digital.neobank.databinding.MyAccountsBinding

import digital.neobank.core.extentions.setupTabLayout as applyTabsStyle

class SelectCardFragment : BaseFragment<EditBankCardViewModel, MyAccountsBinding>() {

    // Properties
    val fragments: List<Fragment> by lazy {
        mutableListOf<Fragment>().apply {
            add(OtherCardSelectFragment())
            add(MyCardsFragment())
        }
    }
    /**
     * Lazy, so getString runs only when the adapter first asks for a title, after the fragment is
     * attached.
     */
    val tabTitles: List<String> by lazy {
        mutableListOf<String>().apply {
            add(getString(R.string.str_other_cards))
            add(getString(R.string.str_my_cards))
        }
    }

    private val searchIcon: Int = R.drawable.ic_search

    private val backIcon: Int = R.drawable.ico_back

    private fun setupViewPager() {
        binding.viewPager.apply {
            adapter = object : FragmentPagerAdapter(
                childFragmentManager, -2
            ) {
                override fun getCount() = fragments.size

                override fun getItem(position: Int) = fragments[position]

                override fun getPageTitle(position: Int): CharSequence {
                    return tabTitles[position]
                }
            }
        }
        // Tab labels come from the adapter's getPageTitle, so the adapter must be set before this
        // call.
        binding.tabsSelectBankCard.setupWithViewPager(binding.viewPager)

        // Open on the "my cards" tab
        binding.viewPager.currentItem = 1
    }

    // Lifecycle
    override fun inflateBinding(): MyAccountsBinding = MyAccountsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(viewModel.title)
        setupViewPager()
    }

    override fun getLeftIconRes(): Int = searchIcon

    override fun getRightIconRes(): Int = backIcon

    override fun handleLeftClick() {
    }

    override fun handleRightClick() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the tab styling is applied again each time the screen returns.
        binding.tabsSelectBankCard.applyTabsStyle()
    }
}
