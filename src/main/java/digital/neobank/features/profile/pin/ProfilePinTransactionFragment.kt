/*
 * Shows a three-row settings list for a transaction PIN and reacts to taps on those rows.
 * updateItems builds the row states from the view model's protected-request status and the device
 * biometric check, then hands them to ProfilePinAdapter. It runs when the view is created, on each
 * status emission and on each activity liveEvent. onResume and the liveEvent ask the view model to
 * fetch the status again, and the new value comes back through observeTokenState as a rebuilt
 * list. Row callbacks arrive through the ProfilePinListener given to the adapter and lead to
 * navigation or to confirmation dialogs built on DialogOptionalBinding.
 */
package digital.neobank.features.profile.pin

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.RecyclerListBinding5


import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.CreateProtectedRequestStatus
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.features.profile.pin.BackgroundState.ActiveBackground
import digital.neobank.features.profile.pin.BackgroundState.AlertBackground
import digital.neobank.features.profile.pin.BackgroundState.PrimaryBackground
import digital.neobank.features.profile.pin.ClickState.PrimaryClick
import digital.neobank.features.profile.pin.ClickState.SecondaryClick
import digital.neobank.features.profile.pin.ClickState.ToggleClick
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * The type arguments give the inherited viewModel its ProfileViewModel status calls and give
 * binding the recyclerList used below.
 */
