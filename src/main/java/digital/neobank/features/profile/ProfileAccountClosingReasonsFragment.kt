/*
 * Lets the user pick reasons for closing an account and optionally type a free-text reason, then
 * submits them and continues into a face-video step. Reasons come from the view model's
 * reasonsLiveData and are cached in reasons, while the adapter's click callback keeps
 * selectedCauses in step with the checked rows. The submit button sends the causes through
 * closeAccount, then waits on videoSentenceLiveData to ask for camera permission. Once permission
 * is granted the video picker opens under request code 40, and a successful result with a video
 * address shows a non-cancelable dialog that can navigate onward.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DeDualDetailBinding
import app.ui.binding.SearchFormBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.addTextChangeListener as addTextWatcher
import digital.neobank.core.extentions.dialNumber
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setVisible as setAnimatedVisibility
import digital.neobank.core.extentions.setButtonEnabled as setEnabledState
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.home.HomeViewModel
import digital.neobank.features.myAccounts.AccountClosingReasonDto
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.BaseFragment

class ProfileAccountClosingReasonsFragment :
    BaseFragment<HomeViewModel, SearchFormBinding>() {

    /**
     * Created in onCreate, not per view, so the same adapter and its list survive a rebuilt view.
     */
    lateinit var adapter: AccountClosingReasonAdapter
    private val menuRes: Int = 0
    private val layoutId: Int = R.drawable.ic_back
    
    /**
     * Null until the first reasons response arrives; while it is null onViewCreated asks for a
     * load, and it is kept for the submit step.
     */
    private var reasons: MutableList<AccountClosingReasonDto>? = null

    override fun getLeftIconRes() = menuRes
    override fun getRightIconRes() = layoutId
    override fun inflateBinding(): SearchFormBinding {
        return SearchFormBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = AccountClosingReasonAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearCauses()
    }
    /**
     * Cause strings of the rows currently checked, with no duplicates; it lives as long as the
     * fragment, not the view.
     */
    private var selectedCauses = arrayListOf<String>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.resourceIdJ3), Gravity.RIGHT, R.color.toolbarColor)

        // Null when the fragment has no arguments; it is passed to closeAccount as it is.
        val bankAccountDetailsDto =
            arguments?.let { ProfileAccountClosingReasonsFragmentArgs.fromBundle(it).bankAccountDetailsDto }
      
        with(binding.list) {
            adapter = this@ProfileAccountClosingReasonsFragment.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // Starts disabled on a fresh fragment, because no cause has been checked yet.
        binding.button.setEnabledState(hasSelectedReasons())
        
        // While the free-text field is in use, the label shows a character count against a fixed
        // limit, and the button depends only on whether any text is present.
        binding.input.addTextWatcher {
            binding.label.text = "${binding.input.getNormalizedText()?.length}/۱۰۰۰"
            binding.button.setEnabledState(it.isNotEmpty())
        }

        viewModel.closingReasonsList.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }

        binding.button
            .setOnSafeClick {
                // Skipped if the reasons list never loaded. Otherwise each row whose cause was
                // chosen is flagged before the list goes back to the view model. For example, with
                // selected ["A"] and reasons [A, B], A is flagged and B is left as it was.
                reasons?.let { items ->
                    for (item in items) {
                        if (selectedCauses.contains(item.cause)) {
                            item.checked = true
                        }
                    }
                    viewModel.setClosingReasons(items)
                }
                // Builds a separate list so the typed text never enters selectedCauses. For
                // example, selected ["A", "B"] with input "x" sends ["A", "B", "x"].
                val causes = arrayListOf<String>()
                for (cause in selectedCauses) {
                    causes.add(cause)
                }
                if (binding.input.length() > 0) {
                    causes.add(binding.input.text.toString())
                }
                viewModel.closeAccount(bankAccountDetailsDto, causes)
                // Any earlier observer is removed before a new one is added, and the message held
                // from an earlier tap (handed over while observe runs) is skipped, so one message
                // starts the permission request only once.
                viewModel.videoSentenceLiveData.removeObservers(viewLifecycleOwner)
                var adding = true
                viewModel.videoSentenceLiveData.observe(viewLifecycleOwner) {
                    if (!adding) requestCameraPermission()
                }
                adding = false
            }

        // Runs after a row's checked state changes. Adding only when absent keeps each cause once,
        // and unchecking removes it.
        adapter.clickListener = { item ->
            if (item.checked) {
                if (!selectedCauses.contains(item.cause)) {
                    selectedCauses.add(item.cause)
                }
            } else {
                selectedCauses.remove(item.cause)
            }
            
            if (binding.inputLayout.visibility != View.VISIBLE) {
                binding.button.setEnabledState(hasSelectedReasons())
            }
        }

        // Shows or hides the free-text reason input
        adapter.attachContractor(object : ProfileToggleListener {
            // Order matters. The button first follows checked, then an empty input forces it off,
            // so showing an empty field leaves the button disabled.
            override fun onStateChanged(checked: Boolean) {
                binding.inputLayout.setAnimatedVisibility(checked)
                binding.label.setAnimatedVisibility(checked)
                binding.button.setEnabledState(checked)
                if (binding.input.length() == 0) {
                    binding.button.setEnabledState(false)
                }
                // The button state from the checked list is set after the text is cleared, so this
                // is the value left in place whatever the text listener did.
                if (!checked) {
                    binding.input.setText("")
                    binding.button.setEnabledState(hasSelectedReasons())
                }
            }
        })

        // When the view is rebuilt, reasons is already cached and no reload is asked for. The
        // observer still gets the value the LiveData already holds.
        if (reasons == null) viewModel.loadClosingReasons()
        viewModel.reasonsLiveData.observe(viewLifecycleOwner) { response ->
            response.items?.let { items ->
                reasons = items.toMutableList()
                adapter.submitList(items)
            }
        }
    }

    /**
     * True as soon as at least one reason row is checked.
     */
    private fun hasSelectedReasons() = selectedCauses.isNotEmpty()

    /**
     * Does nothing when permission is refused. On grant, the bundle carries the close-account flow
     * and the id from protectedResultLiveData, or null if it holds no value yet.
     */
    private fun requestCameraPermission() {
        requestPermission(PermissionType.CAMERA_VIDEO) { granted ->
            if (granted) {
                val bundle = bundleOf(
                    "EXTRA_FROM_WHICH_FLOW_ENUM" to FromWhichFlow.CLOSE_ACCOUNT,
                    "ECTERA_REQUEST_ID" to viewModel.protectedResultLiveData.value?.id
                )
                // Request code 40 is checked again in onActivityResult
                navigator.openFaceVideoPicker(
                    this,
                    40,
                    resources.getString(R.string.resourceIdEc0),
                    viewModel.videoSentenceLiveData.value ?: "",
                    getString(R.string.resourceIdP70),
                    getString(R.string.resourceIdSf),
                    false,
                    false, null, bundle,
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so a cancelled picker or a different request code is ignored.
        if (requestCode == 40 && resultCode == -1) {
            data?.let {
                if (it.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                    showConfirmDialog()
                }
            }
        }
    }

    /**
     * dialog is declared before the builder so the click handler can dismiss it once create()
     * assigns it. The dialog cannot be cancelled, so only its actions close it.
     */
    private fun showConfirmDialog() {
        var dialog: Dialog? = null
        val builder = AlertDialog.Builder(requireActivity(), R.style.dialogTheme).apply {
            val dialogBinding = DeDualDetailBinding.inflate(requireActivity().layoutInflater)
            setView(dialogBinding.root)
            dialogBinding.apply {
                captionText.text = getString(R.string.resourceIdSf)
                detailText.text = getString(R.string.resourceIdPX) + "\n" +
                    getString(R.string.resourceIdYC)
                subtitleText.setTypeface(subtitleText.typeface, Typeface.BOLD)
                subtitleText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.sys_on_surface_c))
                
                if (R.drawable.dialog_main_icon_detail != 0) {
                    iconImage.setImageResource(R.drawable.dialog_main_icon_detail)
                    iconImage.setVisible(true)
                }
                
                titleText.setVisible(false)
                
                subtitleText.text = getString(R.string.resourceIdXy)
                titleText.text = getString(R.string.resourceIdSi)
                
                // Dismisses the dialog, clears the causes held by the view model, and then
                // navigates away.
                subtitleText.setOnSafeClick {
                    dialog?.dismiss()
                    viewModel.clearCauses()
                    findNavController().navigate(R.id.idZf)
                }
                // titleText is hidden above, yet it still has a handler that dials the number from
                // resources.
                titleText.setOnSafeClick {
                    requireActivity().dialNumber(getString(R.string.resourceIdH70))
                }
            }
            setCancelable(false)
        }
        dialog = builder.create()
        dialog.show()
    }

    /**
     * The right toolbar icon goes back by popping this destination off the nav back stack.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
