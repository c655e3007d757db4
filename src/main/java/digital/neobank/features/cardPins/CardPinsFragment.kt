/*
 * Shows a two-tab screen about the card PINs for one bank card, with the card passed in as JSON
 * through the navigation arguments. When the fragment is created, the view model starts loading
 * banks. When the view is created, the card is decoded and handed to the view model, and the pager
 * is built. The pager uses CardPinPagerAdapter for its pages and TabLayoutMediator for the tab
 * titles, and it opens on the second tab. The left toolbar icon shows an information dialog that
 * can only be closed with its confirm button. Both the right icon and back press leave through
 * finishOrNavigateUp, which uses the finishActivity argument to choose between finishing the
 * activity and navigating up.
 */
package digital.neobank.features.cardPins

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.TabsPagerBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.platform.BaseFragment

class CardPinsFragment : BaseFragment<CardPinViewModel, TabsPagerBinding>() {
    private val navArgs by navArgs<CardPinsFragmentArgs>()
    /**
     * The order of the entries gives the titles for pager positions 0 and 1, which setTabTitle
     * looks up by index. The list is lazy because getString needs the fragment to be attached to a
     * context.
     */
    val tabTitles: List<String> by lazy {
        mutableListOf<String>().apply {
            add(getString(R.string.cardPinsFirstTab))
            add(getString(R.string.cardPinsSecondTab))
        }
    }

    override fun inflateBinding() = TabsPagerBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = R.drawable.toolbar_left_icon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it happens once per fragment instance and not again each time
        // the view is recreated.
        viewModel.loadBanks()
    }

    override fun handleLeftClick() {
        // Kept in a variable so the confirm button can dismiss the dialog it belongs to
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val iconRes = R.drawable.optional_dialog_icon
        val confirmText = getString(R.string.optionalDialogConfirm)
        val cancelText = hostActivity.getString(R.string.optionalDialogCancel)
        val confirmColorRes = R.color.optionalDialogConfirmText
        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = ""
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColorRes))
        // A resource id of 0 would mean no icon; here the id is a fixed drawable, so the image is
        // always shown.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, and together with setCancelable(false) this means the
        // confirm button is the only way to close the dialog.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // dialog is assigned before show(), so by the time the button can be clicked it refers to
        // the dialog that is showing.
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { }
        dialogBinding.tvOptionalDialogDescription.text =
            "\u0631\u0645\u0632 \u0627\u0648\u0644\n\u0627\u06cc\u0646 \u0631\u0645\u0632 \u062f\u0631 \u0647\u0646\u06af\u0627\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0641\u06cc\u0632\u06cc\u06a9\u06cc \u0627\u0632 \u06a9\u0627\u0631\u062a \u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u062e\u0648\u062f\u067e\u0631\u062f\u0627\u0632 \u0645\u062c\u0647\u0632 \u0628\u0647 \u0633\u064a\u0633\u062a\u0645 \u0634\u062a\u0627\u0628 \u0645\u0627\u0646\u0646\u062f \u0639\u0627\u0628\u0631 \u0628\u0627\u0646\u0643\u200c\u0647\u0627 (ATM) \u0648 \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u06a9\u0627\u0631\u062a\u200c\u062e\u0648\u0627\u0646 \u0636\u0631\u0631\u0648\u0631\u06cc \u0627\u0633\u062a.\n\n\u0631\u0645\u0632 \u062f\u0648\u0645\n\u0631\u0645\u0632 \u062f\u0648\u0645 \u0628\u0631\u0627\u064a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062e\u062f\u0645\u0627\u062a \u0627\u064a\u0646\u062a\u0631\u0646\u062a\u06cc \u0643\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0628\u0627\u0646\u06a9\u06cc \u0645\u0627\u0646\u0646\u062f \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u0627\u064a\u0646\u062a\u0631\u0646\u062a\u06cc \u0645\u06cc\u200c\u0628\u0627\u0634\u062f."
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cardPinsTitle), Gravity.RIGHT)
        // The card comes as a JSON string in the navigation arguments, and Gson turns it into a
        // BankCardDto.
        val cardDto = Gson().fromJson(navArgs.bankCardDto, BankCardDto::class.java)
        // Back press uses the same exit rule as the toolbar's right (back) icon, so both leave by finishing the
        // activity or navigating up.
        registerBackPressCallback { finishOrNavigateUp() }
        // The decoded card is stored as the view model's selected card; the dynamic PIN page
        // reacts to selectedCardLiveData on its own view model.
        viewModel.setSelectedCard(cardDto)
        hideExtraLabel()
        setupViewPager()
    }

    override fun handleRightClick() {
        finishOrNavigateUp()
    }

    private fun setupViewPager() {
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout
        val adapter = CardPinPagerAdapter(childFragmentManager, lifecycle)
        // The post is queued before the adapter is set, but it only runs after this method
        // returns, when the adapter is attached and page 1 exists.
        viewPager.post { showSecondPage(viewPager) }
        viewPager.adapter = adapter
        // TabLayoutMediator.attach requires the pager to already have an adapter, so this call
        // must come after the adapter is set.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> setTabTitle(tab, position) }.attach()
    }

    // Opens the second tab without a scroll animation
    private fun showSecondPage(viewPager: ViewPager2) {
        viewPager.setCurrentItem(1, false)
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // position comes from the mediator and is used to index tabTitles.
        tab.text = tabTitles[position]
    }

    /**
     * With finishActivity set, the whole host activity is closed, which suits a screen opened as
     * its own activity; otherwise only this destination is popped.
     */
    private fun finishOrNavigateUp() {
        if (navArgs.finishActivity) {
            activity?.finish()
        } else {
            findNavController().navigateUp()
        }
    }
}
