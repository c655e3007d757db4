/*
 * Shows contact options loaded through the view model in a list, and acts on a tapped item
 * according to its action. CALL dials the item's text, SMS sends a message to it, and LINK opens
 * an email-app chooser. The left info icon opens a non-cancelable dialog, and confirming it closes
 * the screen.
 */
package digital.neobank.features.profile

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentContactUsBinding
import digital.neobank.R
import digital.neobank.core.extentions.dialNumber
import digital.neobank.core.extentions.sendSms
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

class ProfileContactUsFragment : BaseFragment<ProfileViewModel, FragmentContactUsBinding>() {

    override fun getLeftIconRes(): Int = R.drawable.ico_info

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_contact_us))

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = ServiceSectionAdapter()
        binding.recyclerView.adapter = adapter
        // The fetch is started before observing. A null layout is ignored, and each non-null
        // layout replaces the adapter's sections.
        viewModel.fetchContactUsLayout()
        viewModel.contactUsLayoutState
            .observe(viewLifecycleOwner) { layoutDto ->
                layoutDto?.let {
                    adapter.updateSections(layoutDto.sections)
                }
            }

        // Actions are matched by enum name, so a null action matches no branch and the tap does
        // nothing. A null text is passed on as an empty string.
        adapter.setOnItemClickListener { model ->
            if (model.action?.name  == CONTACT_US_ACTIONS.CALL.name) {
                activity?.let {
                    it.dialNumber(model.text ?: "")
                }
            } else if (model.action?.name == CONTACT_US_ACTIONS.SMS.name) {
                activity?.let {
                    it.sendSms(model.text ?: "")
                }
            } else if (model.action?.name  == CONTACT_US_ACTIONS.LINK.name)
                // The recipient is the fixed mailto address in the code, not the item's text. Any
                // exception thrown while starting the chooser is caught, and the tap then has no
                // visible effect.
                try {
                    val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
                    emailSelectorIntent.data = Uri.parse("mailto:support@contact.example")
                    activity?.startActivity(
                        Intent.createChooser(emailSelectorIntent, "Send Email")
                    )
                } catch (ex: Exception) {

                }
        }
    }

    /**
     * The base handling runs first, then the info dialog is built.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        var dialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.str_information_title)
        val msg = getString(R.string.str_contact_us_description)
        val confirmText = ctx.getString(R.string.str_got_it)
        val cancelText = ctx.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.setVisible(true)
        // The cancel button is hidden and its listener is empty, so confirm is the only way out of
        // the dialog.
        root.btnOptionalDialogCancel.setVisible(false)
        root.btnOptionalDialogConfirm.text = confirmText
        root.btnOptionalDialogCancel.text = cancelText
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The screen is popped first and the dialog dismissed after. The dialog variable is
            // set before show, so it is non-null when confirm is tapped.
            Navigation.findNavController(requireView()).popBackStack()
            dialog!!.dismiss()
        }
        root.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        root.txtOptionalDialogMessage.text = msg
        builder.setCancelable(false)
        builder.create().also { dialog = it }.show()
    }

    /**
     * When the fragment is detached, activity is null and the back tap does nothing.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentContactUsBinding {
        return FragmentContactUsBinding.inflate(layoutInflater)
    }
}
