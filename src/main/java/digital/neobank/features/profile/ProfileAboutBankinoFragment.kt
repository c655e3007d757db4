/*
 * Shows a two-page pager holding terms and conditions and about us, with tabs labelled from string
 * resources. The fragments and titles lists line up by index, and the adapter reads both by
 * position, so adding a page means adding to both in the same order. setupViewPager runs from
 * onViewCreated. It sets the adapter, links the tabs to it, and opens on the second page.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import digital.neobank.R
import digital.neobank.core.extentions.setupTabLayout
import digital.neobank.databinding.ProfileAboutBankinoBinding
import digital.neobank.platform.BaseFragment

class ProfileAboutBankinoFragment : BaseFragment<ProfileViewModel, ProfileAboutBankinoBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back

    /**
     * Built once on first use, so the adapter returns the same fragment instances every time it
     * asks for a position.
     */
    val fragments: List<Fragment> by lazy {
        mutableListOf<Fragment>().apply {
            add(TermsAndConditionsFragment())
            add(AboutUsFragment())
        }
    }

    /**
     * getString needs an attached fragment. The first read happens in getPageTitle after the view
     * exists, so it is safe to resolve here.
     */
    val titles: List<String> by lazy {
        mutableListOf<String>().apply {
            add(getString(R.string.term_and_condition))
            add(getString(R.string.about_us))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.about_us))
        setupViews()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ProfileAboutBankinoBinding =
        ProfileAboutBankinoBinding.inflate(layoutInflater)

    private fun setupViews() {
        setupViewPager()
    }

    private fun setupViewPager() {
        // The pager only exists in some layout variants
        if (binding.c != null) {
            binding.c?.apply {
                adapter = object : FragmentPagerAdapter(childFragmentManager, -2) {
                    override fun getCount(): Int = fragments.size
                    override fun getPageTitle(position: Int): CharSequence? = titles[position]
                    override fun getItem(position: Int): Fragment = fragments[position]
                }
            }
            binding.b.apply {
                setupWithViewPager(binding.c)
            }
            binding.c?.apply {
                // Index 1 is AboutUsFragment in fragments, so the screen opens on the about us
                // page, matching the toolbar title set in onViewCreated.
                currentItem = 1
            }
            binding.b.setupTabLayout()
        }
    }
}
