package digital.neobank.features.completeProfile

import android.os.Bundle
import android.view.View
import digital.neobank.R
import hh.CompleteProfileViewModel
import jg.setButtonEnabled
import jg.setDebouncedClickListener
import ki.BaseFragment
import ug.FragmentCompleteIdentificationVerifyBinding

class CompleteIdentificationVerifyFragment : BaseFragment<CompleteProfileViewModel, FragmentCompleteIdentificationVerifyBinding>() {

    override fun onRetry() {}

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentCompleteIdentificationVerifyBinding {
        return FragmentCompleteIdentificationVerifyBinding.inflate(layoutInflater)
    }

    override val menuId: Int = 0
    override val backIconRes: Int = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_profile_detail_review))

        // Enabled unconditionally, so the user can finish even before any response has arrived.
        binding.btnVerifyCompleteProfile.setButtonEnabled(true)

        // Each new response overwrites all fields, so the last emission wins.
        viewModel.responseLiveData().observe(viewLifecycleOwner) { response ->
            // Binding to the submitted response values
            showResponse(response)
        }

        binding.btnVerifyCompleteProfile.setDebouncedClickListener {
            // finishFlow runs before finish so the router records completion while the activity
            // still exists.
            router.finishFlow()
            activity?.finish()
        }
    }

    private fun showResponse(response: SendProfileIdentificatioinDataResponse) {
        binding.etCalendarBirth.setText(response.jalaliBirthDate)
        // toString on a null field shows the text "null" rather than leaving the field empty.
        binding.etBirthCertificate.setText(response.birthCertificateId.toString())
        // The national code is shown in etFamily.
        binding.etFamily.setText(response.nationalCode.toString())
        // A null first or last name is printed as "null" inside the joined name.
        binding.etName.setText("${response.firstName} ${response.lastName}")
        binding.etFatherName.setText(response.fatherName)
    }
}
