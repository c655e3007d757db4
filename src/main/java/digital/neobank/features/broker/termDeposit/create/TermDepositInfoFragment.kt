/*
 * Shows the details of a term deposit type: the interest rate list, duration, name, rate, unit
 * amount and penalty description. The data comes from the first element of depositTypesLiveData.
 * Pending items load when the view is created and again on each activity liveEvent. The action
 * button starts a digital signature lookup. Its observer navigates to the deposit list only for a
 * VERIFIED status and otherwise shows a non-cancelable dialog whose confirm button opens the
 * digital signature screen. The two dialog buttons are small function classes that share a
 * reference to the dialog, which is filled in after the dialog is built.
 */
package digital.neobank.features.broker.termDeposit.create

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeScreenBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.broker.termDeposit.TermDepositTypeDto
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.DigitalSignatureStatusModel
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import kotlin.jvm.internal.Ref

class TermDepositInfoFragment : BaseFragment<TermDepositViewModel, HomeScreenBinding>() {

    override fun inflateBinding() = HomeScreenBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    /**
     * Created in onCreate, before onViewCreated, so it is initialized by the time
     * setupRecyclerView attaches it, and the same instance is reused when the view is recreated.
     */
    lateinit var adapter: InterestRateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = InterestRateAdapter()
    }

    override fun getRightIconRes(): Int = R.drawable.ic_more_opction

    override fun handleLeftClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.term_deposit_info_title),
            Gravity.RIGHT,
            R.color.term_deposit_info_toolbar
        )

        val info = arguments?.let { TermDepositInfoFragmentArgs.fromBundle(it).info }
        // A null or false info argument keeps the action button visible; only true hides it.
        binding.actionButton.setVisible(info != true)
        viewModel.loadPendingItems()

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.loadPendingItems()
        }
        setupRecyclerView()
        // Registered after loadPendingItems is called, so a value that is already held is also
        // delivered to the binder when the observer starts.
        observeActionResult()
        binding.titleText.setOnDebouncedClickListener {
            activity?.let {
                it.openLink(getString(R.string.explain_term_deposit_rules))
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        requireActivity().onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    private fun bindTermDepositType(dto: TermDepositTypeDto) {
        // A null interestRateDetails leaves the rates the adapter already holds.
        dto.interestRateDetails?.let { adapter.setRates(it) }
        binding.hintText.text = dto.termDuration
        binding.statusText.text = dto.name
        // When interestRate is null, the caption is left empty.
        binding.captionText.text = dto.interestRate?.let { "${it.formatRate()}%" }
        // A null unitAmount sets the subtitle text to null.
        binding.subtitleText.text = dto.unitAmount?.formatAmount()
        binding.detailText.text = dto.penaltyDescription
    }

    private fun handleSignatureStatusChange(
        status: UserDigitalSignatureRequestStatus?,
        model: DigitalSignatureStatusModel
    ) {
        // This first check only handles null and returns, so a null status opens the dialog once.
        if (status == null) {
            showInfoDialog(model.description)
            return
        }
        // CANCELED, WAIT_FOR_VERIFY, REJECTED, REMOVED and the else branch all show the same
        // dialog with model.description.
        when (status) {
            UserDigitalSignatureRequestStatus.CANCELED -> {
                showInfoDialog(model.description)
            }

            UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY -> {
                showInfoDialog(model.description)
            }

            UserDigitalSignatureRequestStatus.REJECTED -> {
                showInfoDialog(model.description)
            }

            UserDigitalSignatureRequestStatus.REMOVED -> {
                showInfoDialog(model.description)
            }

            // VERIFIED is the only status that navigates to the deposit list; every other status
            // opens the permission dialog.
            UserDigitalSignatureRequestStatus.VERIFIED -> {
                findNavController().navigateSafely(TermDepositWaitingFragmentDirections.actionToTermDepositListFragment())
            }

            else -> {
                showInfoDialog(model.description)
            }
        }
    }

    private fun loadTermDepositType() {
        // Refreshes the data and then replaces this view's observer, so only one observer stays
        // registered; the value held before the refresh is skipped.
        val previous = viewModel.observeDigitalSignature().value
        viewModel.getDigitalSignature()
        // This drops every observer this view lifecycle holds on the signature data, so repeated
        // button clicks do not stack handlers.
        viewModel.observeDigitalSignature().removeObservers(viewLifecycleOwner)
        viewModel.observeDigitalSignature().observe(viewLifecycleOwner) { response ->
            if (response === previous) return@observe
            val context = requireContext()
            // resolveStatus returns a pair that is destructured into a nullable status and the
            // model whose description feeds the dialog.
            val (status, model) = DigitalSignatureVerifier.resolveStatus(
                context,
                response
            )
            handleSignatureStatusChange(status, model)
        }
    }

    private fun observeActionResult() {
        viewModel.depositTypesLiveData.observe(viewLifecycleOwner) { input ->
            input.getOrNull(0)?.let { bindTermDepositType(dto = it) }
        }
    }

    /**
     * Inside with(...), the bare name adapter means the RecyclerView's property, so the fragment's
     * adapter is qualified with this@TermDepositInfoFragment.
     */
    private fun setupRecyclerView() = with(binding.itemsList) {
        adapter = this@TermDepositInfoFragment.adapter
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.actionButton.setOnDebouncedClickListener { loadTermDepositType() }
    }

    private fun showInfoDialog(description: String) {
        // The click actions are built before the dialog exists. The holder is filled at
        // dialog.element = created, before show, so a button tap always finds the dialog.
        val dialog = Ref.ObjectRef<AlertDialog>()
        val hostActivity = requireActivity()
        // The confirm button opens the digital signature; the caption carries the status description.
        val infoString = getString(R.string.term_deposit_persmission_for_registor)
        val iconResourceId = R.drawable.ic_deactivate
        val message = getString(R.string.str_signature_dialog_title)

        val contextThemeWrapper = hostActivity.getString(R.string.cancel)
        val intColor = R.color.dialog_confirm_text

        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val inflater = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(inflater.root)
        inflater.tvOptionalDialogMessage.text = infoString
        inflater.btnOptionalDialogConfirm.setTypeface(inflater.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        inflater.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, intColor))
        // The icon resource here is always nonzero, so the icon is always set and made visible.
        if (iconResourceId != 0) {
            inflater.imgOptionalDialog.setImageResource(iconResourceId)
            inflater.imgOptionalDialog.setVisible(true)
        }
        inflater.btnOptionalDialogConfirm.text = message
        inflater.btnOptionalDialogCancel.text = contextThemeWrapper
        inflater.btnOptionalDialogConfirm.setOnDebouncedClickListener(ConfirmDialogAction(dialog, this))
        inflater.btnOptionalDialogCancel.setOnDebouncedClickListener(CancelDialogAction(dialog))
        inflater.tvOptionalDialogDescription.text = description
        // Back presses and outside taps do not close the dialog, so only the two buttons dismiss
        // it.
        builder.setCancelable(false)
        val created = builder.create()
        dialog.element = created
        created.show()
    }

    /**
     * Confirm action: it dismisses the shared dialog, then opens the digital signature screen
     * through the fragment's navigator.
     */
    class ConfirmDialogAction(
        private val dialog: Ref.ObjectRef<AlertDialog>,
        private val fragment: TermDepositInfoFragment
    ) : () -> Unit {
        override fun invoke() {
            dialog.element!!.dismiss()
            // Opens the digital signature with an empty status.
            fragment.navigator.openDigitalSignature("")
        }
    }

    /**
     * Cancel action: it only dismisses the shared dialog and starts no navigation.
     */
    class CancelDialogAction(
        private val dialog: Ref.ObjectRef<AlertDialog>
    ) : () -> Unit {
        override fun invoke() {
            dialog.element!!.dismiss()
        }
    }
}
