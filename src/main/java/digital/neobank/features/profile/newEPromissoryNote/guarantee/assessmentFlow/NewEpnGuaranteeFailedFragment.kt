/*
 * Shows the screen for a failed guarantee assessment. It reads an inquiry response from the
 * navigation arguments, lists the inquiries that were not verified or that failed, and offers a
 * fix for the first unverified check. onCreate builds the adapter, and onViewCreated attaches it,
 * then wires the toolbar, back handling and both buttons. The secondary button's text and its
 * click action both come from firstUnverifiedTypeCode: getFailureMessageRes picks the text and
 * handleFirstUnverifiedType picks the action. The close icon, the back press and the primary
 * button all pop back to the guarantee screen.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.NestedScrollListBinding

import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.FirstUnverifiedTypeCode
import digital.neobank.features.profile.newEPromissoryNote.InquiryEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.InquiryStatusType
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.InquiryStatusAdapter
import digital.neobank.platform.BaseFragment

import digital.neobank.R

class NewEpnGuaranteeFailedFragment : BaseFragment<EpnPromissoryNoteViewModel, NestedScrollListBinding>() {

    private var toolbarTitleRes: Int = 0

    override fun getLeftIconRes(): Int {
        return toolbarTitleRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_close
    }


    /**
     * The adapter is created in onCreate, not per view, so initRecyclerView in onViewCreated can
     * always attach an initialised instance.
     */
    lateinit var adapter: InquiryStatusAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = InquiryStatusAdapter()
    }

    override fun inflateBinding() = NestedScrollListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.assessment_and_confirm), Gravity.RIGHT, R.color.toolbar_background)
        registerBackPressCallback { navigateBackToDestination() }


        // This is null when no arguments bundle exists, and that case skips the whole list and
        // button setup below.
        val inquiryEpnResponse = arguments?.let {
            NewEpnGuaranteeFailedFragmentArgs.fromBundle(it).inquiryEpnResponse
        }

        initRecyclerView()

        binding.primaryButton.setOnDebouncedClickListener {
            navigateBackToDestination()
        }

        // Only inquiries that were not verified or failed are listed
        val dataInRecycler = inquiryEpnResponse?.inquiryItems?.filter {
            // Null items drop out here because their safe-call status is null and matches neither
            // type.
            it?.statusType == InquiryStatusType.NOT_VERIFIED || it?.statusType == InquiryStatusType.FAILED
        }

        // If the response or its inquiryItems is null, the list stays empty and the secondary
        // button keeps its layout text, visibility and click behaviour.
        dataInRecycler?.let {
            with(binding) {
                inquiryEpnResponse?.let { response ->
                    response.firstUnverifiedTypeCode?.let { it1 ->
                        secondaryButton.text = getString(getFailureMessageRes(it1))
                    }
                    // When a code exists, visibility is left untouched. With no code, the button
                    // shows only when hasFailed is exactly true, so a null hasFailed hides it.
                    if (response.firstUnverifiedTypeCode == null) {
                        secondaryButton.setVisible(response.hasFailed == true)
                    }
                    // The response captured here is the one that decides the action at click time.
                    secondaryButton.setOnDebouncedClickListener {
                        handleFirstUnverifiedType(response)
                    }
                }

                adapter.submitList(dataInRecycler)
            }
        }
    }

    private fun handleFirstUnverifiedType(response: InquiryEpnResponse) {
        if (response.firstUnverifiedTypeCode != null) {
            // SANA opens an external link, SHAHKAR goes to the phone-number change screen, and
            // SIGN_CERTIFICATE opens the digital signature flow. Any other code pops one screen,
            // the same as having no code at all.
            when (response.firstUnverifiedTypeCode) {
                FirstUnverifiedTypeCode.SANA -> activity?.openLink(getString(R.string.sana_link))
                FirstUnverifiedTypeCode.SHAHKAR -> findNavController().navigateSafely(R.id.changePhoneNumberFragment)
                FirstUnverifiedTypeCode.SIGN_CERTIFICATE -> navigator.openDigitalSignature("")
                else -> findNavController().popBackStack()
            }
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * This pairs with handleFirstUnverifiedType, so each specific code gets its own message and
     * every other code shows the generic failure text.
     */
    private fun getFailureMessageRes(code: FirstUnverifiedTypeCode) = when (code) {
        FirstUnverifiedTypeCode.SHAHKAR -> R.string.dont_match_with_your_phone_number
        FirstUnverifiedTypeCode.SANA -> R.string.no_valid_sana_request
        FirstUnverifiedTypeCode.SIGN_CERTIFICATE -> R.string.no_valid_certificate
        else -> R.string.failed_assessment_message
    }

    override fun handleRightClick() {
        navigateBackToDestination()
    }

    private fun navigateBackToDestination() {
        // The back press, the confirm button and content-ready all return to the guarantee's
        // description and keep it on the stack, so the whole assessment flow is cleared at
        // once.
        findNavController().popBackStack(R.id.ePNGuaranteeFragment, false)
    }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            // The qualifier is required because inside with(recyclerView) a bare adapter would
            // name the RecyclerView's own property.
            adapter = this@NewEpnGuaranteeFailedFragment.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }
}
