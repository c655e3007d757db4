/*
 * Routes the user from a placeholder screen to the digital-signature screen that matches their
 * latest signature request. On view creation it asks the view model to load the last request, and
 * it loads it again each time the activity's liveEvent fires; each result goes through
 * handleLastResponse. For issued or verified requests it checks a public key held on the device,
 * under an alias built from the user's national id, against the server's CSR key and certificate,
 * and shows a blocking dialog when that check fails. Every navigation goes through
 * navigateWithStatus, which pops this fragment, rewrites the graph's start destination and then
 * navigates to it.
 */
package digital.neobank.features.profile.digitalSignature

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.EmptyStateBinding

import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.dastinelib.AndroidKeyStoreManager
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

import digitalsignature.DigitalSignatureVerifier

import java.security.PublicKey

class DigitalSignatureEmptyDefaultFragment : BaseFragment<DigitalSignatureViewModel, EmptyStateBinding>() {

    /**
     * The right toolbar button, drawn with ic_delete_history, acts as a plain back press.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTile = this.getString(R.string.nezegneh_dijitali)
        setToolbar(
            toolbarTile,
            Gravity.RIGHT,
            R.color.toolbar_color
        )

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, {
            // Each emission of the activity's liveEvent starts a fresh load, so the routing in
            // handleLastResponse runs again on the new result.
            viewModel.loadLastRequest()
        })
        viewModel.loadLastRequest()
        viewModel.lastRequestEvent().observe(viewLifecycleOwner, {
            handleLastResponse(it)
        })
        // The key alias is rebuilt from the national id in the current lastRequestEvent value; if
        // that value or its id is null, string concatenation gives the alias the literal suffix
        // "null".
        viewModel.lastRequestUserEvent().observe(this.viewLifecycleOwner, {
            // The signature was revoked, so the locally stored key is removed as well
            AndroidKeyStoreManager()
                .deleteKey("BankinoDigitalSignatureKey" + viewModel.lastRequestEvent().value?.userNationalId)
            showSnackbar(text = getString(R.string.signature_revoked_message))
            // REVOKED maps to digitalSignatureEmptyFragment in navigateWithStatus.
            navigateWithStatus(UserDigitalSignatureRequestStatus.REVOKED)
        })
    }

    override fun getLeftIconRes(): Int = statusBarColor
    override fun getRightIconRes(): Int = R.drawable.ic_delete_history

    override fun handleLeftClick() {
        super.handleLeftClick()

    }

    override fun inflateBinding() = EmptyStateBinding.inflate(layoutInflater)

    private var statusBarColor = 0

    /**
     * A null response is routed as CANCELED, which lands on the empty fragment.
     */
    private fun handleLastResponse(it: GetLastRequestUserDigitalSignatureResponse?) {
        if (it != null) {
            when (it.statusType) {
                // A null status also ends on digitalSignatureEmptyFragment, because
                // navigateWithStatus sets that destination both in its null check and in its else
                // branch.
                null -> {
                    navigateWithStatus(it.statusType)
                }
                UserDigitalSignatureRequestStatus.REJECTED -> {
                    navigateWithStatus(it.statusType)
                }
                UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY -> {
                    navigateWithStatus(UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY)
                }
                UserDigitalSignatureRequestStatus.REVOKED -> {
                    navigateWithStatus(UserDigitalSignatureRequestStatus.REVOKED)
                }
                // ISSUED reaches the issued screen only if a local public key exists under the
                // alias and verifyKey accepts it against the CSR public key and the certificate
                // content. Otherwise the user gets the confirm dialog.
                UserDigitalSignatureRequestStatus.ISSUED -> {
                    val dastineClient = DastineClient(requireContext())
                    val localPubKey: PublicKey? =
                        dastineClient
                            .getPublicKey("BankinoDigitalSignatureKey" + viewModel.lastRequestEvent().value?.userNationalId)
                    if (localPubKey == null)
                        showConfirmDialog()
                    else {
                        if (DigitalSignatureVerifier.verifyKey(
                                localPubKey,
                                it.userCSRData?.userPublicKey,
                                it?.certificate?.certificateContent
                            ))
                            navigateWithStatus(UserDigitalSignatureRequestStatus.ISSUED)
                        else
                            showConfirmDialog()
                    }
                }
                else -> {
                    // Any other status, VERIFIED included, with no certificate or a revoked one is
                    // routed by its own status unchanged.
                    if (it.certificate == null || it.certificate?.revoked == true) {
                        navigateWithStatus(it.statusType)
                        return
                    }
                    val dastineClient = DastineClient(requireContext())
                    val localPubKey: PublicKey? = dastineClient
                        .getPublicKey("BankinoDigitalSignatureKey" + viewModel.lastRequestEvent().value?.userNationalId)
                    // A live certificate exists, but the device holds no key under the alias, so
                    // the request is treated as CANCELED.
                    if (localPubKey == null) {
                        navigateWithStatus(UserDigitalSignatureRequestStatus.CANCELED)
                        return
                    }
                    // A verified, non-revoked certificate that matches the local key
                    if (DigitalSignatureVerifier.verifyKey(
                            localPubKey,
                            it.userCSRData?.userPublicKey,
                            it?.certificate?.certificateContent
                        ) &&
                        it.statusType == UserDigitalSignatureRequestStatus.VERIFIED && it.certificate?.revoked == false
                    ) {
                        // VERIFIED has no case of its own in navigateWithStatus, so this also
                        // lands on digitalSignatureEmptyFragment.
                        navigateWithStatus(UserDigitalSignatureRequestStatus.VERIFIED)
                        return
                    }
                    // verifyKey runs again with the same arguments. Only a failed check on a
                    // non-revoked VERIFIED certificate opens the dialog; every other combination
                    // navigates by the raw status.
                    if (!DigitalSignatureVerifier.verifyKey(
                            localPubKey,
                            it.userCSRData?.userPublicKey,
                            it?.certificate?.certificateContent
                        ) &&
                        it.statusType == UserDigitalSignatureRequestStatus.VERIFIED && it.certificate?.revoked == false
                    )
                        showConfirmDialog()
                    else {
                        navigateWithStatus(it.statusType)
                    }
                }
            }
        } else {
            navigateWithStatus(UserDigitalSignatureRequestStatus.CANCELED)
        }
    }

