package digital.neobank.features.lifeStyle

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ChipsListBinding
import digital.neobank.databinding.OptionalDialogLayoutV2Binding
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.directDebit.MandateAdapter
import digital.neobank.features.directDebit.MandateDetailsResponse
import digital.neobank.features.directDebit.MandateResponse
import digital.neobank.features.directDebit.MandateStatus
import digital.neobank.features.directDebit.MandateSummary
import digital.neobank.features.directDebit.SigningStatus
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LifeStyleListFragment : BaseFragment<LifeStyleViewModel, ChipsListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private val layoutRes = R.drawable.ic_toolbar_right_icon

    override fun getLeftIconRes() = R.drawable.ic_toolbar_left_icon

    override fun getRightIconRes() = layoutRes

    lateinit var directDebitWaitForVerifyRequestAdapter: MandateAdapter
    lateinit var directDebitActiveRequestAdapter: MandateAdapter
    lateinit var directDebitDeaActiveRequestAdapter: MandateAdapter

    override fun inflateBinding(): ChipsListBinding = ChipsListBinding.inflate(layoutInflater)

    /**
     * Reloading on every resume keeps the list current after returning from the details or info
     * pages.
     */
    override fun onResume() {
        super.onResume()
        filterByChip(binding.gpContractTypeChip.checkedChipId)
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_life_style), 5, R.color.colorToolbar)
        handleBackPressIfRoot()

        // The spinner is stopped at once and the list is reloaded for the checked chip, so the
        // spinner is never left running while the load happens.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            filterByChip(binding.gpContractTypeChip.checkedChipId)
        }
        // The sections stay hidden until the first response decides which ones to show.
        setListsVisible(false)
        setupRecyclerViews()
        (activity as BaseActivity).liveEventActivity.observe(viewLifecycleOwner) { refreshFilter() }

        // Only the resulting checked id matters, so the reload follows the group's current
        // selection.
        binding.gpContractTypeChip.setOnCheckedChangeListener { group, _ ->
            filterByChip(group.checkedChipId)
        }

        viewModel.eventsData.observe(viewLifecycleOwner) { navigateOnDetails(it) }
    }

    /**
     * When content is ready, the fragment closes by going back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setListsVisible(setVisible: Boolean) {
        binding.rcWaitForVerify.setVisible(setVisible)
        binding.imgWait.setVisible(setVisible)
        binding.tvWaitForVerify.setVisible(setVisible)

        binding.rcActiveList.setVisible(setVisible)
        binding.imgActive.setVisible(setVisible)
        binding.tvActive.setVisible(setVisible)

        binding.rcDeActive.setVisible(setVisible)
        binding.imgDeActive.setVisible(setVisible)
        binding.tvDeActive.setVisible(setVisible)
    }

    private fun setupRecyclerViews() {
        // The adapters are created here before any observer can call updateMandateLists, which
        // needs them initialised.
        directDebitWaitForVerifyRequestAdapter = MandateAdapter()
        directDebitActiveRequestAdapter = MandateAdapter()
        directDebitDeaActiveRequestAdapter = MandateAdapter()

        binding.rcWaitForVerify.apply {
            adapter = directDebitWaitForVerifyRequestAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.rcActiveList.apply {
            adapter = directDebitActiveRequestAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.rcDeActive.apply {
            adapter = directDebitDeaActiveRequestAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        viewModel.mandatesData.observe(viewLifecycleOwner) { updateMandateLists(it) }
    }

    private fun updateMandateLists(statusMessage: Pair<String?, MandateResponse>) {
        val passedStatus = statusMessage.first
        val mandateResponse = statusMessage.second

        // The info icon is only shown when the response carries both a title and a description,
        // because the dialog needs both.
        if (mandateResponse.infoTitle == null || mandateResponse.infoDescription == null) {
            leftImageViewVisibility(false)
            hideLeftImage()
        } else {
            leftImageViewVisibility(true)
            showLeftImage()
            setOnLeftClick { showInfoFromResponse(mandateResponse) }
        }

        val totalElements = mandateResponse.totalElements
        // When totalElements is null, the chip, divider and empty-state views keep their previous
        // state.
        if (totalElements != null) {
            if (totalElements.toInt() == 0) {
                // A null passedStatus means the unfiltered request came back empty, so the user
                // has no mandates at all and the chips are hidden. If a status was passed, only
                // that filter is empty, so the chips stay visible to let the user switch.
                if (passedStatus == null) {
                    binding.gpContractTypeChip.setVisible(false)
                    binding.divider.setVisible(false)
                    binding.textTitle.setText(getString(R.string.str_contract_title))
                } else {
                    binding.gpContractTypeChip.setVisible(true)
                    binding.divider.setVisible(true)
                    binding.textTitle.setText(getString(R.string.str_empty_message))
                }
                binding.llNoAccountTransaction.setVisible(true)
            } else {
                binding.gpContractTypeChip.setVisible(true)
                binding.divider.setVisible(true)
                binding.llNoAccountTransaction.setVisible(false)
            }
        }
        // The hint and the web link are shown together, only when responseIsEmptyMessage is
        // non-empty.
        binding.textHint.setVisible(!mandateResponse.responseIsEmptyMessage.isNullOrEmpty())
        binding.textHint.text = mandateResponse.responseIsEmptyMessage

        binding.tvWebLink.setVisible(!mandateResponse.responseIsEmptyMessage.isNullOrEmpty())
        binding.tvWebLink.setOnDebouncedClickListener {
            showErrorMessage()
        }

        // An empty item list hides every section at once. Otherwise the items are split by status
        // into three groups, and any status outside these groups appears in none of them.
        if (mandateResponse.items != null && mandateResponse.items!!.isEmpty()) {
            setListsVisible(false)
        } else {
            val waitForVerifyList =
                mandateResponse.items?.filter {
                    (it.status == MandateStatus.PENDING || it.status == MandateStatus.ICS_PASSED || it.status == MandateStatus.DEBT_PASSED)
                }
            val activeList =
                mandateResponse.items?.filter { it.status == MandateStatus.SIGNED }
            val deActiveList = mandateResponse.items?.filter {
                it.status == MandateStatus.EXPIRED || it.status == MandateStatus.REJECTED || it.status == MandateStatus.REVOKED
            }

            // A section is only shown when its chip is selected or chipToday (the unfiltered view)
            // is selected. If the list is non-empty and some other chip is checked, the section
            // keeps whatever visibility it had before.
            if (waitForVerifyList != null && waitForVerifyList.size == 0) {
                binding.rcWaitForVerify.setVisible(false)
                binding.imgWait.setVisible(false)
                binding.tvWaitForVerify.setVisible(false)
            } else if (binding.gpContractTypeChip.checkedChipId == binding.chipToday.id || binding.gpContractTypeChip.checkedChipId == binding.chipMonth.id) {
                binding.rcWaitForVerify.setVisible(true)
                binding.imgWait.setVisible(true)
                binding.tvWaitForVerify.setVisible(true)
                directDebitWaitForVerifyRequestAdapter.submitList(waitForVerifyList!!)
            }

            if (activeList != null && activeList.size == 0) {
                binding.rcActiveList.setVisible(false)
                binding.imgActive.setVisible(false)
                binding.tvActive.setVisible(false)
            } else if (binding.gpContractTypeChip.checkedChipId == binding.chipToday.id || binding.gpContractTypeChip.checkedChipId == binding.chipAll.id) {
                binding.rcActiveList.setVisible(true)
                binding.imgActive.setVisible(true)
                binding.tvActive.setVisible(true)
                directDebitActiveRequestAdapter.submitList(activeList!!)
            }

            if (deActiveList != null && deActiveList.size == 0) {
                binding.rcDeActive.setVisible(false)
                binding.imgDeActive.setVisible(false)
                binding.tvDeActive.setVisible(false)
            } else if (binding.gpContractTypeChip.checkedChipId == binding.chipToday.id || binding.gpContractTypeChip.checkedChipId == binding.chipWeek.id) {
                binding.rcDeActive.setVisible(true)
                binding.imgDeActive.setVisible(true)
                binding.tvDeActive.setVisible(true)
                directDebitDeaActiveRequestAdapter.submitList(deActiveList!!)
            }
        }
        // Listeners are reattached on every update. Signed and awaiting rows both lead to
        // openSummary, while ended rows get no listener from this method.
        directDebitActiveRequestAdapter.setClickListener(::openMandateDetails)
        directDebitWaitForVerifyRequestAdapter.setClickListener(::openMandateInfo)
    }

    private fun refreshFilter() {
        filterByChip(binding.gpContractTypeChip.checkedChipId)
    }

    /**
     * Each chip maps to a status filter sent to the view model. chipToday sends null (no filter,
     * every status), chipAll sends SIGNED, chipWeek sends the ended statuses and chipMonth sends
     * the awaiting statuses. These sets must stay the same as the three status groups in
     * updateMandateLists.
     */
    private fun filterByChip(checkedChipId: Int) {
        if (checkedChipId == binding.chipToday.id)
            viewModel.loadMandateResponse(null)
        else if (checkedChipId == binding.chipAll.id)
            viewModel.loadMandateResponse("SIGNED")
        else if (checkedChipId == binding.chipWeek.id)
            viewModel.loadMandateResponse("REJECTED,EXPIRED,${MandateStatus.REVOKED}")
        else if (checkedChipId == binding.chipMonth.id)
            viewModel.loadMandateResponse("PENDING,DEBT_PASSED,ICS_PASSED")
    }

    private fun openMandateDetails(mandateSummary: MandateSummary) {
        guardedClick { openSummary(mandateSummary) }
    }

    private fun openMandateInfo(mandateSummary: MandateSummary) {
        guardedClick { openSummary(mandateSummary) }
    }

    /**
     * The summary is stored before the details request is made. The result arrives through
     * eventsData and is handled in navigateOnDetails.
     */
    private fun openSummary(mandateSummary: MandateSummary) {
        viewModel.setMandateSummary(mandateSummary)
        viewModel.loadMandateDetails("${mandateSummary.id}")
    }

    private fun showInfoFromResponse(mandateResponse: MandateResponse) {
        showInfoDialog(mandateResponse.infoTitle, mandateResponse.infoDescription)
    }

    private fun showInfoDialog(title: String?, description: String?) {
        // The dialog is declared before the button listeners capture it and is assigned at
        // create() before show(), so it is non-null by the time any button can be clicked.
        var infoDialog: AlertDialog? = null
        val fragmentActivity = requireActivity()
        val dialogIcon = R.drawable.ic_optional_dialog
        val retryBtn: String = getString(R.string.str_activate)
        val cancelBtn: String = getString(R.string.str_abort)
        var dialogTitleColor: Int = R.color.colorAccent

        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(fragmentActivity, R.style.DialogTheme)
        val dialogBinding = OptionalDialogLayoutV2Binding.inflate(fragmentActivity.layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                fragmentActivity,
                dialogTitleColor
            )
        )

        if (dialogIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = retryBtn
        dialogBinding.btnOptionalDialogCancel.text = cancelBtn

        // The confirm button closes the dialog and then opens the str_message link.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            infoDialog!!.dismiss()
            activity?.openLink(getString(R.string.str_message))
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            infoDialog!!.dismiss()
        }

        dialogBinding.tvOptionalDialogMessage.text = description
        // With cancel disabled, the dialog can only be closed through its two buttons.
        dialogBuilder.setCancelable(false)
        infoDialog = dialogBuilder.create()

        infoDialog.show()
    }

    private fun showErrorMessage() {
        activity?.openLink(getString(R.string.str_message))
    }

    // Pending mandates open the details page while signing is processing, otherwise the info page
    private fun navigateOnDetails(mandateDetailsResponse: MandateDetailsResponse?) {
        if (mandateDetailsResponse != null) {
            when (mandateDetailsResponse.status) {
                MandateStatus.PENDING, MandateStatus.ICS_PASSED, MandateStatus.DEBT_PASSED -> {
                    // While signing is PROCESSING, an awaiting mandate goes to the details page
                    // like a signed one.
                    if (mandateDetailsResponse.signingStatus == SigningStatus.PROCESSING) {
                        findNavController().navigateSafely(LifeStyleListFragmentDirections.actionLifeStyleListFragmentToLifeStyleDetailsFragment()
                        )
                    } else
                        findNavController().navigateSafely(LifeStyleListFragmentDirections.actionLifeStyleListFragmentToLifeStyleInfoFragment()
                        )
                }
                MandateStatus.SIGNED -> findNavController().navigateSafely(LifeStyleListFragmentDirections.actionLifeStyleListFragmentToLifeStyleDetailsFragment()
                )
                else -> filterByChip(binding.gpContractTypeChip.checkedChipId)
            }
        }
    }
}
