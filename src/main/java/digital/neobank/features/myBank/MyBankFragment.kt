/*
 * Shows the My Bank screen: a list of service sections from BankViewModel, plus one button that
 * either starts opening an account or, once the user has an account, reacts to that account's
 * status. setupOpenAccountButton wires the adapter's item clicks and three LiveData observers.
 * bankSections fills the list. accountTypes chooses between a picker dialog, a direct selection
 * and a no-types dialog. userAccounts retargets the button. onResume reloads sections and accounts
 * each time the screen comes back, and the host activity's liveEvent triggers a new setup together
 * with a reload.
 */
package digital.neobank.features.myBank

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.util.GetAccountTypeResponse
import digital.neobank.core.util.OpenAccountStatusType
import digital.neobank.core.util.ServiceItem
import digital.neobank.core.util.TopServices
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.RadioListAdapter
import digital.neobank.platform.custom_views.StringSelectionCallback
import digital.neobank.core.extentions.setTintColorStateList
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.dialNumber
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import org.koin.android.ext.android.inject
import digital.neobank.features.home.SectionAdapter
import deeplink.DeepLinkParser
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.FragmentMyBankBinding

/**
 * The host activity must be a MainActivity that is also a BaseActivity, since activity is cast to
 * both types without checks.
 */
class MyBankFragment : BaseFragment<BankViewModel, FragmentMyBankBinding>() {

    /**
     * Created in onCreate rather than onViewCreated, so one adapter instance lives as long as the
     * fragment and is reattached to each new view; lateinit means reading it before onCreate
     * throws.
     */
    lateinit var bankAdapter: SectionAdapter

    private val versionCheckViewModel by inject<UpdateCheckViewModel>()

