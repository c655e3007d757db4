/*
 * Introduces the investment feature and sends the user either to a single fund or to the fund
 * list. On creation it asks the view model for fund types and fills the title, description and
 * item list from fundCategoriesEvent. The start button shows loading and then observes
 * customerFundEvent, and the size of the fund list it delivers picks the navigation target.
 */
package digital.neobank.features.broker

import android.view.View
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.applyStyleFirst as applyFont
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClickListener
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentBrokerIntroductionBinding

class BrokerIntroductionFragment : BaseFragment<BrokerViewModel, FragmentBrokerIntroductionBinding>() {

    /**
     * Created once per fragment instance and attached to the RecyclerView in onViewCreated;
     * bindIntro refills it each time intro data arrives.
     */
    val adapter = BrokerIntroAdapter()

    private fun bindIntro(response: BrokerIntroResponseDto) {
        binding.tvBrokerIntroTitle.text = response.introTitle
        binding.tvBrokerIntroDescription.text = response.introDescription

        // Replaces the list content with the response's items, so repeated deliveries do not pile
        // up.
        adapter.submitItems(response.introItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_investment))

        binding.btnInvestmentAction.btnBrokerAction.text =
            getString(R.string.start)

        // Called on every view creation; the fundCategoriesEvent observer below binds whatever
        // data it delivers.
        viewModel.loadFundTypes()

        binding.rvBrokerIntro.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvBrokerIntro.adapter = adapter
        binding.rvBrokerIntro.isNestedScrollingEnabled = true

        binding.tvBrokerIntroTitle.applyFont(requireContext())
        binding.tvBrokerIntroDescription.applyFont(requireContext())
        viewModel.fundCategoriesEvent.observe(viewLifecycleOwner) { dto ->
            bindIntro(dto)
        }

        // The click itself requests no data; it only arms an observer that reacts to
        // customerFundEvent.
        binding.btnInvestmentAction.btnBrokerAction.setOnSafeClickListener {
            viewModel.showLoading()
            // Any observer left by an earlier click is removed first, so only one observer
            // navigates when funds change.
            viewModel.customerFundEvent.removeObservers(viewLifecycleOwner)
            viewModel.customerFundEvent.observe(viewLifecycleOwner) { fundList ->
                if (fundList.size == 1) {
                    val action = BrokerIntroductionFragmentDirections
                        .actionToFundDetail(fundList[0].fundDsCode)
                    Navigation.findNavController(requireView()).navigate(action)
                } else {
                    val action = BrokerIntroductionFragmentDirections
                        .actionToFundList()
                    Navigation.findNavController(requireView()).navigate(action)
                }
            }
        }


    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentBrokerIntroductionBinding {
        return FragmentBrokerIntroductionBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun handleLeftClick() {}
}
