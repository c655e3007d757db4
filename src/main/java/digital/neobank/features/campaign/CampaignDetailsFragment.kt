/*
 * Shows one top-up campaign. onViewCreated reads the view model's campaignDetails and, only when
 * it is a GetTopUpWinCampaignDetailsResponse, fills the texts, prize list and banner, and restyles
 * the card once the lottery date has passed. Tapping the card calls navigateOnLotteryState, which
 * navigates to the plain campaign screen when a lottery result exists and otherwise opens
 * showLotteryDialog. Banner loading drives the loading view through the companion
 * setLoadingVisible, and the right toolbar icon pops the back stack.
 */
package digital.neobank.features.campaign

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieInfoBinding
import digital.neobank.databinding.ScrollLoadingBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class CampaignDetailsFragment : BaseFragment<CampaignViewModel,ScrollLoadingBinding>() {
    val campaignAdapter: CampaignPrizeAdapter? = CampaignPrizeAdapter()

    private val menuResId: Int = 0

    override fun getLeftIconRes(): Int {
        return menuResId
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding() = ScrollLoadingBinding.inflate(layoutInflater)

    companion object {
        // Called from the banner loader's callback with its loading state. The loading view's text
        // is hidden on every call, whether the view is being shown or hidden.
        fun setLoadingVisible(fragment: CampaignDetailsFragment, isVisible: Boolean) {
            fragment.binding.loadingView.setVisible(isVisible)
            fragment.binding.loadingView.hideText()
        }
    }

    private fun navigateOnLotteryState(campaign: GetTopUpWinCampaignDetailsResponse) {
        // Acts only after the lottery date has passed: with a result it navigates, and without one
        // it shows the dialog. Before that date a tap does nothing. The !! holds because the ==
        // true check can only pass when details is non-null.
        if (campaign.details?.hasLotteryDatePassed == true && campaign.details!!.lotteryResult != null) {
            val action =
                findNavController()

            action.navigateSafely(CampaignPlainDirections.buildDirections())

        } else  if (campaign.details?.hasLotteryDatePassed == true && campaign.details!!.lotteryResult == null){
            showLotteryDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.campaignDetailsTitle), Gravity.RIGHT)
        val html =
            getString(R.string.campaignMoreInfoText)
        // Wraps a fixed phrase of the localized text in a colored font tag. If the string lacks
        // that exact phrase, the text is shown without the color.
        binding.actionText.text =
            Html.fromHtml(html.replace("کلیک کنید.","<font color='#FF8C22'>کلیک کنید.</font>"))
        binding.recyclerView.adapter = campaignAdapter

        val gsm = viewModel.campaignDetails.value as CampaignBaseDetails?
        val campaign = viewModel.campaignDetails.value
        // Any other type, or a null value, leaves the bound views with their layout defaults, and
        // the card gets no click listener.
        if (campaign is GetTopUpWinCampaignDetailsResponse) {
            campaign?.let {
                binding.subtitleText.text = it.details?.descriptionTitle
                binding.bodyText.text = it.details?.description
                binding.footerText.text = it.details?.lotteryDate
                binding.detailText.text = it.startDate
                binding.amountText.text = it.endDate
                // Once the lottery date has passed, the card hides the date, price, detail and
                // amount texts, shows the two images and changes the status text.
                if (campaign.details?.hasLotteryDatePassed == true) {
                    binding.containerLayout.setBackgroundColor(resources.getColor(R.color.lotteryPassedColor))
                    binding.cardView.setStrokeColor(resources.getColor(R.color.lotteryPassedColor))
                    binding.statusText.text = getString(R.string.lotteryDatePassedTitle)
                    binding.footerText.setVisible(false)
                    binding.priceText.visibility = View.GONE
                    binding.dateText.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE
                    binding.iconImageView.visibility = View.VISIBLE
                    binding.amountText.visibility = View.GONE
                }
                // Sets the toolbar title again from the campaign name, replacing the generic title
                // set at the start of this method.
                setToolbar(it.name ?: getString(R.string.campaignDetailsTitle),Gravity.RIGHT)
                binding.hintText.text = it.details?.gainLotteryChanceFullGuideTitle
                binding.noteText.text = it.details?.gainLotteryChanceFullGuide

                // The loading callback toggles the loading overlay: true while the image is
                // fetched and false once it is done. Glide's DiskCacheStrategy.ALL keeps both the
                // original and the transformed image on disk.
                binding.shapeImageView.loadUrlImage(
                    requireContext(),
                    it.details?.bannerUrl ?: "",
                    resources.getDimension(R.dimen.campaignBannerDimen).toInt(),
                    { isLoading -> setLoadingVisible(this, isLoading) },
                    DiskCacheStrategy.ALL
                )

                it.details?.campaignPrizeDetails?.let {
                    campaignAdapter?.submitList(it)
                }


                binding.cardView.setOnDebouncedClickListener {
                    // Here it is the campaign from the enclosing let, because the listener lambda
                    // takes no parameter. The click therefore uses the details captured when the
                    // view was bound.
                    navigateOnLotteryState(it)
                }
            }
        }

        binding.actionText.setOnDebouncedClickListener {
            activity?.openLink(getString(R.string.campaignMoreInfoLink))
        }

        handleBackPressIfRoot()
    }

    private fun showLotteryDialog(){

        // Declared before the builder so both click listeners can capture it. create assigns it
        // before show, so it is already set when a listener runs.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()

        val textVisibility = R.drawable.lottery_dialog_image
        val subtitle = getString(R.string.lotteryDialogConfirm)
        val title = hostActivity.getString(R.string.lotteryDialogCancel)

        val dialogColor = R.color.dialogConfirmTextColor

        val network = getString(R.string.lotteryDatePassedTitle)
        val description = getString(R.string.lotteryDialogMessage)

        val builder = AlertDialog.Builder(
            hostActivity,
            R.style.dialogTheme
        )
        val dialogBinding = LottieInfoBinding.inflate(LayoutInflater.from(hostActivity))

        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = network
        dialogBinding.subtitleText.setTypeface(dialogBinding.subtitleText.typeface, Typeface.BOLD)
        dialogBinding.subtitleText.setTextColor(
            ContextCompat.getColor(hostActivity, dialogColor)
        )

        // The icon view is made visible only for a non-zero drawable id.
        if (textVisibility != 0) {
            dialogBinding.iconImage.setImageResource(textVisibility)
            dialogBinding.iconImage.setVisible(true)
        }

        dialogBinding.subtitleText.text = subtitle
        dialogBinding.titleText.text = title


        // The bold, colored subtitle opens the lottery link and then closes the dialog, while the
        // title only closes it.
        dialogBinding.subtitleText.setOnDebouncedClickListener {
            activity?.openLink(getString(R.string.lotteryDialogLink))
            dialog!!.dismiss()
        }

        dialogBinding.titleText.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        dialogBinding.captionText.text = description
        // The dialog cannot be cancelled, so back presses and outside taps leave it open, and only
        // the two text listeners dismiss it.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }


    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

}
