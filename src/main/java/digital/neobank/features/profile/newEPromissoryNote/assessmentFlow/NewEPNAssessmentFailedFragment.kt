/*
 * Shows the results of a promissory-note assessment that did not pass, listing only the inquiry
 * items whose status is NOT_VERIFIED or FAILED. The inquiry response comes in through the
 * navigation arguments. setupForm reads it, fills the vertical recycler list and wires both
 * buttons, choosing the secondary button's text and action from firstUnverifiedTypeCode. Back
 * press and the right close icon both pop the back stack to the popStackId argument, while the
 * primary button pops a single entry. The adapter is created in onCreate, so it already exists
 * when onViewCreated calls setupForm.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import app.ui.binding.RecyclerScrollBinding
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.FirstUnverifiedTypeCode
import digital.neobank.features.profile.newEPromissoryNote.InquiryStatusType
import digital.neobank.platform.BaseFragment

class NewEPNAssessmentFailedFragment : BaseFragment<EpnPromissoryNoteViewModel, RecyclerScrollBinding>() {
    private val args: NewEPNAssessmentFailedFragmentArgs by navArgs()
    private var leftIcon = 0
    lateinit var adapter: InquiryStatusAdapter

    override fun getLeftIconRes(): Int = leftIcon
    override fun getRightIconRes(): Int = R.drawable.ic_close

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = InquiryStatusAdapter()
    }

    override fun inflateBinding() = RecyclerScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.new_report_and_status), Gravity.RIGHT, R.color.colorPrimaryText)
        registerBackPressCallback({ navigateBackToPopStack() })

        setupForm()
    }

    override fun handleRightClick() {
        navigateBackToPopStack()
    }

    private fun setupForm() {
        // Null when the fragment has no arguments bundle; the list then stays empty and the
        // secondary button keeps its layout defaults.
        val safeResponse = arguments?.let { safeArgs ->
            NewEPNAssessmentFailedFragmentArgs.fromBundle(safeArgs).inquiryEpnResponse
        }

        binding.recyclerView.apply {
            adapter = this@NewEPNAssessmentFailedFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager =
                LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        }

        binding.primaryButton.setOnDebouncedClickListener { findNavController().popBackStack() }

        // Only the items that still need attention are listed
        val mappedList = safeResponse?.inquiryItems?.filter { current ->
            (current?.statusType == InquiryStatusType.NOT_VERIFIED
                    || current?.statusType == InquiryStatusType.FAILED)
        }

        // mappedList is null only when the response or its inquiryItems is null. If no item
        // matches the filter, an empty list is still submitted.
        if (safeResponse != null && mappedList != null) {
            safeResponse.firstUnverifiedTypeCode?.let { firstUnverifiedTypeCode ->
                binding.secondaryButton.apply {
                    // For example, SHAHKAR selects bad_shahkar_error_text, and codes outside the
                    // three handled cases get general_error_text.
                    text = getString(errorTextRes(firstUnverifiedTypeCode))
                    when (firstUnverifiedTypeCode) {
                        FirstUnverifiedTypeCode.SIGN_CERTIFICATE -> {
                            setOnDebouncedClickListener { navigator.openDigitalSignature("") }
                        }
                        FirstUnverifiedTypeCode.SHAHKAR -> {
                            setOnDebouncedClickListener {
                                getString(R.string.service_and_rates_url).also {
                                    activity?.openLink(it)
                                }
                            }
                        }
                        FirstUnverifiedTypeCode.SANA -> {
                            setOnDebouncedClickListener { findNavController().popBackStack() }
                        }
                        else -> {
                            // Only this fallback branch changes visibility, and only when
                            // hasFailed is non-null; the three named codes leave the button as
                            // laid out.
                            safeResponse.hasFailed?.let { nonNullBoolean ->
                                setVisible(nonNullBoolean)
                            }
                            setOnDebouncedClickListener { navigateBackOrFinish() }
                        }
                    }
                }
            } ?: binding.secondaryButton.apply {
                // Reached when firstUnverifiedTypeCode is null, because the apply above returns
                // the button and so is never null itself.
                safeResponse.hasFailed?.let { nonNullBoolean -> setVisible(nonNullBoolean) }
                setOnDebouncedClickListener { findNavController().navigate(R.id.homeFragment) }
            }

            adapter.submitList(mappedList)
        }
    }

    private fun navigateBackOrFinish() {
        // A flow started from HOME returns to homeFragment and keeps it on the stack; any other
        // start destination closes the whole activity.
        if (viewModel.epnDetails.epnStartDestination == EpnStartDestination.HOME)
            findNavController().popBackStack(R.id.homeFragment, false)
        else
            requireActivity().finish()
    }

    private fun navigateBackToPopStack() {
        // Because inclusive is false, the destination with popStackId stays on top and only the
        // screens above it are removed.
        findNavController().popBackStack(args.popStackId, false)
    }

    /**
     * Any code other than SANA, SHAHKAR and SIGN_CERTIFICATE falls through to the general message.
     */
    private fun errorTextRes(code: FirstUnverifiedTypeCode): Int {
        return when (code) {
            FirstUnverifiedTypeCode.SANA -> R.string.bad_sana_error_text
            FirstUnverifiedTypeCode.SHAHKAR -> R.string.bad_shahkar_error_text
            FirstUnverifiedTypeCode.SIGN_CERTIFICATE -> R.string.bad_sign_error_text
            else -> R.string.general_error_text
        }
    }
}
