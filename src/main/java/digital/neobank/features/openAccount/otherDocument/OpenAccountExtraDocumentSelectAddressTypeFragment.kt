package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import androidx.navigation.r0_2
import app.ui.binding.OptionsScrollBinding
import digital.neobank.core.extentions.addOnClickListener
import digital.neobank.core.extentions.setOnSingleClickListener
import digital.neobank.core.extentions.setViewEnabled
import digital.neobank.features.mainPage.smartNavigate
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.platform.BaseFragment
import android.os.Bundle
import android.view.View

/**
 * Screen for choosing whether an address (residence) document will be supplied or skipped during
 * account opening; exactly one of the two options is meant to be checked before submitting.
 */
class OpenAccountExtraDocumentSelectAddressTypeFragment :
    BaseFragment<OpenAccountViewModel, OptionsScrollBinding>() {

    private val titleResId = R.drawable.extra_document_icon
    private var menuResId = 0

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = titleResId

    override fun handleLeftClick() {}

    override fun inflateBinding(): OptionsScrollBinding {
        return OptionsScrollBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

        // Re-derives the submit state on resume because the checkboxes can come back checked after
        // the view is recreated, while the listeners below only ever enable the button.
        binding.btnSubmitExtraType.setViewEnabled(binding.firstOption.isChecked || binding.secondOption.isChecked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.extraDocumentTitle), 5, R.color.toolbarColor)

        // The two checkboxes act as a radio pair: checking one clears the other. Unchecking is
        // ignored, so the button is never disabled here.
        binding.firstOption.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.firstOption.isChecked = true
                binding.secondOption.isChecked = false

                binding.btnSubmitExtraType.setViewEnabled(true)
            }
        }

        binding.secondOption.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.firstOption.isChecked = false
                binding.secondOption.isChecked = true

                binding.btnSubmitExtraType.setViewEnabled(true)
            }
        }

        // Tapping the whole row selects its option, the same as tapping the checkbox itself.
        binding.groupResidenceDocument.addOnClickListener {
            binding.firstOption.isChecked = true
            binding.secondOption.isChecked = false

            binding.btnSubmitExtraType.setViewEnabled(true)
        }

        binding.groupNoDocument.addOnClickListener {
            binding.firstOption.isChecked = false
            binding.secondOption.isChecked = true

            binding.btnSubmitExtraType.setViewEnabled(true)
        }

        binding.btnSubmitExtraType.setOnSingleClickListener {
            view?.let {
                when {
                    binding.firstOption.isChecked -> r0_2.l(it).smartNavigate(R.id.actionSelectAddressTypeFragmentToAddResidenceDocumentFragment)

                    // Skipping the document uploads an empty image for RESIDENCE_DOCUMENT with
                    // false, then waits for the result before moving on.
                    binding.secondOption.isChecked -> {
                        getViewModel().uploadDocumentImage(
                            "", false, DOCUMENT_TYPE.RESIDENCE_DOCUMENT
                        )
                        // A new observer is added on every submit tap, so repeated taps stack
                        // observers on the same event for this view lifecycle.
                        getViewModel().getBankListEvent().observe(viewLifecycleOwner) { response ->
                            if (!response.isError()) {
                                // The fragment's current view, which may already be gone
                                this.view?.let { currentView ->
                                    val lastOpenAccountResponse =
                                        getViewModel().getRefreshEvent().value as GetLastOpenAccountResponse?

                                    val requestStep = lastOpenAccountResponse?.requiredExtraDocumentSteps

                                    // A pending DISABILITY_DOCUMENT step leads to the extra-limit
                                    // screen next; a missing step list or any other list ends at
                                    // the success screen.
                                    if (requestStep != null && requestStep.contains(
                                            RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT
                                        )
                                    ) {
                                        r0_2.l(currentView).smartNavigate(R.id.actionSelectAddressTypeFragmentToSelectExtraLimitTypeFragment)
                                    } else {
                                        r0_2.l(currentView).smartNavigate(R.id.actionSelectAddressTypeFragmentToTransferDocumentSuccessFragment)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
