/*
 * Shows the identity data returned from the submission for review and, on confirmation, reports
 * success to the opening activity. Values arrive through the ViewModel's responseLiveData, and
 * showResponse copies them into the fields. The verify button sets RESULT_OK and finishes the
 * activity.
 */
package digital.neobank.features.completeProfile

import android.app.Activity
import android.os.Bundle
import android.view.View
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentCompleteIdentificationVerifyBinding

class CompleteIdentificationVerifyFragment : BaseFragment<CompleteProfileViewModel, FragmentCompleteIdentificationVerifyBinding>() {

    fun onRetry() {}

    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentCompleteIdentificationVerifyBinding {
        return FragmentCompleteIdentificationVerifyBinding.inflate(layoutInflater)
    }

    override fun getRightIconRes(): Int = 0
    override fun getLeftIconRes(): Int = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_profile_detail_review))

        // The button starts enabled, so confirming does not depend on any response having arrived.
        binding.btnVerifyCompleteProfile.setButtonEnabled(true)

        viewModel.responseLiveData().observe(viewLifecycleOwner) { response ->
            // Binding to the submitted response values
            showResponse(response)
        }

        binding.btnVerifyCompleteProfile.setDebouncedClickListener {
            // The completion is recorded as the activity's result before it finishes.
            requireActivity().setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Null first or last names appear as the text null through the string template. A null
     * certificate id or national code also becomes null through toString. The national code is
     * placed in etFamily.
     */
    private fun showResponse(response: SendProfileIdentificatioinDataResponse) {
        binding.etCalendarBirth.setText(response.jalaliBirthDate)
        binding.etBirthCertificate.setText(response.birthCertificateId.toString())
        binding.etFamily.setText(response.nationalCode.toString())
        binding.etName.setText("${response.firstName} ${response.lastName}")
        binding.etFatherName.setText(response.fatherName)
    }
}
