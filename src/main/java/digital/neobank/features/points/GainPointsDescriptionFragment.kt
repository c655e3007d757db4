/*
 * Shows an image, a clickable title and a description for one kind of point, chosen by the type
 * navigation argument. onViewCreated reads the type. For "ORG" or "VAMINO" it sets the toolbar
 * title, the image and the description text. It also adds a debounced click on the title that
 * passes the matching link string to openLink on the activity.
 */
package digital.neobank.features.points

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ScrollImageTextBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.platform.BaseFragment
import org.koin.android.ext.android.getKoin

class GainPointsDescriptionFragment : BaseFragment<PointsViewModel, ScrollImageTextBinding>() {

    /**
     * Looked up from Koin only on first access, not when the fragment is created.
     */
    private val updateCheckViewModel: UpdateCheckViewModel by lazy {
        getKoin().get(UpdateCheckViewModel::class, null, null)
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return digital.neobank.R.drawable.ic_toolbar_right
    }

    override fun inflateBinding(): ScrollImageTextBinding {
        return ScrollImageTextBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments were passed; the whole setup below is then skipped and the views
        // keep their inflated defaults.
        val type = arguments?.let {
            GainPointsDescriptionFragmentArgs.fromBundle(it).type
        }
        if (type != null) {
            // There is no else branch: any other string, such as "org" in lower case, also leaves
            // the views untouched. The accepted values must match those GainPointListFragment puts
            // in the bundle.
            when (type) {
                "ORG" -> {
                    setToolbar(getString(digital.neobank.R.string.org_point_title), Gravity.RIGHT, digital.neobank.R.color.toolbar_color)
                    binding.imageView.setImageResource(digital.neobank.R.drawable.ic_org_point)

                    binding.descriptionTextView.text = getString(digital.neobank.R.string.org_point_description)

                    // Only the title text view gets a click listener; activity?.let drops the tap
                    // if the fragment is no longer attached when the debounced listener fires.
                    binding.titleTextView.apply {
                        setOnDebouncedClickListener {
                            activity?.let {
                                it.openLink(getString(digital.neobank.R.string.org_point_link))
                            }
                        }
                    }
                }
                "VAMINO" -> {
                    // Same steps as the ORG branch, using the average balance title, image,
                    // description and link resources.
                    setToolbar(getString(digital.neobank.R.string.avg_balance_point_title), Gravity.RIGHT, digital.neobank.R.color.toolbar_color)
                    binding.imageView.setImageResource(digital.neobank.R.drawable.ic_avg_balance_point)

                    binding.descriptionTextView.text = getString(digital.neobank.R.string.avg_balance_point_description)

                    binding.titleTextView.apply {
                        setOnDebouncedClickListener {
                            activity?.let {
                                it.openLink(getString(digital.neobank.R.string.avg_balance_point_link))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadData() {
        updateCheckViewModel.checkVersion()
        updateCheckViewModel.checkVersion.observe(viewLifecycleOwner) { checkVersionDto ->
            updateCheckViewModel.openUpdateLink(checkVersionDto!!)
        }
    }

    /**
     * Goes back through the hosting activity without calling the base handleRightClick.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun showOptionalDialog() {
        activity?.let {
            var dialog: AlertDialog? = null
            val title: String = getString(digital.neobank.R.string.points_dialog_title)
            val message: String = getString(digital.neobank.R.string.points_dialog_message)
            val image = digital.neobank.R.drawable.ic_points_dialog
            val okText: String = getString(digital.neobank.R.string.points_dialog_confirm)
            val close: String = getString(digital.neobank.R.string.cancel)
            val messageColor = digital.neobank.R.color.points_dialog_confirm_text

            val builder = AlertDialog.Builder(it, digital.neobank.R.style.OptionalDialogTheme)
            val itemRowBinding = OptionalDialogBinding.inflate(it.layoutInflater)
            builder.setView(itemRowBinding.root)

            itemRowBinding.tvOptionalDialogTitle.text = title
            itemRowBinding.btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(it, messageColor))
            }

            itemRowBinding.apply {
                if (image != 0) {
                    imgOptionalDialog.setImageResource(image)
                    imgOptionalDialog.setVisible(true)
                }
                btnOptionalDialogCancel.setVisible(false)

                btnOptionalDialogConfirm.text = okText
                btnOptionalDialogCancel.text = close

                btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                    loadData()
                }
                btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }

                tvOptionalDialogMessage.text = message
            }
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog
            createdDialog.show()
        }
    }

}
