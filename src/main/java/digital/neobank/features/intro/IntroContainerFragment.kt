/*
 * Runs the four-page onboarding carousel with one shared button, binding.title, that walks the
 * pages and then opens sign-up. onCreate fills fragments in page order; onViewCreated then builds
 * the pager adapter over that list, attaches the indicator and registers a PageChangeListener. On
 * each selection the listener sets the button text and a debounced click handler for that
 * position: pages 0 to 2 advance the pager, while page 3 starts SignUpActivity and finishes the
 * host activity.
 */
package digital.neobank.features.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.OnboardingBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.register.SignUpActivity
import digital.neobank.platform.BaseFragment
import android.content.Intent
import digital.neobank.R

class IntroContainerFragment : BaseFragment<IntroScreen, OnboardingBinding>() {


    /**
     * Page fragments in display order; positions 0 to 3 in PageChangeListener index this list, so
     * adding or reordering pages means updating those when branches too.
     */
    val fragments = mutableListOf<Fragment>()

    private fun setupViewPager() {
        with(binding) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, so each
            // page's onResume replays its animation as it becomes current.
            pager.adapter = object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                // Reads the list live, so it returns 4 once onCreate has added the pages.
                override fun getCount(): Int = fragments.size

                override fun getItem(position: Int): Fragment = fragments[position]
            }

            indicator.setViewPager(pager)
            pager.addOnPageChangeListener(PageChangeListener(this@IntroContainerFragment))
            // The first page is current without being selected: its words and action are set as for the others.
            PageChangeListener(this@IntroContainerFragment).onPageSelected(pager.currentItem)
        }
    }

    private var titleRes  = 0
    private var subtitleRes  = 0

    override fun getLeftIconRes(): Int {
        return titleRes
    }

    override fun getRightIconRes(): Int {
        return subtitleRes
    }


    /**
     * Keeps no state beyond the fragment it points at; every callback reads fragment.binding, so
     * it must only run while that fragment's view exists.
     */
    class PageChangeListener(val fragment: IntroContainerFragment) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

            // On the first page this plain listener replaces the page's debounced handler; it lets
            // the first page advance. onPageScrolled fires repeatedly, re-setting the same
            // listener.
            if (position == 0) {
                val title =
                    fragment.binding.title

                title.setOnClickListener { goToNextPage(fragment, it) }
            }
        }

        /**
         * Example: selecting page 3 sets the text to intro_start and makes a click open sign-up;
         * pages 0 to 2 keep intro_next, and a click moves one page on.
         */
        override fun onPageSelected(position: Int) {
            with(fragment.binding.title) {

                text = fragment.getString(R.string.intro_next)

                // Replaces any earlier click listener on title, so after the first selection the
                // debounced page action governs the button.
                setOnDebouncedClickListener { handlePageAction(position, fragment) }
            }


            // Only position 3 changes the text set above; any other position keeps intro_next.
            when (position) {
                0 -> {
                    fragment.binding.title.text =
                        fragment.getString(R.string.intro_next)

                }

                1 -> {
                    fragment.binding.title.text =
                        fragment.getString(R.string.intro_next)


                }

                2 -> {

                    fragment.binding.title.text =
                        fragment.getString(R.string.intro_next)
                }

                3 -> {
                    fragment.binding.title.text =
                        fragment.getString(R.string.intro_start)
                }
            }
        }

        companion object{

            private fun goToNextPage(fragment: IntroContainerFragment, view: View) {
                fragment.binding.pager.currentItem++
            }

            /**
             * position is the value captured when onPageSelected set the handler, not the pager's
             * current item at click time.
             */
            private fun handlePageAction(position: Int, fragment: IntroContainerFragment) {
                when (position) {

                    // Last page: leave the intro and open sign-up
                    3 -> {


                            val intent =
                                Intent(fragment.activity, SignUpActivity::class.java)
                            intent.putExtra("FromIntro", true)
                            fragment.startActivity(intent)
                        // Finishing the host activity removes the intro from the back stack, so
                        // pressing back in sign-up does not return here.
                        fragment.activity?.finish()
                    }


                    else -> {
                        fragment.binding.pager.currentItem++
                    }
                }
            }
        }

    }

    /**
     * Runs before onViewCreated, so the list is full when setupViewPager creates the adapter; the
     * pages are built once per instance of this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment1 = IntroPageOneFragment()
        val fragment2 = IntroPageTwoFragment()
        val fragment3 = IntroPageThreeFragment()
        val fragment4 = IntroPageFourFragment()

        fragments.apply {
            add(fragment1)
            add(fragment2)
            add(fragment3)
            add(fragment4)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    override fun inflateBinding() = OnboardingBinding.inflate(layoutInflater)
}
