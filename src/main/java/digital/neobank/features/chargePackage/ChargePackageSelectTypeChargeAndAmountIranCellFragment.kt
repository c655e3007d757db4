/*
 * Lets the user pick a charge package type (normal or amazing) and an amount from a grid of boxes
 * or a typed custom amount for a saved phone number, then submits the choice. The saved number
 * arrives as JSON in the navigation arguments; updateOperatorInfo uses it to ask the view model
 * for operators, and the operatorsLive observer builds the boxes, the amount range hint and the
 * range-checking text watcher. Box selection, the watcher and the type tabs write the shared flags
 * selectedBox, isCustomAmount and isAmountValid, which a global layout listener reads through
 * canSubmit to enable the action button. On submit a ConfirmDto is stored in the view model and
 * the fragment navigates on with no arguments.
 */
package digital.neobank.features.chargePackage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutFormBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.editTextToLong
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.toColorStateList
import digital.neobank.core.util.fromJson
import digital.neobank.features.chargePackage.adapter.BoxAdapter
import digital.neobank.features.chargePackage.adapter.BoxCheckListener
import digital.neobank.features.internetPackage.SavedNumberResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargePackageSelectTypeChargeAndAmountIranCellFragment : BaseFragment<ChargePackageViewModel, CheckoutFormBinding>() {

    /**
     * Holds the JSON of the saved phone number, parsed into savedNumberResponse in onViewCreated.
     */
    val args by navArgs<ChargePackageSelectTypeChargeAndAmountIranCellFragmentArgs>()
    /**
     * Created in onCreate, not with the view, so the same adapter is reattached to the grid each
     * time the view is rebuilt.
     */
    lateinit var adapter: BoxAdapter
    var selectedBox: Box? = null
    /**
     * Set only by the amount watcher; for preset boxes canSubmit expects this to stay false.
     */
    var isAmountValid = false
    var isCustomAmount = false
    var savedNumberResponse: SavedNumberResponse? = null
    /**
     * Assigned in onViewCreated, which runs before onStart, so onStart and onDestroyView can
     * always reference it.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Kept so the watcher from an earlier operator list can be removed before a new one is added.
     */
    private var amountWatcher: TextWatcher? = null

    override fun inflateBinding(): CheckoutFormBinding {
        return CheckoutFormBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = BoxAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from the root view's tree observer so the listener stops touching this
        // binding after the view is gone.
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onStart() {
        super.onStart()
        // Each start hides the custom amount group, clears the typed amount and reloads operators,
        // so a returning user sees a fresh form.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.contentGroup.setVisible(false)
            binding.inputField.setText("")
            updateOperatorInfo()
        }

        // Removing before adding keeps a single registration when onStart runs again after onStop.
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )

        // Called with defaults, this selects the NORMAL tab with an empty grid until the operator
        // list arrives.
        showChargeType()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.Payment), Gravity.RIGHT)

        // Keeps the submit button state in sync with the current selection
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            binding.actionButton.setEnabledSelected(canSubmit())
        }
        binding.inputField.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        binding.inputField.textDirection = View.TEXT_DIRECTION_ANY_RTL

        // Back press goes through the same path as the toolbar's right icon.
        registerBackPressCallback {
            navigateToNext()
        }

        savedNumberResponse = fromJson(
            args.savePhoneNumberResponseDto,
            SavedNumberResponse::class.java
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Boxes are laid out three per row.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 3)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            updateOperatorInfo()
        }

        binding.inputField.setText("")
        viewModel.operatorsLive.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                // The footer hint is filled in start, stop, step order from the first range of the
                // list.
                val range = list.firstRange()
                val start = range.start.formatAmount()
                val step = range.step.formatAmount()
                val stop = range.stop.formatAmount()
                binding.footerText.text = getString(R.string.charge_amount_range_hint, start, stop, step)

                // A new watcher is added each time chargeListLiveData emits a non-empty list, and
                // the previous one is removed first, so only the watcher holding the latest range
                // runs.
                amountWatcher?.let { binding.inputField.removeTextChangedListener(it) }
                amountWatcher = object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Each edit rechecks the amount in order: below start, above stop, then
                        // not a multiple of step. For example, with start 1000, stop 5000 and step
                        // 1000, typing 2500 passes both bounds but 2500 % 1000 is 500, so the step
                        // error is shown.
                        val amount = binding.inputField.editTextToLong()

                        if (s.toString().isNotEmpty()) {
                            when {
                                range.start > amount -> {
                                    isAmountValid = false
                                    showAmountError(getString(R.string.minimum_payment_is_10_000_toman))
                                }

                                range.stop < amount -> {
                                    isAmountValid = false
                                    showAmountError(getString(R.string.maximum_allowed_amount_is_50_000_toman))
                                }

                                amount % range.step != 0L -> {
                                    isAmountValid = false
                                    showAmountError(getString(R.string.amount_must_be_multiple_of_10_000_toman))
                                }

                                else -> {
                                    isAmountValid = true
                                    showAmountHelper(amount.formatAmount())
                                }
                            }
                        } else {
                            isAmountValid = false
                            // An empty field marks the amount invalid and shows the helper's
                            // default message instead of an error.
                            showAmountHelper()
                        }
                    }
                }.also { binding.inputField.addTextChangedListener(it) }

                val normalShortCode = list.getTypeAt()
                val amazingShortCode = list.getTypeAt(1)

                // Normal boxes are built from list index 0 and shown right away; tapping hintText
                // shows them again.
                if (normalShortCode != null) {
                    val normalBoxes = list.buildBoxes(0, normalShortCode)
                    showChargeType(normalBoxes, SelectionChargeType.NORMAL)
                    binding.hintText.setOnClickListener {
                        showChargeType(normalBoxes, SelectionChargeType.NORMAL)
                    }
                }

                // Amazing boxes come from index 1 and are only shown when titleText is tapped,
                // which also hides the custom amount group.
                if (amazingShortCode != null) {
                    val amazingBoxes = list.buildBoxes(1, amazingShortCode)
                    binding.titleText.setOnClickListener {
                        binding.contentGroup.setVisible(false)
                        showChargeType(amazingBoxes, SelectionChargeType.AMAZING)
                    }
                }

                // A new listener is attached on each non-empty emission, so box checks always use
                // the latest list.
                adapter.attachListener(object : BoxCheckListener {
                    override fun onBoxChecked(box: Box, isCustom: Boolean) {
                        selectedBox = box
                        isCustomAmount = isCustom
                        binding.contentGroup.setVisible(isCustomAmount)
                        // Choosing a preset box clears the typed amount, which lets the watcher
                        // reset isAmountValid to false as canSubmit needs for preset boxes.
                        if (!isCustomAmount) {
                            binding.inputField.setText("")
                        }
                    }
                })
            }
        }

        binding.actionButton.setOnDebouncedClickListener { onSubmitClicked() }
    }

    private fun showChargeType(
        boxList: List<Box> = emptyList(),
        type: SelectionChargeType = SelectionChargeType.NORMAL
    ) {
        // The chosen tab gets the filled style and the other the outlined one; the view model's
        // isTransactionPinSet flag is false for NORMAL and true for AMAZING.
        when (type) {
            SelectionChargeType.NORMAL -> {
                binding.hintText.applySelectedStyle()
                binding.titleText.applyUnselectedStyle()
                viewModel.isTransactionPinSet = false
                adapter.submitList(boxList, true)
                binding.detailGroup.setVisible(true)
            }

            SelectionChargeType.AMAZING -> {
                binding.hintText.applyUnselectedStyle()
                binding.titleText.applySelectedStyle()
                // Switching to AMAZING clears any typed custom amount.
                binding.inputField.setText("")
                viewModel.isTransactionPinSet = true
                adapter.submitList(boxList, true)
                binding.detailGroup.setVisible(true)
            }
        }
    }

    private fun TextView.applySelectedStyle() {
        background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.drawable_saman_step_two_btn)
        setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    private fun TextView.applyUnselectedStyle() {
        background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.drawable_transaction_step_btn)
        setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_primary))
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun handleRightClick() {
        navigateToNext()
    }

    private fun navigateToNext() {
        // When the current destination is the amount selection screen it is simply popped;
        // otherwise it navigates to the charge package screen, passing selectedChargeId both as
        // the action argument and as accountId.
        if (findNavController().currentBackStackEntry?.destination?.id ==
            R.id.chargePackageSelectAmountFragment
        ) {
            findNavController().popBackStack()
            return
        }
        val action =
            ChargePackageSelectTypeDirections.actionToChargePackageFragment(viewModel.selectedChargeId)
                .setAccountId(viewModel.selectedChargeId)
                .setPhoneNumber(viewModel.phoneNumberOrEmpty)
        findNavController().navigateSafely(action)
    }


    /**
     * Shows the message as the field's error with invalid-colour stroke and hint, and removes the
     * error icon.
     */
    private fun showAmountError(message: String?) {
        binding.inputLayout.apply {
            boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.invalid)
            setHintTextColor(
                resources.getColor(R.color.invalid).toColorStateList()
            )
            errorIconDrawable = null
            error = message
        }
    }

    /**
     * Clears any error and shows the message as helper text in the valid colour; the default is a
     * single space.
     */
    private fun showAmountHelper(message: String? = " ") {
        binding.inputLayout.apply {
            boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.c30B58F)
            setHintTextColor(
                ContextCompat.getColor(requireContext(), R.color.c30B58F).toColorStateList()
            )
            error = null
            helperText = message
        }
    }

    /**
     * Needs a selected box, a selected adapter position other than -1, and either a custom amount
     * that passed the watcher or a preset box with the amount flag still false.
     */
    private fun canSubmit(): Boolean {
        val validAmount =
            (isCustomAmount && isAmountValid) || (!isCustomAmount && !isAmountValid)
        return selectedBox != null && validAmount && adapter.selectedPosition != -1
    }

    private fun updateOperatorInfo() {
        // Operators are loaded only when phone number, SIM card type and operator are all present,
        // but the operator name and icon are set whenever an operator exists.
        savedNumberResponse?.let { response ->
            val phoneNumber = response.phoneNumber
            val simCardType = viewModel.simCardType
            val operator = response.operatorType

            if (phoneNumber != null && simCardType != null && operator != null) {
                viewModel.loadOperatorsForNumber(phoneNumber, operator.name, simCardType)
                binding.captionText.text = phoneNumber
            }

            binding.errorText.text = operator?.getOperatorName(requireContext())
            operator?.getOperatorIcon()?.let { binding.iconImage.setImageResource(it) }
        }
    }

    private fun onSubmitClicked() {
        val chargeId = viewModel.selectedChargeId
        // A preset box supplies its own amount, or 0 if none is selected; a custom amount is read
        // from the input field.
        val amount: Long = if (!isCustomAmount) selectedBox?.amount ?: 0L
        else binding.inputField.editTextToLong()
        val phoneNumber = savedNumberResponse?.phoneNumber ?: ""
        val operator = savedNumberResponse?.operatorType?.name ?: ""
        val duration = selectedBox?.duration ?: 0
        // The confirmation data is handed to the view model rather than sent in the navigation
        // action, which takes no arguments.
        viewModel.setConfirmResult(
            ConfirmDto(
                amount = amount,
                number = phoneNumber,
                accountId = chargeId,
                operatorType = operator,
                duration = duration
            )
        )

        findNavController().navigateSafely(
            ChargePackageSelectTypeDirections.actionToChargePackageFragmentNoArgs()
        )
    }
}
