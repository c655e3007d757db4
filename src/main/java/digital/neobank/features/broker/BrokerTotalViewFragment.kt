/*
 * Shows one fund's details. onViewCreated sets the toolbar, takes the "fundDsCode" argument and
 * asks BrokerViewModel to load that fund, then observes loadedFundDetails. Each emitted
 * FundDetailsResponseDto is passed to the companion helper onFundDetailsLoaded, which fills every
 * view and wires the link labels. The companion helpers take the fragment as a parameter and run
 * inside its scope, so binding, getString, resources and activity all resolve against that
 * instance. newInstance writes the same argument key that onViewCreated reads.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import digital.neobank.databinding.BrokerTotalViewBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.formatAmount
import digital.neobank.platform.BaseFragment

class BrokerTotalViewFragment : BaseFragment<BrokerViewModel, BrokerTotalViewBinding>() {

    private val titleRes: Int = R.drawable.toolbar_right_icon
    private var menuRes: Int = 0
    val pageState = BrokerIntroAdapter()

    override fun inflateBinding() = BrokerTotalViewBinding.inflate(layoutInflater)
    override fun getLeftIconRes() = menuRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = getString(R.string.brokerTotalViewTitle)
        val title = name
        setToolbar(title, Gravity.RIGHT, R.color.totalViewToolbarColor)
        // If there are no arguments or the key is absent, no load is requested here and the
        // details views keep their layout defaults.
        arguments?.getString("fundDsCode")?.let { fundDsCode ->
            viewModel.loadFundBalance(fundDsCode)
        }
        binding.tvFundName.applyStyleFirst(requireContext())
        binding.tvManagerName.applyStyleFirst(requireContext())

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Each new
        // emission rewrites all fields.
        viewModel.loadedFundDetails.observe(viewLifecycleOwner) { dto ->
            onFundDetailsLoaded(this, dto)
        }
    }

    override fun getRightIconRes() = titleRes
    override fun handleLeftClick() {

    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The right toolbar icon acts as a back button for the hosting activity.
        activity?.onBackPressed()
    }

    companion object {

        /**
         * Runs with the fragment as receiver, so every binding access here targets the instance
         * passed in.
         */
        private fun onFundDetailsLoaded(
            fragment: BrokerTotalViewFragment,
            dto: FundDetailsResponseDto
        ) = fragment.run {
            binding.tvConditions.text = dto.conditions
            // Lambdas capture this dto, so a click opens the URL from the most recently bound
            // details.
            binding.tvShowAsasNameh.setDebouncedClickListener { shareAsasName(dto,fragment) }
            binding.tvShowOmidNameh.setDebouncedClickListener { shareOmidName(dto,fragment) }
            binding.tvCalcDate.text = dto.fundNavInfo.calcDate
            // Capital value is fund capital times sale NAV, then formatted. For example, a fund
            // capital of 1000 at a saleNav of 25 gives 25000 before formatting.
            binding.tvFundCapitalValue.text =
                (dto.fundStatisticInfo.fundCapital * dto.fundNavInfo.saleNav).formatAmount()
            binding.imgFundLogo.loadUrlImageWithCallback(dto.fundLogoUrl, R.drawable.fund_logo_placeholder)
            binding.tvPurchaseNav.text = dto.fundNavInfo.purchaseNav.formatAmount()
            binding.tvSaleNav.text = dto.fundNavInfo.saleNav.formatAmount()
            // The text is the prefix string followed by the raw number, unformatted.
            binding.tvSimpleYearly.text = "${getString(R.string.statisticPrefix)}${dto.fundStatisticInfo.simpleYearly}"
            // Only a negative value swaps the icon and text colour. Zero or positive values keep
            // the layout defaults. Nothing here restores the defaults, so the negative style stays
            // after a later non-negative emission.
            if (dto.fundStatisticInfo.simpleYearly < 0)    {
                binding.imgSimpleYearly.setImageResource(R.drawable.negative_change_icon)
                binding.tvSimpleYearly.setTextColor(resources.getColor(R.color.negativeValueColor))
            }
            binding.tvSimpleDaily.text =    "${getString(R.string.statisticPrefix)}${dto.fundStatisticInfo.simpleDaily}"
            if (dto.fundStatisticInfo.simpleDaily < 0)  {
                binding.imgSimpleDaily.setImageResource(R.drawable.negative_change_icon)
                binding.tvSimpleDaily.setTextColor(resources.getColor(R.color.negativeValueColor))
            }
            binding.tvSimpleMonthly3.text =    "${getString(R.string.statisticPrefix)}${dto.fundStatisticInfo.simpleMonthly3}"
            if (dto.fundStatisticInfo.simpleMonthly3 < 0)  {
                binding.imgSimpleMonthly3.setImageResource(R.drawable.negative_change_icon)
                binding.tvSimpleMonthly3.setTextColor(resources.getColor(R.color.negativeValueColor))
            }
            binding.tvSimpleMonthly.text = "${getString(R.string.statisticPrefix)}${dto.fundStatisticInfo.simpleMonthly}"
            if (dto.fundStatisticInfo.simpleMonthly < 0)  {
                binding.imgSimpleMonthly.setImageResource(R.drawable.negative_change_icon)
                binding.tvSimpleMonthly.setTextColor(resources.getColor(R.color.negativeValueColor))
            }
            binding.tvSimpleAllDays.text =    "${getString(R.string.statisticPrefix)}${dto.fundStatisticInfo.simpleAllDays}"
            if (dto.fundStatisticInfo.simpleAllDays < 0)   {
                binding.imgSimpleAllDays.setImageResource(R.drawable.negative_change_icon)
                binding.tvSimpleAllDays.setTextColor(resources.getColor(R.color.negativeValueColor))
            }
            binding.tvFundName.text = dto.name
            binding.tvManagerNameValue.text = dto.managerName
            binding.tvDetailsUrl.text = dto.webSiteUrl
            binding.tvDetailsUrl.setDebouncedClickListener { openWebSite(dto,fragment) }
            // Built as prefix, a space, the code, a space, then the suffix. A code of 123 yields
            // "<prefix> 123 <suffix>".
            binding.tvFundDsCode.text =
                getString(R.string.registrationLabelPrefix) + " ${dto.fundDsCode} " + getString(
                    R.string.fundDsCodeLabelSuffix
                )
            binding.tvOrganizationRegistrationNumber.text =
                getString(R.string.registrationLabelPrefix) + " ${dto.organizationRegistrationNumber} " + getString(
                    R.string.registrationNumberLabelSuffix
                )
        }

        private fun shareAsasName(dto: FundDetailsResponseDto,fragment:BrokerTotalViewFragment) = fragment.run {
            // activity is null when the fragment is detached, and then no link is opened.
            activity?.openLink(dto.asasnameUrl)
        }

        private fun shareOmidName(dto: FundDetailsResponseDto,fragment:BrokerTotalViewFragment) = fragment.run {
            activity?.openLink(dto.omidnameUrl)
        }

        private fun openWebSite(dto: FundDetailsResponseDto,fragment:BrokerTotalViewFragment) = fragment.run {
            activity?.openLink(dto.webSiteUrl)
        }

        /**
         * Stores the code under "fundDsCode", the exact key onViewCreated reads. Renaming one side
         * without the other silently skips loading.
         */
        fun newInstance(fundDsCode: String) =
            BrokerTotalViewFragment().apply {
                arguments = Bundle().apply { putString("fundDsCode", fundDsCode) }
            }
    }

}
