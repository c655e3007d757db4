/*
 * A custom row view that inflates its item layout into itself and fills the title, subtitle,
 * action and cancellation texts and the icon from XML attributes when it is built. Afterwards,
 * callers restyle it through setStatus, which swaps text colours, circle and stroke backgrounds by
 * status. Only the FOCUS status also shows or hides the action and cancellation parts, based on
 * the text those views hold at that moment. So any text set in code must be in place before
 * setStatus(FOCUS) is called.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import digital.neobank.databinding.ItemFollowAccountWithActionBinding
import digital.neobank.R
import digital.neobank.core.extentions.setVisible

class CustomItemRowFollowAccountWithAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true makes the layout's views children of this ConstraintLayout.
     * Because this property initializer runs before the init block, init can already write into
     * the bound views.
     */
    var binding = ItemFollowAccountWithActionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )


    @Keep
    enum class Status { ACTIVE, INACTIVE, FOCUS }

    init {
        // A view created in code with no attributes skips all of this and keeps the texts and icon
        // from the inflated layout.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.follow_account_attrs)


            // The numbers are positions within the follow_account_attrs styleable array. Each text
            // is replaced only when its attribute is present, so an omitted attribute keeps the
            // layout's text.
            if (typedArray.hasValue(4)) {
                typedArray.getString(4).let {
                    binding.tvItemFollowAccountTitle.apply {
                        text = it
                    }
                }
            }

            if (typedArray.hasValue(1)) {
                typedArray.getString(1).let {
                    binding.tvItemFollowAccountCancelationAction.apply {
                        text = it
                    }
                }
            }

            if (typedArray.hasValue(2)) {
                typedArray.getString(2).let {
                    binding.tvItemFollowAccountSubtitle.apply {
                        text = it
                    }
                }

            }

            if (typedArray.hasValue(0)) {
                typedArray.getString(0).let {
                    binding.tvItemFollowAccountAction.apply {
                        text = it
                    }
                }
            }

            // getDrawable returns null when the attribute is unset, so the null check keeps the
            // layout's own icon in that case.
            val image = typedArray.getDrawable(3)

            if (image != null) {
                binding.imgItemFollowAccountIcon.apply {
                    setImageDrawable(image)
                }
            }


            val a = context.obtainStyledAttributes(
                attrs, R.styleable.arrow_button_text, 0, 0
            )

            // The second TypedArray is obtained and recycled without reading any value; the first
            // array from the follow_account_attrs lookup is recycled after its values are read.
            a.recycle()
            typedArray.recycle()
        }
    }

    /**
     * Each branch sets only some properties, and anything a branch skips keeps the value from the
     * previous call. For example, INACTIVE does not touch the stroke background, the cancellation
     * text colour or any visibility.
     */
    fun setStatus(status: Status) {
        when (status) {
            Status.ACTIVE -> {
                binding.tvItemFollowAccountTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
                binding.tvItemFollowAccountSubtitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
                binding.vItemFollowAccountCircle.apply {
                    background =
                        ContextCompat.getDrawable(context, R.drawable.bg_circle_accent_dark_with_shadow)
                }
                binding.vItemFollowAccountStroke.setBackgroundResource(R.drawable.bg_stroke_white)
            }

            Status.INACTIVE -> {
                binding.tvItemFollowAccountTitle.setTextColor(ContextCompat.getColor(context, R.color.textNormalColor))
                binding.tvItemFollowAccountSubtitle.setTextColor(ContextCompat.getColor(context, R.color.textNormalColor))
                binding.vItemFollowAccountCircle.apply {
                    background =
                        ContextCompat.getDrawable(context, R.drawable.bg_circle_grey_with_shadow)
                }
            }

            // Visibility here depends on the current texts. If the action text is empty and the
            // cancellation text is "Cancel", the action view, its image and
            // separatorItemFollowAccounts get false. The cancellation view, its image, its
            // background and seperateItemFollowAccounts get true.
            Status.FOCUS -> {
                binding.tvItemFollowAccountTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                binding.tvItemFollowAccountCancelationAction.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                binding.vItemFollowAccountCircle.apply {
                    background =
                        ContextCompat.getDrawable(context, R.drawable.bg_circle_primary_with_shadow)
                }
                binding.vItemFollowAccountStroke.setBackgroundResource(R.drawable.bg_stroke_primary)

                // Each separator follows a different text: this one the action text, the next one
                // the cancellation text.
                binding.separatorItemFollowAccounts.setVisible(binding.tvItemFollowAccountAction.text.isNotEmpty())
                binding.seperateItemFollowAccounts.setVisible(binding.tvItemFollowAccountCancelationAction.text.isNotEmpty())
                binding.tvItemFollowAccountCancelationAction.setVisible(binding.tvItemFollowAccountCancelationAction.text.isNotEmpty())
                binding.vCancelationBtnBackground.setVisible(binding.tvItemFollowAccountCancelationAction.text.isNotEmpty())
                binding.tvItemFollowAccountAction.setVisible(binding.tvItemFollowAccountAction.text.isNotEmpty())
                binding.tvItemFollowAccountSubtitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
                binding.imgItemFollowAccountAction.setVisible(binding.tvItemFollowAccountAction.text.isNotEmpty())
                binding.imgItemFollowAccountCancelationAction.setVisible(binding.tvItemFollowAccountCancelationAction.text.isNotEmpty())
            }
        }
    }

}
