/*
 * Shows a list of strings from reviewCommentsState and lets the user either request the account's
 * details or start closing the account. The StringListAdapter made in onCreate receives each list.
 * The primary button asks the view model for bank account details by args.id, and any emission of
 * bankAccountDetailsState pops this screen. The secondary button opens a non-cancelable dialog
 * whose confirm step reads the current account details. A balance other than zero leads to a
 * second, information-only dialog, while a zero balance navigates to the closing reasons screen.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ListWithActionsBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely as safeNavigate
import digital.neobank.platform.BaseFragment
import app.resources2.ResourceIds
import app.resources2.ResourceIds4

class ProfileRejectAccountFragment :
    BaseFragment<ProfileViewModel, ListWithActionsBinding>() {

    /**
     * Navigation arguments for this destination; id is converted to Long only when the primary
     * button fetches details.
     */
    val args: ProfileRejectAccountFragmentArgs by navArgs()
    private val layoutResId = R.drawable.ic_back

    /**
     * Created in onCreate, not onViewCreated, so the same adapter and its last submitted list
     * outlive view re-creation while the fragment instance lives.
     */
    lateinit var adapter: StringListAdapter

    /**
     * The back drawable goes on the right side, and handleRightClick gives it its pop behaviour; 0
     * is returned for the left side.
     */
    override fun getRightIconRes(): Int
        = layoutResId

    override fun getLeftIconRes(): Int
        = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = StringListAdapter()
    }

    override fun inflateBinding() =
        ListWithActionsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.resourceIdJ3),
            Gravity.RIGHT,
            R.color.colorN
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Each emission replaces the whole list; a null emission is ignored by submitAccounts, so
        // the previous rows stay.
        viewModel.reviewCommentsState.observe(viewLifecycleOwner) { state ->
            submitAccounts(state)
        }
        // The emitted value is not inspected: any emission pops this screen, so the details
        // request ends it once the state emits.
        viewModel.bankAccountDetailsState.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        binding.primaryButton.setOnClickListener {

            viewModel.fetchBankAccountDetails(args.id.toLong())

        }

        binding.secondaryButton.setOnClickListener {

            showRejectDialog()
        }

    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    private fun submitAccounts(accounts: List<String>?) {
        accounts?.let { list ->
            adapter.submitList(list)
        }
    }

    private fun showRejectDialog() {

        // Declared before the listeners so their closures can dismiss it; it is assigned just
        // before show, so it is set by the time any button can be clicked.
        var dialog: Dialog? = null
        val activityContext2 = requireActivity()
        val message = getString(R.string.resourceIdSf)
        val submitTitle = getString(R.string.resourceIdDm)
        val iconResId = R.drawable.res_id_pa
        val subtitleMessage = getString(R.string.resourceIdSf)
        val titleMessage = getString(ResourceIds4.resId2132017238)
        val headerTextResId2 = R.color.colorJ

        val builder2 = AlertDialog.Builder(
            activityContext2, R.style.DialogTheme
        )
        val binding2 = DialogOptionalBinding.inflate(activityContext2.layoutInflater)
        builder2.setView(binding2.root)

        binding2.txtOptionalDialogTitle.setText(message)

        binding2.btnOptionalDialogConfirm.setTypeface(
            binding2.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        binding2.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activityContext2, headerTextResId2)
        )
        if (iconResId != 0) {
            binding2.imgOptionalDialog.setImageResource(iconResId)
            binding2.imgOptionalDialog.setVisible(true)
        }

        binding2.btnOptionalDialogConfirm.setText(subtitleMessage)
        binding2.btnOptionalDialogCancel.setText(titleMessage)

        binding2.btnOptionalDialogConfirm.setSafeOnClickListener {

            val balanceAccount =
                viewModel.accountDetailsLiveData.value

            // Compares the current value of accountDetailsLiveData, which is read rather than
            // observed. A null value is also unequal to 0.0, so: balance 12.5 or no details loaded
            // leads to the confirm dialog, while balance 0.0 navigates to closing reasons with
            // that account.
            if(balanceAccount?.balance != 0.0 ){
                showConfirmDialog()
            }else{
                findNavController().safeNavigate(
                    ProfileRejectAccountFragmentDirections.actionProfileRejectAccountFragmentToProfileAccountClosingReasonsFragment(balanceAccount)
                )
            }
            // Runs on both paths, after the next dialog or navigation has been started.
            dialog?.dismiss()
        }

        binding2.btnOptionalDialogCancel.setSafeOnClickListener {
            dialog?.dismiss()
        }
        // Not cancelable, so back presses and outside taps leave it open and only the two buttons
        // dismiss it; the message text is set on the created dialog before show.
        dialog = builder2.setCancelable(false).create().also { binding2.txtOptionalDialogMessage.text = submitTitle }

        dialog.show()
    }

    /**
     * Uses the same layout as showRejectDialog, but hides the cancel button and has confirm only
     * dismiss, so the flow ends here without navigating.
     */
    private fun showConfirmDialog() {

        var dialog: Dialog? = null
        val activityContext2 = requireActivity()
        val message = getString(R.string.resourceIdSf)
        val submitTitle = getString(R.string.resourceIdEm)
        val iconResId = R.drawable.res_id_pa
        val subtitleMessage = getString(R.string.resourceIdXy)
        val titleMessage = activityContext2.getString(ResourceIds4.resId2132017238)
        val headerTextResId2 = R.color.colorJ

        val builder2 = AlertDialog.Builder(
            activityContext2, R.style.DialogTheme
        )
        val binding2 = DialogOptionalBinding.inflate(activityContext2.layoutInflater)
        builder2.setView(binding2.root)

        binding2.txtOptionalDialogTitle.setText(message)

        binding2.btnOptionalDialogConfirm.setTypeface(
            binding2.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        binding2.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activityContext2, headerTextResId2)
        )
        if (iconResId != 0) {
            binding2.imgOptionalDialog.setImageResource(iconResId)
            binding2.imgOptionalDialog.setVisible(true)
        }
        binding2.btnOptionalDialogCancel.setVisible(false)
        binding2.btnOptionalDialogConfirm.setText(subtitleMessage)
        binding2.btnOptionalDialogCancel.setText(titleMessage)

        binding2.btnOptionalDialogConfirm.setSafeOnClickListener {

            dialog?.dismiss()
        }

        binding2.btnOptionalDialogCancel.setSafeOnClickListener {

            dialog?.dismiss()
        }
        dialog = builder2.setCancelable(false).create().also { binding2.txtOptionalDialogMessage.text = submitTitle }

        dialog.show()
    }

}
