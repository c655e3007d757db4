package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import base.BaseFragment
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentResetTransactionPinTypeBinding
import digital.neobank.R
import digital.neobank.core.util.CreateProtectedRequestStatus
import digital.neobank.core.util.CreateProtectedResultDto
import extensions.callPhoneNumber
import extensions.click
import extensions.enable
import extensions.show
import profile.ProfileViewModel
import profile.ProtectedResultListener
import profile.ResetPinDirections

/**
 * Lets the user reset the transaction PIN either by the sign-in password or by a video upload
 * request, then routes on the status the view model reports for that request.
 */
class ProfileChooseResetTransactionPinTypeFragment :
    BaseFragment<ProfileViewModel, FragmentResetTransactionPinTypeBinding>() {

    var callback: ProtectedResultListener? = null

    override var iconRes: Int = 0

    override val backIconRes: Int = R.drawable.ico_back

    private fun navigateToActionWithId(createProtectedResultDto: CreateProtectedResultDto) {
        val action =
            ResetPinDirections.actionWithRequestId(
                createProtectedResultDto.id ?: "",
            )
        Navigation.findNavController(requireView()).navigate(action)
    }

    private fun navigateToUploadVideo() {
        // The back stack is popped before navigating, so back from the upload screen does not land
        // on this chooser again.
        Navigation.findNavController(requireView()).popBackStack()
        // After the pop this fragment may no longer be current, yet requireView() still works
        // because the view exists until the transaction runs.
        Navigation.findNavController(requireView()).navigate(R.id.profile_forgot_transaction_pin_upload_video_screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.str_retrieve_transaction_pin))

        // The two radios act as one group by hand: checking one clears the other, and the submit
        // button is enabled once either is chosen.
        binding.loginPassRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnSubmitResetTransactionPinType.enable(true)
                binding.uploadVideoRadio.isChecked = false
            }
        }
        binding.uploadVideoRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnSubmitResetTransactionPinType.enable(true)
                binding.loginPassRadio.isChecked = false
            }
        }
        // Tapping the whole row sets both radios explicitly, so the row and its radio always
        // agree.
        binding.groupResetTransactionPinWithLoginPass.click {
            binding.loginPassRadio.isChecked = true
            binding.uploadVideoRadio.isChecked = false
            binding.btnSubmitResetTransactionPinType.enable(true)
        }
        binding.groupResetTransactionPinWithUploadVideo.click {
            binding.loginPassRadio.isChecked = false
            binding.uploadVideoRadio.isChecked = true
            binding.btnSubmitResetTransactionPinType.enable(true)
        }
        binding.btnSubmitResetTransactionPinType.click {
            // Only the login password path navigates at once; any other state, including the
            // upload video radio, starts a protected request.
            if (binding.loginPassRadio.isChecked) {
                val action = ResetPinDirections.actionToEnterSignInPass()
                Navigation.findNavController(view).navigate(action)
            } else {
                viewModel.createProtectedRequest()
                // Each tap adds another observer on the same LiveData with the view lifecycle, so
                // repeated taps can route one result more than once.
                observeStatus()
            }
        }
    }

    private fun observeStatus() {
        viewModel.createProtectedRequestResult().observe(viewLifecycleOwner) {
            routeStatusResult(it)
        }
    }

    private fun showStatusDialog(createProtectedResultDto: CreateProtectedResultDto) {
        when (createProtectedResultDto.statusType) {
            CreateProtectedRequestStatus.WAIT_FOR_VERIFY -> {
                // Kept nullable because the confirm handler must refer to the dialog before
                // create() returns it; it is assigned before show(), so the `!!` holds when
                // tapped.
                var dialog: AlertDialog? = null
                val ctx = requireActivity()
                val title = getString(R.string.str_waiting_for_confirm)
                val description = getString(R.string.str_wait_for_verfity_transaction_pin_description)
                val confirmText = getString(R.string.confirm)
                val cancelText = getString(R.string.str_contactu_us_support)
                val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
                val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
                builder.setView(root.root)
                root.title.text = title
                root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
                root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
                root.imgOptionalDialog.show(true)
                // The support call button is hidden, so its click handler is set but cannot be
                // reached while it stays hidden.
                root.btnOptionalDialogCancel.show(false)
                root.btnOptionalDialogConfirm.text = confirmText
                root.btnOptionalDialogCancel.text = cancelText
                root.btnOptionalDialogConfirm.click {
                    dialog!!.dismiss()
                }
                root.btnOptionalDialogCancel.click {
                    requireActivity().callPhoneNumber(getString(R.string.str_support_phone_number))
                }
                root.txtOptionalDialogMessage.text = description
                // Not cancelable, so the dialog closes only through the confirm button.
                builder.setCancelable(false)
                builder.create().also { dialog = it }.show()
            }
            CreateProtectedRequestStatus.ACTION_EXECUTED -> {
                navigateToActionWithId(createProtectedResultDto = createProtectedResultDto)
            }
            CreateProtectedRequestStatus.UPLOAD_VIDEO -> {
                navigateToUploadVideo()
            }
            else -> Unit
        }
    }

    private fun showSupportContactDialog() {
        var dialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.str_waiting_for_confirm)
        val description = getString(R.string.str_wait_for_verfity_transaction_pin_description)
        val confirmText = getString(R.string.confirm)
        val cancelText = getString(R.string.str_contactu_us_support)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(root.root)
        root.title.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.show(true)
        root.btnOptionalDialogCancel.show(false)
        root.btnOptionalDialogConfirm.text = confirmText
        root.btnOptionalDialogCancel.text = cancelText
        root.btnOptionalDialogConfirm.click {
            dialog!!.dismiss()
        }
        root.btnOptionalDialogCancel.click {
            requireActivity().callPhoneNumber(getString(R.string.str_support_phone_number))
        }
        root.txtOptionalDialogMessage.text = description
        builder.setCancelable(false)
        builder.create().also { dialog = it }.show()
    }

    private fun routeStatusResult(createProtectedResultDto: CreateProtectedResultDto) {
        when (createProtectedResultDto.statusType) {
            CreateProtectedRequestStatus.WAIT_FOR_VERIFY,
            CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT -> showSupportContactDialog()
            CreateProtectedRequestStatus.REJECTED -> onReviewCommentsReceived(createProtectedResultDto.reviewComments)
            else -> fetchRequestStatus()
        }
    }

    private fun onReviewCommentsReceived(reviewComments: List<String>?) {
        // Review comments are not displayed on this screen.
    }

    private fun fetchRequestStatus() {
        viewModel.fetchProtectedRequestStatus()
        // Observed after the fetch is started; as LiveData, the latest value is still delivered to
        // this observer.
        viewModel.protectedRequestStatus().observe(viewLifecycleOwner) {
            showStatusDialog(it)
        }
    }

    override fun onNavigateBack() {
        // Back is handed to the activity, so it follows the activity's normal back handling.
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentResetTransactionPinTypeBinding {
        return FragmentResetTransactionPinTypeBinding.inflate(layoutInflater)
    }
}
