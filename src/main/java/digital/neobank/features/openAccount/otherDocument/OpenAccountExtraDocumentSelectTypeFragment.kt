package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import androidx.navigation.r0_2
import app.ui.binding.PaymentOptionsBinding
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
 * Screen for choosing the identity document type: driving licence, passport, or none. Exactly one
 * option is meant to be checked before submitting.
 */
class OpenAccountExtraDocumentSelectTypeFragment :
    BaseFragment<OpenAccountViewModel, PaymentOptionsBinding>() {

    private val titleResId = R.drawable.extra_document_icon
    private var menuResId = 0

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = titleResId

    override fun handleLeftClick() {}

    override fun inflateBinding(): PaymentOptionsBinding {
        return PaymentOptionsBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

        // Re-derives the submit state on resume, because the checkboxes may be restored checked
        // after view recreation and the listeners never disable the button.
        binding.btnSubmitExtraType.setViewEnabled(
            binding.firstOption.isChecked || binding.secondOption.isChecked || binding.thirdOption.isChecked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.extraDocumentTitle), 5, R.color.toolbarColor)

        // The three checkboxes behave as one radio group: checking any one clears the other two.
        // Unchecking does nothing, so the button stays enabled.
        binding.firstOption.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.firstOption.isChecked = true
                binding.secondOption.isChecked = false
                binding.thirdOption.isChecked = false

                binding.btnSubmitExtraType.setViewEnabled(true)
            }
        }

        binding.secondOption.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.firstOption.isChecked = false
                binding.secondOption.isChecked = true
                binding.thirdOption.isChecked = false

                binding.btnSubmitExtraType.setViewEnabled(true)
            }
        }

        binding.thirdOption.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.firstOption.isChecked = false
                binding.secondOption.isChecked = false
                binding.thirdOption.isChecked = true

                binding.btnSubmitExtraType.setViewEnabled(true)
            }
        }

        // Each row click selects its matching checkbox, so the row and the checkbox give the same
        // result.
        binding.groupDrivingLicence.setOnSingleClickListener {
            binding.firstOption.isChecked = true
            binding.secondOption.isChecked = false
            binding.thirdOption.isChecked = false

            binding.btnSubmitExtraType.setViewEnabled(true)
        }

        binding.groupPassport.setOnSingleClickListener {
            binding.firstOption.isChecked = false
            binding.secondOption.isChecked = true
            binding.thirdOption.isChecked = false

            binding.btnSubmitExtraType.setViewEnabled(true)
        }

        binding.groupNoDocument.setOnSingleClickListener {
            binding.firstOption.isChecked = false
            binding.secondOption.isChecked = false
            binding.thirdOption.isChecked = true

            binding.btnSubmitExtraType.setViewEnabled(true)
        }

        binding.btnSubmitExtraType.setOnSingleClickListener {
            view?.let {
                when {
                    // A driving licence or passport choice goes straight to its own capture screen
                    // with no upload; only the "no document" choice talks to the view model here.
                    binding.firstOption.isChecked -> r0_2.l(it).smartNavigate(R.id.actionSelectTypeFragmentToShowDrivingLicenceFragment)

                    binding.secondOption.isChecked -> r0_2.l(it).smartNavigate(R.id.actionSelectTypeFragmentToShowPassportFragment)

                    // Choosing no document uploads an empty image tagged DRIVER_LICENCE_BACK with
                    // false, then navigates once the upload event reports no error.
                    binding.thirdOption.isChecked -> {
                        getViewModel().uploadDocumentImage(
                            "", false, DOCUMENT_TYPE.DRIVER_LICENCE_BACK
                        )
                        // The observer is bound to viewLifecycleOwner and registered again on each
                        // tap, so a second tap adds another observer to the same event.
                        getViewModel().getBankListEvent().observe(viewLifecycleOwner) { response ->
                            if (!response.isError()) {
                                // The fragment's current view, which may already be gone
                                this.view?.let { currentView ->
                                    val lastOpenAccountResponse =
                                        getViewModel().getRefreshEvent().value as GetLastOpenAccountResponse?

                                    val requestStep = lastOpenAccountResponse?.requiredExtraDocumentSteps

                                    // The remaining steps are checked in a fixed order:
                                    // RESIDENCE_DOCUMENT comes before DISABILITY_DOCUMENT, so a
                                    // list holding both goes to the address-type screen first.
                                    // That screen then sends DISABILITY_DOCUMENT on to the
                                    // extra-limit screen. A missing list or one holding neither
                                    // step ends at the success screen.
                                    if (requestStep != null) {
                                        if (requestStep.contains(RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT)) {
                                            r0_2.l(currentView).smartNavigate(
                                                R.id.actionSelectTypeFragmentToSelectAddressTypeFragment
                                            )
                                        } else if (requestStep.contains(RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT)) {
                                            r0_2.l(currentView).smartNavigate(
                                                R.id.actionSelectTypeFragmentToSelectExtraLimitTypeFragment
                                            )
                                        } else {
                                            r0_2.l(currentView).smartNavigate(
                                                R.id.actionSelectTypeFragmentToTransferDocumentSuccessFragment
                                            )
                                        }
                                    } else {
                                        r0_2.l(currentView).smartNavigate(
                                            R.id.actionSelectTypeFragmentToTransferDocumentSuccessFragment
                                        )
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
