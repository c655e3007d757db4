package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.x_2

import digital.neobank.R

import ki.BaseFragment

import sh.EditBankCardViewModel
import sh.MyCardsFragment

import ug.MyAccountsBinding

import jg.applyTabsStyle

class SelectCardFragment : BaseFragment<EditBankCardViewModel, MyAccountsBinding>() {

    // Properties
    val fragments: List<Fragment> by lazy {
        mutableListOf<Fragment>().apply {
            add(OtherCardSelectFragment())
            add(MyCardsFragment())
        }
    }
    /**
     * Titles must stay in the same order as fragments: index 0 labels OtherCardSelectFragment and
     * index 1 labels MyCardsFragment. Both lists have two entries, so each position is valid for
     * both.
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
        binding.viewPagerSelectBankCard.apply {
            adapter = object : x_2(
                N(), -2
            ) {
                override fun e() = fragments.size

                // The position indexes both fragments and tabTitles, so adding a page needs a
                // matching title.
                override fun v(position: Int) = fragments[position]

                override fun g(position: Int): CharSequence {
                    return tabTitles[position]
                }
            }
        }
        // This must run after the adapter is assigned, because the tabs take their count and
        // titles from the pager's adapter at this point.
        binding.tabsSelectBankCard.setupWithViewPager(binding.viewPagerSelectBankCard)

        // Open on the "my cards" tab
        binding.viewPagerSelectBankCard.currentItem = 1
    }

    // Lifecycle
    override fun createBinding(): MyAccountsBinding = MyAccountsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeFailure(viewModel.failureLiveData)
        setupToolbar()
        setupViewPager()
    }

    override fun toolbarActionIcon(): Int = searchIcon

    override fun toolbarNavigationIcon(): Int = backIcon

    override fun onActionClicked() {
    }

    override fun onBackClicked() {
        // If the fragment is detached, activity is null and the press is ignored.
        activity?.onBackPressed()
    }

    override fun x1() {
        super.x1()
        binding.tabsSelectBankCard.applyTabsStyle()
    }
}