    /**
     * Mapping: ISSUED goes to the issued screen, REJECTED to the rejected screen and
     * WAIT_FOR_VERIFY to the wait-for-accept screen. REVOKED, null and every other status go to
     * digitalSignatureEmptyFragment. The choice is written into the NavGraph as its new start
     * destination.
     */
    private fun navigateWithStatus(requestType: UserDigitalSignatureRequestStatus?) {
        findNavController().popBackStack()

        val navBuilder =
            findNavController().graph.apply {
                if (requestType == null) {
                    setStartDestination(R.id.digitalSignatureEmptyFragment)
                }
                when (requestType) {
                    UserDigitalSignatureRequestStatus.ISSUED ->
                        setStartDestination(R.id.digitalSignatureIsuuedFragment)
                    UserDigitalSignatureRequestStatus.REJECTED ->
                        setStartDestination(R.id.digitalSignatureRejectedFragment)
                    UserDigitalSignatureRequestStatus.REVOKED ->
                        setStartDestination(R.id.digitalSignatureEmptyFragment)
                    UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY ->
                        setStartDestination(R.id.digitalSignatureWaitForAcceptFragment)
                    else ->
                        setStartDestination(R.id.digitalSignatureEmptyFragment)
                }
            }
        // The target is read back from startDestinationId, which the apply block above has just
        // set.
        findNavController().navigate(navBuilder.startDestinationId)

    }

    /**
     * Builds a modal dialog from DialogOptionalBinding. Confirm asks the view model for request
     * types and closes the dialog; cancel closes it and finishes the whole activity.
     */
    private fun showConfirmDialog() {
        // Declared before the click listeners so they can capture it. It is assigned only after
        // create(), and the listeners read it only when a button is clicked.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.verification_failed)
        val message = getString(R.string.can_not_find_signature_message)
        val iconResId = R.drawable.ic_wire_transfer_dialog
        val confirmText = getString(R.string.verify_signature)
        val cancelText = hostActivity.getString(R.string.cancel_button)
        val confirmTextColorResId = R.color.dialog_confirm_text_color
        val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val binding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(binding.root)
        binding.txtOptionalDialogTitle.text = title
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColorResId))
        if (iconResId != 0) {
            binding.imgOptionalDialog.setImageResource(iconResId)
            binding.imgOptionalDialog.setVisible(true)
        }
        binding.btnOptionalDialogConfirm.text = confirmText
        binding.btnOptionalDialogCancel.text = cancelText
        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel.requestRequestTypes()
            dialog!!.dismiss()
        }
        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
            activity?.finish()
        }
        binding.txtOptionalDialogMessage.text = message
        // Because the dialog is not cancelable, neither back nor an outside tap dismisses it, so
        // the user has to pick one of the two buttons.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }
}