    /**
     * Wires the list and the open/follow button to the ViewModel. With isRefresh true it first
     * requests fresh sections and accounts so the observers below receive new values; the default
     * false leaves loading to onResume. Every observer is bound to viewLifecycleOwner, so it stops
     * when the view is destroyed.
     */
    private fun setupOpenAccountButton(scope: SectionAdapter, isRefresh: Boolean = false) {
        if (isRefresh) {
            viewModel.loadBankSections()
            viewModel.loadUserAccounts()
        }
        // Only items whose enabled is exactly true reach handleServiceItem; false or null items
        // are ignored.
        scope.onItemClick = {
            if (it.enabled == true) handleServiceItem(it, viewModel)
        }
        // Default state: the button is labelled for opening an account in the accent tint, and a
        // tap only asks the ViewModel for account types, whose answer arrives through the
        // accountTypes observer below.
        binding.tvOpenOrFollowAccounts.text = getString(R.string.str_open_account)
        binding.btnOpenOrFollowAccounts.setTintColorStateList(R.color.colorAccent)
        binding.btnOpenOrFollowAccounts.setOnDebouncedClickListener { viewModel.getAccountTypes() }
        // Only allowable types count. Example: of three types with two allowable, the picker
        // dialog lists those two; with exactly one allowable it is selected without a dialog; with
        // none the no-types dialog is shown.
        viewModel.accountTypes.observe(viewLifecycleOwner) { types ->
            val accountTypes = types.filter { item -> item.allowable }
            if (accountTypes.isNotEmpty()) {
                if (accountTypes.size > 1) {
                    showAccountTypeDialog(accountTypes)
                } else {
                    selectAccountType(accountTypes.first())
                }
            } else showNoAccountTypeDialog()
        }
        // A TopServices entry is not shown as a row: if one is present the button becomes visible
        // and that entry is removed before submission. Only the first such entry is removed, and
        // the removal changes the list object held by the LiveData. This observer never hides the
        // button, so once shown it stays visible.
        viewModel.bankSections.observe(viewLifecycleOwner) { sections ->
            val topServies = sections?.firstOrNull { it is TopServices }
            topServies?.let { topItem ->
                binding.btnOpenOrFollowAccounts.setVisible(true)
                sections.remove(topItem)
            }
            scope.submitList(sections)
        }
        // An empty list leaves the open-account setup in place; otherwise the first account
        // replaces the label, the tint and the click listener set above.
        viewModel.userAccounts.observe(viewLifecycleOwner) { accounts ->
            if (accounts.isNotEmpty()) {
                val userAccount = accounts.firstOrNull() ?: return@observe
                binding.tvOpenOrFollowAccounts.text = getString(R.string.str_follow_account)
                binding.btnOpenOrFollowAccounts.setTintColorStateList(R.color.colorPrimary)
                // The tap only does something when the captured account's statusType is
                // CANCELLATION_WAIT_FOR_VERIFY; for any other status it does nothing. The status
                // is the one read when the observer ran, not at tap time.
                binding.btnOpenOrFollowAccounts.setOnDebouncedClickListener {
                    if (userAccount.statusType == OpenAccountStatusType.CANCELLATION_WAIT_FOR_VERIFY) {
                        // Declared before the dialog exists so the confirm lambda can refer to it;
                        // it is assigned before show, so the button can only be tapped after it is
                        // set.
                        var alertDialog: AlertDialog? = null
                        val context = requireActivity()
                        val title = getString(R.string.str_waiting_for_confirm)
                        val message = getString(R.string.str_cancel_open_account_wait_for_verify_dialog_text)
                        val confirmText = context.getString(R.string.str_got_it)
                        val cancelText = context.getString(R.string.cancel_txt)
                        val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
                        val root = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                        builder.setView(root.root)
                        root.txtOptionalDialogTitle.text = title
                        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary1))
                        root.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
                        root.imgOptionalDialog.setVisible(true)
                        // With cancel hidden and setCancelable(false) below, the confirm button is
                        // the only way to close this notice.
                        root.btnOptionalDialogCancel.setVisible(false)
                        root.btnOptionalDialogConfirm.text = confirmText
                        root.btnOptionalDialogCancel.text = cancelText
                        root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                            alertDialog!!.dismiss()
                        }
                        root.btnOptionalDialogCancel.setOnDebouncedClickListener {}
                        root.txtOptionalDialogMessage.text = message
                        builder.setCancelable(false)
                        alertDialog = builder.create()
                        alertDialog?.show()
                    }
                }
            }
        }
    }

    /**
     * Used both when exactly one type is allowable and from the picker dialog; the type's id is
     * saved before navigating to openAccountStep with -1.
     */
    private fun selectAccountType(item: GetAccountTypeResponse) {
        viewModel.saveAccountRequestedType(item.id)
        navigator.openAccountStep(-1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankAdapter = SectionAdapter()
    }

    /**
     * The adapter is attached before any observer submits data. The plain setup call at the end
     * does not reload, because onResume loads the data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText("بانک من")
        binding.rvBank.layoutManager = LinearLayoutManager(activity)
        binding.rvBank.adapter = bankAdapter
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            setupOpenAccountButton(bankAdapter, true)
            (activity as MainActivity).refreshMainState()
        }
        setupOpenAccountButton(bankAdapter)
    }

    /**
     * Reloads on every resume, so coming back to this screen refreshes sections and accounts; also
     * makes the bottom navigation visible.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setBottomNavVisible(true)
        viewModel.loadBankSections()
        viewModel.loadUserAccounts()
    }

    override fun inflateBinding(): FragmentMyBankBinding = FragmentMyBankBinding.inflate(layoutInflater)

    /**
     * Returns 0, which is never a valid Android resource id, for both toolbar icon getters.
     */
    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = 0

    /**
     * Shown when no account type is allowable; the title is blank and only the confirm button is
     * made visible.
     */
    private fun showNoAccountTypeDialog() {
        var alertDialog: AlertDialog? = null
        val context = requireActivity()
        val message = getString(R.string.str_no_available_open_account_type)
        val confirmText = getString(R.string.str_understanded)
        val cancelText = getString(R.string.str_contactu_us_support)
        val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = ""
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.setVisible(true)
        root.btnOptionalDialogCancel.setVisible(false)
        root.btnOptionalDialogConfirm.text = confirmText
        root.btnOptionalDialogCancel.text = cancelText
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The dialog is dismissed.
            alertDialog!!.dismiss()
        }
        // This handler dials the support number and then hides the dialog rather than dismissing
        // it.
        root.btnOptionalDialogCancel.setOnDebouncedClickListener {
            requireActivity().dialNumber(getString(R.string.str_support_phone_number))
            alertDialog!!.hide()
        }
        root.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    /**
     * Lets the user pick one of several allowable types from a searchable radio list. The
     * selection callback returns a title string, which is matched back to the first type with that
     * title, so two types sharing a title both resolve to the first.
     */
    private fun showAccountTypeDialog(accountTypes: List<GetAccountTypeResponse>) {
        var mDialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.str_account_type)
        val titles = accountTypes.map { it.title }
        var selectedTitle: String? = null
        val radioItems = ArrayList<KeepStateRadio>()
        // Each title becomes a radio with its list position, for example titles [A, B] give (0, A)
        // and (1, B).
        titles.forEachIndexed { index, s -> radioItems.add(KeepStateRadio(index, s)) }
        val adapter = RadioListAdapter("")
        val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim_list)
        val optRadioDialogBinding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(context))
        builder.setView(optRadioDialogBinding.root)
        optRadioDialogBinding.apply {
            tvDialogTitle.text = title
            rcOptionalRadioDialog.adapter = adapter
            rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
            rcOptionalRadioDialog.layoutManager =
                LinearLayoutManager(rcOptionalRadioDialog.context, LinearLayoutManager.VERTICAL, false)
            etSearch.setFilterWithMaxLength()
            // The list starts with every radio before any search text is typed.
            adapter.replaceItems(radioItems, "")
            rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
            imgClearSearch.setOnClickListener { etSearch.setText("") }
            pbLoading.visibility = View.GONE
            // Search filters radioItems in place through the adapter. imgClearSearch clears that search.
            etSearch.onTextChange { query -> adapter.replaceItems(radioItems.filter { it.data.contains(query) }, "") }
            // A selection only stores the title and enables the confirm button; no type is chosen
            // until that button is pressed.
            adapter.assignRadioSelectItem(object : StringSelectionCallback {
                override fun onStringSelected(data: String) {
                    selectedTitle = data
                    btnSelectCardItems.setEnabledSelected(true)
                }
            })
            // Pressing confirm before any selection does nothing and keeps the dialog open. If the
            // stored title matches no type, the dialog still closes, but nothing is saved and no
            // navigation happens.
            btnSelectCardItems.setOnDebouncedClickListener {
                val selected = selectedTitle
                if (selected != null) {
                    accountTypes.firstOrNull { it.title == selected }?.let { selectAccountType(it) }
                    mDialog?.dismiss()
                }
            }
            btnCancel.setOnDebouncedClickListener { mDialog?.dismiss() }
            btnCancel.setOnDebouncedClickListener { mDialog?.dismiss() }
        }
        val fullScreenDialog = builder.create()
        // The fullscreen flag and the no-title feature are applied after create but before show,
        // because Android requires window features to be requested before the dialog's content is
        // installed.
        fullScreenDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        fullScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog shown here is the one with the fullscreen flag and no-title feature. mDialog
        // is the instance the buttons dismiss.
        mDialog = fullScreenDialog
        mDialog!!.show()
    }

}
