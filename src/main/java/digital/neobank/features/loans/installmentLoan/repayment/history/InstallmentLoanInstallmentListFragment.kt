/*
 * Shows two tabs, for the penalty calculation method and the repayment schedule, in a ViewPager2
 * whose pages come from InstallmentLoanPagerAdapter. advanceMoneyId is read from the navigation
 * arguments in onViewCreated. It then drives viewModel.fetchAdvanceMoneyById(id, true) from three
 * triggers: an activity live event, a post after setup, and every page selection. If there are no
 * arguments, the id stays null and none of these fetches runs.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import digital.neobank.R
import app.ui.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanPagerAdapter
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanInstallmentListFragment :
    BaseFragment<InstallmentLoanViewModel, TabPagerBinding>() {

    /**
     * Both lateinit fields are set in setupPager, which onViewCreated calls; touching them earlier
     * throws.
     */
    private lateinit var pagerAdapter: InstallmentLoanPagerAdapter
    private lateinit var viewPager: ViewPager2

    private var advanceMoneyId: String? = null
    override fun getLeftIconRes(): Int
        = 0

    override fun getRightIconRes(): Int = R.drawable.img_information_dark

    /**
     * Lazy, because getString needs an attached fragment; it is first read when the mediator
     * labels the tabs. Position 0 is the penalty title and 1 the schedule title. Any position from
     * 2 up throws IndexOutOfBoundsException.
     */
    val tabTitles by lazy { buildList {
        add(getString(R.string.penalty_calculation_method))
        add(getString(R.string.repayment_schedule))
    }
    }




    override fun inflateBinding() = TabPagerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installment_list_title), Gravity.RIGHT, backgroundColor = R.color.neutral_00)

        // Null arguments leave advanceMoneyId null.
        advanceMoneyId = arguments?.let {
            InstallmentListFragmentArgs.fromBundle(it).advanceMoneyId
        }

        // Reload the advance money details whenever the activity signals an event
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            advanceMoneyId?.let { id ->
                viewModel.fetchAdvanceMoneyById(id, true)
            }
        }
        setupPager()
    }

    override fun handleRightClick() {
        // The toolbar's right icon is this screen's back icon (it has no left one), so the user is taken back one step.
        findNavController().navigateUp()
    }

    private fun setupPager() {

        pagerAdapter = InstallmentLoanPagerAdapter(
            childFragmentManager,
            lifecycle
        )

        viewPager = binding.bodyPager
        val tabLayout = binding.tabHeaders

        // Runs after the current message queue work, so the first fetch and the jump to page 0
        // happen once the pager is set up. Passing false skips the scroll animation.
        viewPager.post {
            advanceMoneyId?.let {
                viewModel.fetchAdvanceMoneyById(it, true)
            }
            viewPager.setCurrentItem(0, false)
        }

        // The adapter must be set before TabLayoutMediator.attach, which throws
        // IllegalStateException when ViewPager2 has no adapter.
        viewPager.adapter = pagerAdapter

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Both tabs trigger the same fetch; selecting any other position does nothing.
                when (position) {
                    0 -> {
                        advanceMoneyId?.let {
                            viewModel.fetchAdvanceMoneyById(it, true)
                        }
                    }

                    1 -> {
                        advanceMoneyId?.let {
                            viewModel.fetchAdvanceMoneyById(it, true)
                        }
                    }
                }
            }
        })
    }


}