class ProfilePinTransactionFragment :
    BaseFragment<ProfileViewModel, RecyclerListBinding5>() {

    /**
     * getRightIconRes returns this for the toolbar, and handleRightClick turns a tap on that icon
     * into a back press.
     */
    private val rightIconResId = R.drawable.ico_back
    private val leftIconResId = 0

    /**
     * Created in onCreate rather than onViewCreated, so one adapter instance lives as long as the
     * fragment. Each new view reattaches it and registers a fresh listener on it.
     */
    lateinit var adapter: ProfilePinAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ProfilePinAdapter()
    }

    override fun inflateBinding(): RecyclerListBinding5 {
        return RecyclerListBinding5.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.pinTransactionTitle), Gravity.RIGHT, R.color.toolbarTint)

        binding.recyclerList.adapter = adapter
        binding.recyclerList.overScrollMode = View.OVER_SCROLL_NEVER
        // The list is also built directly here, so it appears before the status LiveData emits.
        // With no value yet, the secondary row has no subtitle, color or icon.
        observeTokenState()
        updateItems()
        handleBackPressIfRoot()
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.fetchProtectedStatus()
            updateItems()
        }
        adapter.updateContractor(object : ProfilePinListener {
            override fun onEnterPinRequested() {
                // Pending is set before the status is read. When no status has loaded yet, nothing
                // else happens on this tap.
                viewModel.setViewState(ProfileViewModel.ProfileViewState.Pending)

                if (viewModel.createProtectedResult().value != null) {

                    // A REJECTED, WAIT_FOR_VERIFY or WAIT_FOR_ASSESSMENT status opens the status
                    // screen right away. Any other non-null status takes the else branch and waits
                    // for the pin event before navigating.
                    when (viewModel.createProtectedResult().value?.statusType) {

                        CreateProtectedRequestStatus.REJECTED                        -> {

                            findNavController().navigate(R.id.pinStatusAction)
                        }

                        CreateProtectedRequestStatus.WAIT_FOR_VERIFY,
                        CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT                       -> {
                            findNavController().navigate(R.id.pinStatusAction)}

                        else                ->       {

                            viewModel.changePhoneState(true)

                            // Any earlier observer from this view is removed first, so only one
                            // stays tied to the view lifecycle. Each emission while the view is
                            // alive navigates to the status screen with "EMPTY".
                            val pinEvent = viewModel.protectedPinEvent()
                            pinEvent.removeObservers(viewLifecycleOwner)
                            pinEvent
                                .observe(viewLifecycleOwner) {
                                    val action = ProfilePinTransactionFragmentDirections.actionToPinTransactionHome()
                                        .setStatus("EMPTY")
                                    findNavController().navigate(action)
                                }
                        }
                    }
                }
            }

            override fun onPinDialogDismissed() {
                // Dismissing the PIN dialog always leads to the PIN change screen.
                findNavController().navigate(R.id.action_profileTabFragment_to_profilePinChangeFragment)
            }



            override fun onPinEnabledChanged(enabled: Boolean) {
                // The first value comes from isBiometricAvailable and the second from
                // logBiometricStatus. Both must be true for the enable or disable dialog. When
                // only the first is true, the generic optional dialog is shown. When the first is
                // false, a toggle causes no reaction here.
                val biometricSuccess = activity!!.isBiometricAvailable()
                val isBiometricAvailable = activity!!.logBiometricStatus()

                if (biometricSuccess) {
                    if (isBiometricAvailable) {
                        // enabled true builds the enable dialog and false builds the disable
                        // dialog. The two differ only in strings and icon, and both confirm to the
                        // same pinDialogConfirmAction.
                        if (enabled) {
                            // Declared before the click listeners and assigned after create(), so
                            // the lambdas capture the variable and read the built dialog when
                            // clicked. The safe calls cover the moment before assignment.
                            var dialog: AlertDialog? = null
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireActivity(), R.style.optionalDialogTheme)
                            val binding = DialogOptionalBinding.inflate(requireActivity().layoutInflater)

                            builder.setView(binding.root)
                            binding.txtOptionalDialogMessage.text = getString(R.string.enablePinDialogMessage)
                            binding.btnOptionalDialogConfirm.setTypeface(
                                binding.btnOptionalDialogConfirm.typeface,
                                Typeface.BOLD
                            )
                            binding.btnOptionalDialogConfirm.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.actionText
                                )
                            )
                            val iconResId = R.drawable.enable_pin_dialog_icon
                            binding.imgOptionalDialog.apply {
                                setImageResource(iconResId)
                                setVisible(true)
                            }
                            binding.btnOptionalDialogConfirm.text = getString(R.string.enablePinDialogMessage)
                            binding.btnOptionalDialogCancel.text = getString(R.string.cancel)
                            
                            // Navigation runs before dismiss. this@ProfilePinTransactionFragment
                            // makes sure the fragment's NavController is used from inside the
                            // listener lambda.
                            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {


                                this@ProfilePinTransactionFragment.findNavController()
                                    .navigateSafely(R.id.pinDialogConfirmAction)
                                dialog?.dismiss()
                            }
                            
                            binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                                dialog?.dismiss()
                            }
                            binding.txtOptionalDialogTitle.text = getString(
                                R.string.enablePinDialogTitle
                            )
                            // With cancelable off, neither back nor an outside touch closes the
                            // dialog, so only its two buttons do.
                            builder.setCancelable(false)
                            dialog = builder.create()
                            dialog.show()
                        } else {


                            // Same construction as the enable branch, but with the disable strings
                            // and icon.
                            var dialog: AlertDialog? = null
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireActivity(), R.style.optionalDialogTheme)
                            val binding = DialogOptionalBinding.inflate(requireActivity().layoutInflater)

                            builder.setView(binding.root)
                            binding.txtOptionalDialogMessage.text = getString(R.string.disablePinDialogMessage)

                            binding.btnOptionalDialogConfirm.setTypeface(
                                binding.btnOptionalDialogConfirm.typeface,
                                Typeface.BOLD
                            )
                            binding.btnOptionalDialogConfirm.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.actionText
                                )
                            )
                            val iconResId = R.drawable.disable_pin_dialog_icon
                            binding.imgOptionalDialog.apply {
                                setImageResource(iconResId)
                                setVisible(true)
                            }
                            binding.btnOptionalDialogConfirm.text = getString(R.string.disablePinDialogMessage)
                            binding.btnOptionalDialogCancel.text = getString(R.string.cancel)
                            
                            // Confirming a disable leads to the same destination as confirming an
                            // enable, so the toggle's direction is not passed along here.
                            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {


                                this@ProfilePinTransactionFragment.findNavController()
                                    .navigateSafely(R.id.pinDialogConfirmAction)
                                dialog?.dismiss()
                            }
                            
                            binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                                dialog?.dismiss()
                            }
                            binding.txtOptionalDialogTitle.text = getString(
                                R.string.disablePinDialogTitle
                            )
                            builder.setCancelable(false)
                            dialog = builder.create()
                            dialog.show()
                        }
                    } else
                        showOptionalDialog()
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground. The result reaches the list through the observer
        // registered in observeTokenState, not from this call.
        viewModel.fetchProtectedStatus()
    }

    private fun observeTokenState() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and added again on
        // each onViewCreated.
        viewModel.createProtectedResult().observe(viewLifecycleOwner) {
            updateItems() // Refresh the list whenever the protected status changes
        }
    }

    private fun updateItems() {
        // The status text, color and icon are derived from the same status type. REJECTED gives the
        // secondary text, color and icon. WAIT_FOR_VERIFY or WAIT_FOR_ASSESSMENT gives the primary ones.
        // Any other or null status leaves all three null.
        val statusText = when(viewModel.createProtectedResult().value?.statusType ){
            CreateProtectedRequestStatus.REJECTED ->  getString(R.string.statusDescriptionSecondary)

            CreateProtectedRequestStatus.WAIT_FOR_VERIFY,
            CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT                     -> getString(R.string.statusDescriptionPrimary)

            else                -> null
        }
        
        // For example, WAIT_FOR_ASSESSMENT maps to R.color.statusColorPrimary here and to
        // status_icon_primary below, while a null result gives null for both.
        val statusColor = when(viewModel.createProtectedResult().value?.statusType ){
            CreateProtectedRequestStatus.REJECTED ->   R.color.statusColorSecondary

            CreateProtectedRequestStatus.WAIT_FOR_VERIFY,
            CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT                     ->  R.color.statusColorPrimary

            else                -> null
        }
        
        val statusIcon = when(viewModel.createProtectedResult().value?.statusType ){
            CreateProtectedRequestStatus.REJECTED ->
                ContextCompat.getDrawable(requireContext(), R.drawable.status_icon_secondary)

            CreateProtectedRequestStatus.WAIT_FOR_VERIFY,
            CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT                     ->
                ContextCompat.getDrawable(requireContext(), R.drawable.status_icon_primary)

            else                -> null
        }
        // Always three rows in a fixed order: primary, secondary with the status subtitle, and the
        // toggle. For example, REJECTED gives the secondary row statusDescriptionSecondary in
        // statusColorSecondary with status_icon_secondary. changeShape and deActiveContainer both
        // come from the live biometric check, and the switch position comes from
        // viewModel.isBiometricEnabled().
        val items = listOf(
            ProfilePinTransactionState(
                title = getString(R.string.pinItemPrimaryTitle),
                stateOnClick = PrimaryClick,
                stateBg = PrimaryBackground,
                visibleLine = true,
            ),
            ProfilePinTransactionState(
                title = getString(R.string.pinItemSecondaryTitle),
                subtitle = statusText,
                subtitleColor = statusColor,
                subtitleDrawable = statusIcon,
                changeShape = isBiometricAvailableNow(),
                stateOnClick = SecondaryClick,
                stateBg = AlertBackground,
                visibleLine = true,
            ),
            ProfilePinTransactionState(
                title = getString(R.string.pinItemToggleTitle),
                visibleSwitch = true,
                deActiveContainer = isBiometricAvailableNow(),
                activeSwitch = viewModel.isBiometricEnabled(),
                stateOnClick = ToggleClick,
                stateBg = ActiveBackground,
            )
        )
        // A whole new list is handed over on every call, so each rebuild replaces all three rows
        // together.
        adapter.submitItems(items)
    }

    /**
     * Queried again on every call, so each rebuild reflects the current device state. activity!!
     * throws if the fragment is not attached.
     */
    private fun isBiometricAvailableNow(): Boolean =
        activity!!.isBiometricAvailable()

    override fun getLeftIconRes(): Int = leftIconResId
    override fun getRightIconRes(): Int = rightIconResId
    override fun handleRightClick() {
        // Routes the toolbar's right icon through the activity's back handling.
        activity?.onBackPressed()
    }

    fun showError(string: String) {
        // Shows the message in a snackbar with the actionText color.
        showSnackbar(R.color.actionText, string)
    }

    /**
     * A single-button notice. Cancel is hidden and cancelable is off, so the confirm button is the
     * only way to close it, and it only dismisses without navigating.
     */
    fun showOptionalDialog() {
        val context = requireActivity()

        val hint = getString(R.string.optionalDialogMessage)
        val title = getString(R.string.optionalDialogTitle)
        val iconRes: Int = R.drawable.optional_dialog_icon
        val subtitle = getString(R.string.optionalDialogConfirm)
        val rightBtnText = context.getString(R.string.cancel)

        val iconTintRes: Int = R.color.actionText

        val builder = AlertDialog.Builder(context, R.style.optionalDialogTheme)
        val binding = DialogOptionalBinding.inflate(context.layoutInflater)

        builder.setView(binding.root)
        binding.txtOptionalDialogMessage.text = hint
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconTintRes))
        // A zero id skips setting the image and leaves the image view's visibility as inflated.
        if (iconRes != 0) {
            binding.imgOptionalDialog.apply {
                setImageResource(iconRes)
                setVisible(true)
            }
        }
        // The cancel text is still set below, but with the button hidden it is never seen.
        binding.btnOptionalDialogCancel.setVisible(false)
        binding.btnOptionalDialogConfirm.text = subtitle
        binding.btnOptionalDialogCancel.text = rightBtnText

        var dialog: AlertDialog? = null
        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {


            // dialog is assigned from create() before show(), so it holds the built dialog by the
            // time any click arrives.
            dialog!!.dismiss()
        }
        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        binding.txtOptionalDialogTitle.text = title
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }
}
