/*
 * Shows a fund's details as three tabs in a view pager: document download, conditions and total
 * view. onViewCreated reads the fund code from the navigation arguments and rebuilds the page
 * list, then setupTabs attaches an adapter that looks up both that list and the lazily built
 * titles by position. The two lists must therefore keep the same order and length. The pager opens
 * on the total view tab.
 */
package digital.neobank.features.broker

import digital.neobank.platform.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import digital.neobank.R
import digital.neobank.core.extentions.setupTabLayout
import digital.neobank.databinding.FundMoreDetailsBinding
import digital.neobank.features.broker.ConditionsFragment
import digital.neobank.features.broker.BrokerContractsDownloadFragment as DocsFragment
import digital.neobank.features.broker.FundMoreDetailsFragmentArgs
import digital.neobank.features.broker.FundMoreDetailsState
import digital.neobank.features.broker.BrokerViewModel as FundMoreDetailsViewModel
import digital.neobank.features.broker.BrokerTotalViewFragment as TotalViewFragment

class FundMoreDetailsFragment : BaseBindingFragment<FundMoreDetailsViewModel, FundMoreDetailsBinding>() {
    /**
     * Stays 0 and is what navigationMenuRes returns to the base class.
     */
    private val menuRes: Int = 0
    val fragments = mutableListOf<Fragment>()

    /**
     * Built lazily because getString needs the fragment attached to a context; index 0..2 must
     * match the order pages are added to fragments.
     */
    val tabTitles: List<String> by lazy {
        mutableListOf<String>().also {
            it.add(getString(R.string.str_docs_download))
            it.add(getString(R.string.str_conditions))
            it.add(getString(R.string.str_total_view))
        }
    }

    override fun navigationMenuRes(): Int {
        return menuRes
    }

    override fun backIconRes(): Int {
        return R.drawable.ico_back
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_investment))

        val fundId = arguments?.let { FundMoreDetailsFragmentArgs.fromBundle(it).fundDsCode }
        // Clearing first keeps a re-created view at three pages; otherwise a fourth page would ask
        // getPageTitle for tabTitles[3] and throw.
        fragments.clear()
        fragments.add(DocsFragment.newInstance(fundId.orEmpty()))
        fragments.add(ConditionsFragment())
        // A missing or empty fund id falls back to the plain total view
        if (fundId.isNullOrEmpty())
            fragments.add(TotalViewFragment())
        else
            fragments.add(TotalViewFragment.newInstance(fundId))
        setupTabs()
    }

    private fun setupTabs() {
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        binding.tabsFundDetails.setupWithViewPager(binding.viewPager)
        // Index 2 is the third page added, the total view, so it is selected once the tabs exist.
        binding.viewPager.currentItem = 2

        binding.tabsFundDetails.setupTabLayout()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // After the base handling, back is also forwarded to the hosting activity.
        activity?.onBackPressed()
    }

    val state = FundMoreDetailsState()

    override fun createBinding(): FundMoreDetailsBinding = FundMoreDetailsBinding.inflate(layoutInflater)
}
