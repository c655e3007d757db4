/*
 * Shows a user's direct-debit mandates in three sections: pending, signed, and expired, rejected
 * or revoked. A chip group picks a status filter. Resuming, pulling to refresh or changing the
 * chip calls filterByChip, which asks the view model to fetch mandates. The mandateById observer
 * then splits the returned items by status and sets the empty-state views, the list sections and
 * the info icon. Tapping a pending or signed mandate stores its summary and calls approveMandate.
 * A later mandateDetails emission opens the details screen. setupLists must run before any
 * emission, because the adapters are lateinit.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.DirectDebitListBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class DirectDebitListFragment : BaseFragment<DirectDebitViewModel, DirectDebitListBinding>() , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created only in setupLists, so touching these adapters earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var directDebitWaitForVerifyRequestAdapter: MandateAdapter
    lateinit var directDebitActiveRequestAdapter: MandateAdapter
    lateinit var directDebitDeaActiveRequestAdapter: MandateAdapter

    /**
     * A drawable resource, returned as the right toolbar icon by getRightIconRes.
     */
    private val layoutId = R.drawable.ic_toolbar_right

    /**
     * Shows or hides all three sections together, each made of a list, an icon and a title. It is
     * called with false before the first response and when the response has an empty item list.
     */
    private fun setListsVisible(visible: Boolean) {
        binding.rcWaitForVerify.setVisible(visible)
        binding.imgWait.setVisible(visible)
        binding.tvWaitForVerify.setVisible(visible)

        binding.rcActiveList.setVisible(visible)
        binding.imgActive.setVisible(visible)
        binding.tvActive.setVisible(visible)

        binding.rcDeActive.setVisible(visible)
        binding.imgDeActive.setVisible(visible)
        binding.tvDeActive.setVisible(visible)
    }

    /**
     * Builds and shows a dialog that cannot be cancelled from outside. The confirm button closes
     * it and opens the direct-debit web link, and the cancel button only closes it.
     */
    private fun showInfoDialog(title: String?, description: String?) {
        // Declared before it exists because the button listeners set in configureView refer to it.
        // It is assigned just before show(), so it is set by the time a button can be tapped.
        var dialog: AlertDialog? = null
        val activity = this.requireActivity()
        val iconResId: Int = R.drawable.ic_info_dialog
        val positiveButtonText = getString(R.string.infoDialogConfirm)
        val negativeButtonText = getString(R.string.infoDialogCancel)
        val subTitleColor = R.color.infoDialogConfirmText

        val builder = AlertDialog.Builder(activity, R.style.infoDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        fun configureView(binding: DialogOptionalBinding) {
            with(binding) {

                txtOptionalDialogTitle.text = title

                // The confirm button is styled here in bold with the confirm colour, and gets its
                // text and click handler further down.
                btnOptionalDialogConfirm.apply {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(activity, subTitleColor))
                }

                // In Android, 0 is not a resource id, so the image is set and shown only for a
                // real id.
                iconResId.takeIf { it != 0 }?.let { resId ->
                    imgOptionalDialog.setImageResource(resId)
                    imgOptionalDialog.setVisible(true)
                }

                btnOptionalDialogConfirm.apply {
                    text = positiveButtonText
                    setOnDebouncedClickListener {
                        dialog!!.dismiss()
                        this@DirectDebitListFragment.activity?.openLink(getString(R.string.directDebitWebLink))
                    }
                }
                btnOptionalDialogCancel.apply {
                    text = negativeButtonText
                    setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                }
            }
        }

        // Fills the view and message on the shared builder and turns off cancelling, so only the
        // two buttons can close the dialog.
        fun createAlertDialog(description: String?): AlertDialog {
            return builder.run {
                configureView(dialogBinding)
                dialogBinding.txtOptionalDialogMessage.text = description
                setCancelable(false)
                create()
            }
        }

        dialog = createAlertDialog(description)

        dialog.show()
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_toolbar_left
    }

    override fun getRightIconRes(): Int {
        return layoutId
    }

    /**
     * Only clears the spinner and fetches nothing again.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appTitle = getString(R.string.directDebitListTitle)

        setToolbar(appTitle, Gravity.RIGHT, R.color.toolbarColor)

        // Stops the spinner at once, then fetches again with whichever chip is checked.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            filterByChip(binding.gpContractTypeChip.checkedChipId)
        }
        // The sections stay hidden until a response says which of them have items.
        setListsVisible(false)
        setupLists()

        binding.gpContractTypeChip.setOnCheckedChangeListener { group, _ ->
            filterByChip(group.checkedChipId)
        }

        // The emission is a pair of the status filter that was sent and the response.
        viewModel.mandateById.observe(viewLifecycleOwner, Observer { (status, mandateResponse) ->

            if (mandateResponse.infoTitle != null && mandateResponse.infoDescription != null) {
                showLeftImageVisible()
                showLeftImage()
                setOnLeftClick { showInfoDialog(mandateResponse.infoTitle, mandateResponse.infoDescription) }
            } else {
                hideLeftImage()
                hideLeftImage()
            }

            // With zero results and no filter (status null), the user has no mandates at all, so
            // the chips are hidden too. With a filter, for example "SIGNED" returning 0, the chips
            // stay visible so the filter can be changed. If totalElements is null, this block is
            // skipped and the empty-state views keep their state.
            mandateResponse.totalElements?.toInt()?.let { totalElements ->
                if (totalElements == 0) {
                    if (status == null){
                        binding.gpContractTypeChip.setVisible(false)
                        binding.divider.setVisible(false)
                        binding.textA.text = getString(R.string.noMandates)
                    } else {
                        binding.gpContractTypeChip.setVisible(true)
                        binding.divider.setVisible(true)
                        binding.textA.text = getString(R.string.noFilteredMandates)
                    }
                    binding.llNoAccountTransaction.setVisible(true)
                } else {
                    binding.gpContractTypeChip.setVisible(true)
                    binding.divider.setVisible(true)
                    binding.llNoAccountTransaction.setVisible(false)
                }
            }

            // This text and the web link are shown only when the response carries a non-empty
            // responseIsEmptyMessage.
            with(binding.textF) {
                setVisible(!mandateResponse.responseIsEmptyMessage.isNullOrEmpty())
                text = mandateResponse.responseIsEmptyMessage
            }

            with(binding.tvWebLink) {
                setVisible(!mandateResponse.responseIsEmptyMessage.isNullOrEmpty())
                setOnDebouncedClickListener { activity?.openLink(getString(R.string.directDebitWebLink)) }
            }

            // An empty item list hides every section. A null list reaches the else branch, where
            // all three filtered lists are null, so no section changes.
            if (mandateResponse.items?.isEmpty() == true) {
                setListsVisible(false)
            } else {
                val allMandatesList = mandateResponse.items

                // Mandates are grouped by status: PENDING goes to the waiting list, SIGNED to the
                // active list, and EXPIRED, REJECTED or REVOKED to the inactive list. Any other
                // status lands in none of them.
                val waitForVerifyList = allMandatesList?.filter {
                    it.status == MandateStatus.PENDING
                }
                val activeMandateList = allMandatesList?.filter {
                    it.status == MandateStatus.SIGNED
                }
                val deActiveMandateList = allMandatesList?.filter {
                    it.status == MandateStatus.EXPIRED || it.status == MandateStatus.REJECTED || it.status == MandateStatus.REVOKED
                }


                // For each section, an empty list hides it. A non-empty list is shown and loaded
                // only when chipB or the section's own chip is checked: chipD for pending, chipA
                // for signed, chipC for inactive. Example: with chipA checked and 2 SIGNED and 0
                // PENDING items, the waiting section is hidden and the active section shows 2
                // rows. A non-empty list under some other chip leaves its section as it was.
                if (waitForVerifyList?.isEmpty() == true) {
                    binding.rcWaitForVerify.setVisible(false)
                    binding.imgWait.setVisible(false)
                    binding.tvWaitForVerify.setVisible(false)
                } else if (waitForVerifyList != null && (binding.gpContractTypeChip.checkedChipId == binding.chipB.id || binding.gpContractTypeChip.checkedChipId == binding.chipD.id)) {
                    binding.rcWaitForVerify.setVisible(true)
                    binding.imgWait.setVisible(true)
                    binding.tvWaitForVerify.setVisible(true)
                    directDebitWaitForVerifyRequestAdapter.replaceMandates(waitForVerifyList!!)
                }
                if (activeMandateList?.isEmpty() == true) {
                    binding.rcActiveList.setVisible(false)
                    binding.imgActive.setVisible(false)
                    binding.tvActive.setVisible(false)
                } else if (activeMandateList != null && (binding.gpContractTypeChip.checkedChipId == binding.chipB.id || binding.gpContractTypeChip.checkedChipId == binding.chipA.id)) {
                    binding.rcActiveList.setVisible(true)
                    binding.imgActive.setVisible(true)
                    binding.tvActive.setVisible(true)
                    directDebitActiveRequestAdapter.replaceMandates(activeMandateList!!)
                }
                if (deActiveMandateList?.isEmpty() == true) {
                    binding.rcDeActive.setVisible(false)
                    binding.imgDeActive.setVisible(false)
                    binding.tvDeActive.setVisible(false)
                } else if (deActiveMandateList != null && (binding.gpContractTypeChip.checkedChipId == binding.chipB.id || binding.gpContractTypeChip.checkedChipId == binding.chipC.id)) {
                    binding.rcDeActive.setVisible(true)
                    binding.imgDeActive.setVisible(true)
                    binding.tvDeActive.setVisible(true)
                    directDebitDeaActiveRequestAdapter.replaceMandates(deActiveMandateList!!)
                }

            }
            // The listeners are set again on every emission. Only the active and pending adapters
            // get one here, and each tap is wrapped in guardedClick.
            directDebitActiveRequestAdapter.clickListener = { mandate ->
                guardedClick {
                    selectMandate(mandate)
                }
            }

            directDebitWaitForVerifyRequestAdapter.clickListener = { mandate ->
                guardedClick {
                    selectMandate(mandate)
                }

            }
        })
    }

    /**
     * Creates the three adapters and gives each list a vertical, non-reversed LinearLayoutManager
     * with overscroll effects turned off.
     */
    private fun setupLists() {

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
        // Details of the selected mandate arrived: open the details screen
        viewModel.mandateDetails.observe(viewLifecycleOwner, Observer {
            // Reacts to each mandateDetails emission after selectMandate by moving to the details
            // destination.
            findNavController().navigateSafely(
                DirectDebitListDirections.listDirections()
            )
        })
    }

    /**
     * Turns the checked chip id into a status filter. chipB sends null, which the observer treats
     * as unfiltered, and chipC sends a comma-separated list of three statuses. Any other id, such
     * as no chip checked, fetches nothing.
     */
    private fun filterByChip(checkedId: Int) {
        when (checkedId) {
            binding.chipB.id -> viewModel.fetchMandatesContracts(null)
            binding.chipA.id -> viewModel.fetchMandatesContracts("SIGNED")
            binding.chipC.id -> viewModel.fetchMandatesContracts("REJECTED,EXPIRED,${MandateStatus.REVOKED}")
            binding.chipD.id -> viewModel.fetchMandatesContracts("PENDING")
        }
    }

    /**
     * The summary is stored before the request, and a null id is sent as 0L.
     */
    private fun selectMandate(summary: MandateSummary) {
        viewModel.setMandateSummary(summary)
        viewModel.approveMandate(summary.id ?: 0L)
    }

    /**
     * Fetches on every resume, so coming back from another screen shows current data for the
     * checked chip.
     */
    override fun onResume() {
        super.onResume()
        filterByChip(binding.gpContractTypeChip.checkedChipId)
    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() = DirectDebitListBinding.inflate(layoutInflater)
}
