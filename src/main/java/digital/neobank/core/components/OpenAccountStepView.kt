/*
 * Drives a single open-account progress card: it inflates the step layout into itself, then shows,
 * hides, relabels and restyles its labels, icons, dividers and edit buttons to match the current
 * main step and sub-step. updateStepVisibility is the main entry point. It first picks the header
 * views from mainStep, returning early for the confirm stage, and otherwise sets up the sub-step
 * views from step. All state lives in the bound views, so each call builds on what earlier calls
 * left. Because updateStepVisibility and setEditable both set edit-button visibility, whichever
 * runs last decides it.
 */
package digital.neobank.core.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import digital.neobank.R
import digital.neobank.databinding.OpenAccountStepLayoutBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.features.openAccount.IdentificationInfoStepType
import digital.neobank.features.openAccount.MainStep
import digital.neobank.features.openAccount.OpenAccountStep

class OpenAccountStepView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var binding: OpenAccountStepLayoutBinding

    init {
        // Passing true for attachToRoot adds the inflated views as children of this FrameLayout,
        // and every other method reaches them through this binding.
        binding = OpenAccountStepLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        LayoutInflater.from(context).inflate(R.layout.open_account_step_layout, this, false)

        attrs?.let { set ->
            val ta = context.obtainStyledAttributes(set, R.styleable.OpenAccountStepView)
            ta.recycle()
        }
    }

    /**
     * Restyles the confirm area with highlight colours, a confirmed end icon and the waiting text,
     * and removes the description's compound drawables.
     */
    fun updateOpenAccountRequest(showWaitingMessage: Boolean) {
        binding.tvOpenAccountRequest.text = context.getString(R.string.requestOpenAccountText)

        binding.confirmDescriptionContainer.setBackgroundResource(R.drawable.confirm_description_background)

        binding.divider3.setBackgroundColor(ContextCompat.getColor(context, R.color.colorHighlight))
        binding.tvOpenAccountConfirm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.confirmed_end_icon, 0)

        binding.tvOpenAccountConfirm.text = context.getString(R.string.confirmText)
        binding.tvOpenAccountConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorHighlight))

        binding.tvConfirmDescription.text = context.getString(R.string.waitingText)
        binding.tvConfirmDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // This method only ever hides the waiting alert: passing true leaves it in whatever state
        // it already had.
        if (!showWaitingMessage)
            binding.waitingAlert.setVisible(false)
    }

    fun updateStepVisibility(
        mainStep: Int,
        step: Int?,
        canEditStepData: Boolean,
        hasCompleteInfoItem: Boolean? = null,
        identificationInfoStepType: IdentificationInfoStepType? = null
    ) {

        // Each branch compares against the Int carried by a MainStep entry. A mainStep that
        // matches none of them leaves the header views untouched and goes straight on to the
        // sub-step handling.
        if (mainStep == MainStep.REGISTER.mainStep) {
            binding.tvRegister.setVisibleOrGone(true)
            binding.tvOpenAccountRequest.setVisibleOrGone(false)
            binding.icon.setVisibleOrGone(false)
            binding.tvOpenAccountConfirm.setVisibleOrGone(false)
            binding.descriptionContainer.setVisible(false)
            binding.confirmDescriptionContainer.setVisible(false)
            binding.divider3.setVisible(false)
        } else if (mainStep == MainStep.OPEN_ACCOUNT.mainStep) {
            binding.tvRegister.setVisibleOrGone(false)
            binding.tvOpenAccountRequest.setVisibleOrGone(true)
            binding.icon.setVisibleOrGone(true)
            binding.tvOpenAccountConfirm.setVisibleOrGone(false)
            binding.descriptionContainer.setVisible(true)
            binding.confirmDescriptionContainer.setVisible(false)
            binding.divider3.setVisible(false)
        } else if (mainStep == MainStep.CONFIRM.mainStep) {
            binding.tvRegister.setVisibleOrGone(false)
            binding.tvOpenAccountRequest.setVisibleOrGone(false)
            binding.icon.setVisibleOrGone(false)

            // The request label and icon receive confirm-stage content while they are hidden, and
            // nothing else in this method sets them back.
            binding.tvOpenAccountRequest.text = context.getString(R.string.confirmDescriptionText)
            binding.icon.setImageResource(R.drawable.confirm_step_icon)

            binding.tvOpenAccountConfirm.setVisibleOrGone(true)
            binding.descriptionContainer.setVisible(false)
            binding.tvOpenAccountConfirm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.confirm_step_end_icon, 0)
            binding.divider2.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDivider))

            binding.confirmDescriptionContainer.setVisible(true)
            binding.divider3.setVisible(true)

            binding.waitingAlert.setVisible(false)
            // Returning here means step, canEditStepData, hasCompleteInfoItem and
            // identificationInfoStepType are all ignored for the confirm stage.
            return
        }

        // A step that matches no branch, including null, leaves every sub-step view as the
        // previous call left it.
        if (step == OpenAccountStep.ADDITIONAL_INFO.openAccountStep) {
            binding.tvCompleteInfo.setVisibleOrGone(true)
            binding.tvCompleteInfoDesc.setVisibleOrGone(true)
            binding.tvUploadInfo.setVisibleOrGone(false)
            binding.tvSelectInfo.setVisibleOrGone(false)

            binding.tvUploadOtherDocumentDesc.setVisibleOrGone(false)
            binding.editButtonOtherDocument.setVisible(false)
            binding.tvUploadOtherDocument.setVisibleOrGone(false)
            // This call comes after the gone-call on the same view, so canEditStepData decides the
            // label's final visibility.
            binding.tvUploadOtherDocument.setVisible(canEditStepData)
            binding.tvUploadOtherDocumentDesc.setVisible(false)


            binding.tvUploadInfoDesc1.setVisible(false)
            binding.tvUploadInfoDesc2.setVisible(false)
            binding.waitingAlert.setVisible(false)
        } else if (step == OpenAccountStep.UPLOAD_INFO.openAccountStep) {
            binding.tvCompleteInfo.setVisibleOrGone(false)
            binding.tvCompleteInfoDesc.setVisibleOrGone(false)
            binding.tvUploadInfo.setVisibleOrGone(true)
            binding.tvSelectInfo.setVisibleOrGone(false)
            binding.tvUploadInfoDesc1.setVisible(true)

            // Only an exact true counts as complete. With true and a null
            // identificationInfoStepType the label becomes empty, while false or null shows
            // uploadInfoEmptyText.
            binding.tvUploadInfoDesc1.text = if (hasCompleteInfoItem == true) identificationInfoStepType?.getText(context) ?: "" else context.getString(R.string.uploadInfoEmptyText)
            // The second description is shown only when hasCompleteInfoItem is true, but its text
            // is filled in either way.
            binding.tvUploadInfoDesc2.setVisible(hasCompleteInfoItem == true)
            binding.tvUploadInfoDesc2.text = identificationInfoStepType?.getInfoSubDesc(context) ?: ""

            binding.editButtonCompleteInfo.setVisible(true)

            binding.tvCompleteInfoDesc.setVisible(false)
            binding.waitingAlert.setVisible(false)

            binding.tvUploadOtherDocumentDesc.setVisibleOrGone(false)
            binding.editButtonOtherDocument.setVisible(false)
            binding.tvUploadOtherDocument.setVisibleOrGone(false)
            binding.tvUploadOtherDocument.setVisible(canEditStepData)
            binding.tvUploadOtherDocumentDesc.setVisible(false)
        } else if (step == OpenAccountStep.SELECT_CARD.openAccountStep) {
            binding.tvCompleteInfo.setVisibleOrGone(false)
            binding.tvCompleteInfoDesc.setVisibleOrGone(false)
            binding.tvUploadInfo.setVisibleOrGone(false)
            binding.tvSelectInfo.setVisibleOrGone(true)
            binding.tvUploadInfoDesc1.setVisible(false)
            binding.tvUploadInfoDesc2.setVisible(false)
            binding.tvCompleteInfoDesc.setVisible(false)
            binding.editButtonCompleteInfo.setVisible(true)
            // The upload edit button copies the current visibility of uploadDocumentGroup. If that
            // group is INVISIBLE or GONE, the button is hidden.
            binding.editButtonUploadInfo.setVisible(binding.uploadDocumentGroup.visibility == View.VISIBLE)
            binding.waitingAlert.setVisible(false)
            binding.tvUploadOtherDocumentDesc.setVisible(false)
            binding.tvUploadOtherDocumentDesc.setVisibleOrGone(false)
            // In the card-selection step, the other-document edit button and its label follow
            // canEditStepData, while the description stays hidden.
            binding.editButtonOtherDocument.setVisible(canEditStepData)

            binding.tvUploadOtherDocument.setVisibleOrGone(false)
            binding.tvUploadOtherDocument.setVisible(canEditStepData)
        } else if (step == OpenAccountStep.EXTRA_DOCUMENT.openAccountStep) {
            binding.tvCompleteInfo.setVisibleOrGone(false)
            binding.tvCompleteInfoDesc.setVisibleOrGone(false)
            binding.tvUploadInfo.setVisibleOrGone(false)
            binding.tvSelectInfo.setVisibleOrGone(false)
            binding.tvUploadInfoDesc1.setVisible(false)
            binding.tvUploadInfoDesc2.setVisible(false)
            // Like the card-selection branch, this one reads uploadDocumentGroup's visibility at
            // call time rather than taking it from a parameter.
            binding.editButtonUploadInfo.setVisible(binding.uploadDocumentGroup.visibility == View.VISIBLE)

            binding.editButtonCompleteInfo.setVisible(true)

            binding.tvCompleteInfoDesc.setVisible(false)
            binding.waitingAlert.setVisible(false)

            // In the extra-document step, the other-document label and description follow
            // canEditStepData, and that step's own edit button is always hidden.
            binding.tvUploadOtherDocumentDesc.setVisibleOrGone(true)
            binding.tvUploadOtherDocumentDesc.setVisible(canEditStepData)
            binding.editButtonOtherDocument.setVisible(false)
            binding.tvUploadOtherDocument.setVisibleOrGone(true)
            binding.tvUploadOtherDocument.setVisible(canEditStepData)
        }
    }

    /**
     * Each setter replaces any listener already on its button and forwards the clicked button as
     * the view argument.
     */
    fun setOnClickEditCompleteInfo(onClick: OnClickListener) {
        binding.editButtonCompleteInfo.setOnClickListener { v -> onClick.onClick(v) }
    }

    fun setOnClickEditUploadInfo(onClick: OnClickListener) {
        binding.editButtonUploadInfo.setOnClickListener { v -> onClick.onClick(v) }
    }

    fun setOnClickEditOtherDocument(onClick: OnClickListener) {
        binding.editButtonOtherDocument.setOnClickListener { v -> onClick.onClick(v) }
    }

    fun setOnClickEditSelectCard(onClick: OnClickListener) {
        binding.editButtonSelectCard.setOnClickListener { v -> onClick.onClick(v) }
    }

    // A rejected request's steps can't be edited: its edit buttons are hidden.
    fun setEditable(editable: Boolean) {
        // A later updateStepVisibility call shows editButtonCompleteInfo again for the upload,
        // card-selection and extra-document steps. editButtonSelectCard is set only in this
        // method.
        binding.editButtonCompleteInfo.setVisible(editable)
        binding.editButtonUploadInfo.setVisible(editable)
        binding.editButtonOtherDocument.setVisible(editable)
        binding.editButtonSelectCard.setVisible(editable)
    }


}
