/*
 * Shows the details of one promissory note request passed in through navigation arguments.
 * onViewCreated reads the item, registers an ItemCallback for it and copies its amount,
 * identifiers, status, dates, agent bank and interested-party data into the bound views. Back
 * navigation pops the navigation stack with navigateUp.
 */
package digital.neobank.features.profile.ePromissoryNote.history

import android.os.Bundle
import android.view.View

import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.setBackgroundTint
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.features.profile.ePromissoryNote.EpnViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

import navigation.NavControllerFinder
import digital.neobank.databinding.FragmentEpnHistoryDetailsBinding

class EpnHistoryDetailsFragment :
    BaseFragment<EpnViewModel, FragmentEpnHistoryDetailsBinding>() {

    private val stateLayoutId = R.drawable.ic_epn_history_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            getString(R.string.epn_history_details_title),
            5,
            R.color.icon_arrow_back
        )

        (activity as BaseActivity<*>).getErrorEvent().observe(viewLifecycleOwner, DetailsObserverAdapter(DetailsErrorHandler))
        // This is null when the fragment has no arguments bundle, and then the whole binding block
        // below is skipped and the views keep their layout defaults.
        val item = arguments?.let {
            EpnHistoryDetailsFragmentArgs.fromBundle(it).item
        }
        if (item != null) {
            setScreenCallback(ItemCallback(item, this))
            // Each optional chain ends in null when any link is missing, and the view then shows
            // no text, so the amount is formatted only when epnType and epnAmount are both
            // present.
            binding.tvDetailAmount.text = item.epnType?.epnAmount?.formatAmount()
            binding.tvPromissoryId.apply {
                // The promissory id falls back to an empty string, and tapping it passes this
                // fragment and the item to PromissoryIdClick.
                text = item.promissoryId ?: ""
                setOnSafeClickListener(onClick = PromissoryIdClick(this@EpnHistoryDetailsFragment, item))
            }
            binding.tvRequestType.text = item.epnType?.persianTitle
            binding.tvStatusResult.apply {
                text = item.getStatusName(requireContext())
                // A missing status colour is passed to setBackgroundTint as 0.
                setBackgroundTint(item.statusBackgroundColor ?: 0)
            }
            binding.tvPublishedDate.text = item.createDate
            binding.tvDueDate.text = item.dueDate

            binding.tvDetailsAgentBankName.text = item.agentBank?.persianBankName
            binding.tvBankBranchName.text = item.agentBank?.persianBankName
            // The same logoUrl feeds both bank logo views, so a missing agent bank leaves both
            // without an image source.
            binding.imgBankLogo.loadImage(item.agentBank?.logoUrl)
            binding.imgPayToBankLogo.loadImage(item.agentBank?.logoUrl)

            binding.tvNameDetailValue.text = item.userInterestedPartyData?.firstname
            binding.tvFamilyDetailValue.text = item.userInterestedPartyData?.lastname
            binding.tvNationalIdDetailValue.text = item.userInterestedPartyData?.nationalId
            binding.tvPhoneDetailValue.text = item.userInterestedPartyData?.phoneNumber
            binding.tvAccountDetailValue.text = item.userInterestedPartyData?.accountNumber
        }
    }

    override fun onScreenShown() {
        super.onScreenShown()
    }

    override fun getLayoutId() = R.drawable.ic_epn_history

    override fun navigateBack() {
        NavControllerFinder.find(this).navigateUp()
    }

    override fun inflateBinding() = FragmentEpnHistoryDetailsBinding.inflate(layoutInflater)

    override fun getStateLayoutId(): Int = stateLayoutId
}
