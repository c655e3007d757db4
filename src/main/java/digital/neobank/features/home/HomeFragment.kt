/*
 * Drives the home tab. It lists the view model's home sections through a SectionAdapter, rebuilds
 * the banner strip and story icon from the home layout, and routes taps on sections and banners.
 * Loading and setup run as coroutine helpers launched in the view's lifecycle scope: data when the
 * view is created, setup once resumed, and a refresh on every resume. The accounts' progress bar
 * is shown by loadHomeData and hidden by the layout listener once the adapter holds items. The
 * card, reactivation, PIN and signature dialogs keep their dialog in Ref holders, so listeners
 * created before the dialog can still reach it.
 */
package digital.neobank.features.home

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BannerItem
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.ServiceItem
import digital.neobank.databinding.DialogCardListBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentHomeBinding
import digital.neobank.databinding.ItemHomeBannerBinding
import digital.neobank.features.mainPage.MainPageViewModel
import digital.neobank.features.myBank.BankViewModel
import digital.neobank.features.myBank.handleServiceItem
import digital.neobank.features.myBank.showTransactionPinDialog
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

/**
 * The home tab, MainActivity's start destination: the bank's home layout as sections (the account
 * card with its balance toggle, the services), its banners and the story icon. Service items go
 * through the home's one routing (handleServiceItem), banners through BannerActionHandler.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * The binding and progress bar are exposed publicly so the helpers that take this fragment as
     * an argument can reach them.
     */
    val homeBinding: FragmentHomeBinding get() = binding
    /**
     * Set in onCreate, before any view exists, so the same adapter outlives a view's destruction
     * and is reattached to each new RecyclerView in onViewCreated.
     */
    lateinit var homeAdapter: SectionAdapter
    val accountProgress: ContentLoadingProgressBar get() = binding.accountProgress

    // The accounts' progress ends once the loaded sections are laid out.
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onHomeLayoutChanged(this) }

    // The card search of the cards dialog; cleared when the dialog is cancelled.
    val cardSearchInput = MutableLiveData("")

    /**
     * Resolved lazily in the activity's scope, so the instance is shared with other screens of the
     * same activity and requireActivity is only called on first use.
     */
    private val bankViewModel: BankViewModel by lazy {
        requireActivity().viewModelForClass(BankViewModel::class, null, requireActivity()).value
    }
    /**
     * Kept so that showReactivateDialog does not open a second dialog while one is already
     * showing.
     */
    private var reactivateDialog: AlertDialog? = null

    override fun inflateBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeAdapter = SectionAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(getString(R.string.home_tab_title))
        binding.rvHome.layoutManager = LinearLayoutManager(activity)
        bindHomeAdapter(homeAdapter)
        // Each new sections value redraws the home and, when the view model asks for it, offers
        // reactivation. The guard in showReactivateDialog keeps repeated values from stacking
        // dialogs.
        viewModel.homeSections.observe(viewLifecycleOwner) {
            updateHomeView()
            if (viewModel.isReactivateAccountDialogVisible()) showReactivateDialog()
        }
        // The wallet top-up's return link (MainActivity) hands its result to the home.
        requireActivity().viewModelForClass(MainPageViewModel::class, null, requireActivity()).value
            .subscription.observe(viewLifecycleOwner) { success ->
                viewLifecycleOwner.lifecycleScope.launch { ShowResultMessageCoroutine(success, this@HomeFragment)(this) }
            }
        // Both coroutines live in the view lifecycle's scope, so they are cancelled with the view.
        // The setup coroutine waits until the fragment is resumed.
        viewLifecycleOwner.lifecycleScope.launch { HomeDataCoroutine(this@HomeFragment)() }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed { HomeViewSetupCoroutine(this@HomeFragment)(this) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one that follows onViewCreated's launches.
        viewLifecycleOwner.lifecycleScope.launch { RefreshHomeCoroutine(this@HomeFragment)() }
    }

    override fun onDestroyView() {
        // The listener is taken off the root view's tree while the binding is still reachable,
        // before the base class tears the view down.
        binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    override fun handleStoryClick() {
        // Starts loading the stories and opens the story screen right away, without waiting for
        // them to arrive.
        viewModel.loadStories()
        findNavController().navigate(R.id.storyMainFragment)
    }

    /** The loaded sections, and the layout's banners and story icon. */
    fun updateHomeView() {
        // A null sections value leaves the list as it is. Banners and the story icon are skipped
        // entirely until a layout has loaded.
        viewModel.homeSections.value?.let { homeAdapter.submitList(it) }
        val layout = viewModel.homeLayoutLiveData.value ?: return
        // The banner strip is rebuilt from scratch on each call, so repeated updates never
        // duplicate banners.
        binding.llHomeBanners.removeAllViews()
        // With banners disabled the strip stays empty, and a null banner list adds nothing.
        if (layout.isBannerEnabled) layout.banners.orEmpty().forEach { item ->
            val banner = ItemHomeBannerBinding.inflate(layoutInflater, binding.llHomeBanners, true)
            banner.tvBannerTitle.text = item.title
            // The banner body's tap passes 0 and its button's tap passes 1 to the same
            // HomeBannerAction.
            banner.root.setOnDebouncedClickListener { HomeBannerAction(item, this, 0).invoke() }
            // The button shows only when showButton is exactly true, so null hides it. Without
            // buttonText, the layout's own text stays.
            banner.btnBannerAction.setVisible(item.showButton == true)
            item.buttonText?.let { banner.btnBannerAction.text = it }
            banner.btnBannerAction.setOnDebouncedClickListener { HomeBannerAction(item, this, 1).invoke() }
        }
        val storyIcon = layout.userStoryIcon
        // For example, with stories enabled and a null userStoryIcon, the bundled home_story_icon
        // is shown. With stories disabled, the image is hidden whatever the icon is.
        when {
            !layout.isUserStoryEnabled -> hideStoryImage()
            storyIcon != null -> loadStoryImage(storyIcon)
            else -> setStoryIcon(R.drawable.home_story_icon)
        }
    }

    fun loadHomeData() {
        // The progress bar shows here and is hidden by onHomeLayoutChanged only once the adapter
        // has items.
        accountProgress.show()
        viewModel.setIntroDone(true)
        viewModel.homeAccountsLoader()
    }

    fun reloadHome() {
        // Banners and sections are cleared first, so stale rows are not shown while the new data
        // loads.
        resetHomeState()
        loadHomeData()
    }

    fun refreshHome() {
        viewModel.homeAccountsRefresher()
    }

    fun resetHomeState() {
        binding.llHomeBanners.removeAllViews()
        homeAdapter.submitList(emptyList())
    }

    fun bindHomeAdapter(adapter: SectionAdapter) {
        binding.rvHome.adapter = adapter
        // Items whose enabled flag is false or null ignore taps. The cardNumber target opens the
        // card picker instead of the shared routing.
        adapter.onItemClick = { item ->
            if (item.enabled == true) {
                if (item.target == "cardNumber") showCardsDialog() else handleServiceItem(item, bankViewModel)
            }
        }
    }

    fun showMessage(iconRes: Int, text: String) {
        // Places the icon on the right side of the snackbar's text before the snackbar is shown.
        baseBinding.snackbar.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
        showSnackbar(text = text)
    }

    // The primary account's active card; confirming a chosen card (or tapping its row) opens its details.
    private fun showCardsDialog() {
        // Holds at most one card, the primary card once it has loaded. An empty list shows the
        // no-accounts view.
        val cards = listOfNotNull(viewModel.primaryCardLiveData.value)
        // These Ref holders let listeners created below read the chosen card and the dialog, which
        // is created last.
        val card = Ref.ObjectRef<BankCardDto?>()
        val dialog = Ref.ObjectRef<AlertDialog?>()
        val dialogBinding = DialogCardListBinding.inflate(layoutInflater)
        val adapter = CardSelectionAdapter()
        dialogBinding.txtCardListTitle.text = getString(R.string.home_my_cards)
        dialogBinding.llNoAccounts.setVisible(cards.isEmpty())
        adapter.setCards(cards)
        adapter.setRadioItemCardListener { card.element = it }
        // Tapping a row both selects its card and opens it at once, while the radio button only
        // selects.
        adapter.onItemClick = { card.element = it; OpenCardDetailsOnClickTwo(card, dialog, this).onClick(null) }
        dialogBinding.rcActiveCardsDialog.layoutManager = LinearLayoutManager(context)
        dialogBinding.rcActiveCardsDialog.adapter = adapter
        // Restores the previous search text. This happens before the change listener is attached.
        dialogBinding.edCardList.setText(cardSearchInput.value)
        dialogBinding.edCardList.onTextChange { query ->
            cardSearchInput.value = query
            // Matches by substring of the card number. For example, the query 6037 keeps any card
            // whose number contains 6037. A card with a null number drops out even when the query
            // is empty, because null == true is false.
            adapter.setCards(cards.filter { it.cardNumber?.contains(query) == true })
        }
        dialogBinding.imgSearchCancel.setOnClickListener { dialogBinding.edCardList.setText("") }
        dialogBinding.btnCardListConfirm.setOnClickListener(OpenCardDetailsOnClick(card, dialog, this))
        // The cast drops nullability. The holder is filled before the dialog is shown, so it is
        // set before any cancel tap can happen.
        @Suppress("UNCHECKED_CAST")
        dialogBinding.btnCardListCancel.setOnClickListener { DismissDialogClearInputAction(dialog as Ref.ObjectRef<AlertDialog>, this)() }
        // Created only after every listener is wired, then stored in the holder those listeners
        // read.
        dialog.element = AlertDialog.Builder(requireContext(), R.style.full_screen_dialog_with_dim_list)
            .setView(dialogBinding.root).create()
        dialog.element?.show()
    }

    // A dormant account on the home: reactivating it starts the reactivation screens (the review's
    // reasons when the last request was rejected, else the code's check).
    private fun showReactivateDialog() {
        // A repeated request while the dialog is up returns here.
        if (reactivateDialog?.isShowing == true) return
        val dialog = Ref.ObjectRef<AlertDialog?>()
        val root = DialogOptionalBinding.inflate(layoutInflater)
        root.txtOptionalDialogTitle.text = getString(R.string.dormant_account)
        root.txtOptionalDialogMessage.text = getString(R.string.first_state_title_thirteenth_second)
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.setVisible(true)
        root.btnOptionalDialogConfirm.text = getString(R.string.home_reactivate_account)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary1))
        root.btnOptionalDialogCancel.text = getString(R.string.cancel_txt)
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog.element!!.dismiss()
            // The current value is remembered because LiveData hands an observer its latest value
            // at once. The check below skips that value and reacts only to the new result.
            val before = viewModel.reactivateLiveData.value
            viewModel.reactivateLiveData.observe(viewLifecycleOwner) { result: CreateProtectedResultDto ->
                if (result !== before) {
                    // One new result is enough, so the observer is removed before navigating.
                    viewModel.reactivateLiveData.removeObservers(viewLifecycleOwner)
                    // The code's check verifies the code sent here (the review's reasons send theirs from their button).
                    if (result.reviewComments.isNullOrEmpty()) viewModel.sendOtp()
                    // Null or empty review comments lead to the code check. Anything else leads to
                    // the rejection reasons.
                    findNavController().navigate(
                        if (result.reviewComments.isNullOrEmpty()) R.id.dormantAccountVerifyOtp
                        else R.id.dormantAccountReasonsRejectFragment
                    )
                }
            }
            // The request is sent only after the observer is in place.
            viewModel.reactivateAccount(true)
        }
        root.btnOptionalDialogCancel.setOnDebouncedClickListener { DismissDialogAndRefresh(dialog, this)() }
        // Not cancellable, so only the dialog's two buttons can close it.
        dialog.element = AlertDialog.Builder(requireContext(), R.style.full_screen_dialog_with_dim)
            .setView(root.root).setCancelable(false).create()
        // Stored for the showing check at the top of this method.
        reactivateDialog = dialog.element
        dialog.element?.show()
    }

    private fun verifyTransactionPin(check: Boolean, next: () -> Unit) {
        // When check is false, or the view model reports an empty token, next runs directly with
        // no PIN lookup.
        if (!check || viewModel.isTokenEmpty()) return next()
        // Earlier observers are cleared so that repeated calls do not stack them.
        viewModel.transactionPinLiveData.removeObservers(viewLifecycleOwner)
        viewModel.requestToken()
        // An existing PIN removes the observer and continues. Otherwise the PIN dialog shows and
        // the observer stays for the next value.
        viewModel.transactionPinLiveData.observe(viewLifecycleOwner) {
            viewModel.transactionPinExist = it.exist
            if (it.exist) {
                viewModel.transactionPinLiveData.removeObservers(viewLifecycleOwner)
                next()
            } else showTransactionPinDialog()
        }
    }

    private fun checkSignature(check: Boolean, next: () -> Unit) {
        if (!check) return next()
        viewModel.digitalSignatureLiveData.removeObservers(viewLifecycleOwner)
        viewModel.digitalSignatureLiveData.observe(viewLifecycleOwner) {
            // Only the first value is used. The observer removes itself, so later changes never
            // rerun next.
            viewModel.digitalSignatureLiveData.removeObservers(viewLifecycleOwner)
            val (status, model) = DigitalSignatureVerifier.resolveStatus(requireContext(), it)
            // Only ISSUED lets the action go on. Any other status shows the required-signature
            // dialog with the model's description.
            if (status == UserDigitalSignatureRequestStatus.ISSUED) next() else {
                // lateinit, so the confirm lambda can dismiss the very dialog it is passed to.
                lateinit var dialog: AlertDialog
                dialog = createOptionalDialog(
                    requireActivity(), getString(R.string.digital_signature_required), model.description,
                    getString(R.string.digital_signature_required), getString(R.string.cancel_txt),
                    { dialog.dismiss(); navigator.openDigitalSignature("") }, {}
                )
                dialog.show()
            }
        }
    }

    /** The banner item's own click and its button (HomeBannerAction). */
    object BannerListener {
        @JvmStatic
        fun onBannerClick(item: BannerItem, fragment: HomeFragment): Any =
            BannerActionHandler(fragment).onBannerClick(-1, item)

        /**
         * Without a button link the click does nothing and returns Unit. The primary account's
         * number, if loaded, goes along with the link.
         */
        @JvmStatic
        fun onBannerActionClick(item: BannerItem, fragment: HomeFragment): Any =
            item.buttonActionLink?.let { openBannerLink(fragment, it, fragment.viewModel.primaryAccountLiveData().value?.accountNo) } ?: Unit
    }

    /**
     * Static entry points that reach the fragment's view model, search input and private helpers
     * such as verifyTransactionPin.
     */
    companion object {
        @JvmStatic
        fun homeViewModel(fragment: HomeFragment): HomeViewModel = fragment.viewModel

        @JvmStatic
        fun inputViewModel(fragment: HomeFragment): MutableLiveData<String> = fragment.cardSearchInput

        @JvmStatic
        fun onHomeLayoutChanged(fragment: HomeFragment) {
            // Hides the progress only once sections exist, so a layout pass before data arrives
            // keeps it showing.
            if (fragment.homeAdapter.itemCount > 0) fragment.accountProgress.hide()
        }

        // The banner's info page (its image, title, description and button).
        @JvmStatic
        fun openInfoPage(fragment: HomeFragment, item: BannerItem) {
            fragment.findNavController().navigate(HomeNavDirections.toBannerDetails(item))
        }

        @JvmStatic
        fun verifyTransactionPin(fragment: HomeFragment, check: Boolean, next: () -> Unit) =
            fragment.verifyTransactionPin(check, next)

        @JvmStatic
        fun checkSignature(fragment: HomeFragment, check: Boolean, next: () -> Unit) =
            fragment.checkSignature(check, next)

        // A banner's link goes through the home's routing, as its service items do.
        @JvmStatic
        fun openBannerLink(fragment: HomeFragment, link: String, accountNo: String?) =
            fragment.handleServiceItem(
                ServiceItem(link, null, null, null, null, true, null, null, accountNumber = accountNo),
                fragment.bankViewModel
            )

        // Refreshes the accounts; a layout that lists the advocacy popup then opens advocacy.
        @JvmStatic
        fun refreshHome(fragment: HomeFragment, openAdvocacyAction: () -> Unit) {
            fragment.refreshHome()
            // Checked right after the refresh is started, against whatever layout is loaded at
            // that moment.
            if (fragment.viewModel.homeLayoutLiveData.value?.optionalHomePageServices
                    ?.contains(OptionalHomePageServices.ADVOCACY_POPUP) == true
            ) openAdvocacyAction()
        }
    }
}
