/*
 * A row with a title, an optional subtitle and subtitle icon, a main icon, a badge count and badge
 * view, and a slot where either a switch or a left icon shows. init applies XML attributes group
 * by group, each from its own styleable. The public setters change the same views afterward, so
 * XML sets only the starting state. setLeftIconVisibility decides which of the switch and the left
 * icon is shown. setChecked acts on the switch whether or not it is visible.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import digital.neobank.databinding.RegularWithArrowButtonBinding
import digital.neobank.core.extentions.applyTextTheme
import digital.neobank.R

class RegularWithArrowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; the setters below and any callers work through it.
     */
    var binding: RegularWithArrowButtonBinding

    init {
        // Each attribute group below is read from its own styleable and recycled, then a new array
        // is obtained and recycled after it.
        binding = RegularWithArrowButtonBinding.inflate(LayoutInflater.from(context) , this , true)

        attrs?.let {
            var typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonTitle)
            if (typedArray.hasValue(R.styleable.RegularWithArrowButtonTitle_title)) {
                val labelString = typedArray.getString(R.styleable.RegularWithArrowButtonTitle_title)
                binding.tvRegularArrowTitleText.text = labelString
            }
            typedArray.recycle()
            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonTitle, 0, 0)
            typedArray.recycle()

            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonSubtitle)
            // Visibility changes only when the attribute is present. A non-null string shows the
            // subtitle, and a value that resolves to null hides it. With no attribute, the
            // inflated visibility is kept.
            if (typedArray.hasValue(R.styleable.RegularWithArrowButtonSubtitle_subtitle)) {
                val labelString = typedArray.getString(R.styleable.RegularWithArrowButtonSubtitle_subtitle)
                if (labelString != null) {
                    binding.tvRegularArrowSubtitleText.text = labelString
                    binding.tvRegularArrowSubtitleText.visibility = View.VISIBLE
                } else
                    binding.tvRegularArrowSubtitleText.visibility = View.GONE
            }
            typedArray.recycle()
            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonSubtitle, 0, 0)
            typedArray.recycle()

            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonIcon)
            val iconDrawable = typedArray.getDrawable(R.styleable.RegularWithArrowButtonIcon_icon)
            // A missing main icon hides the icon view with GONE, so it takes no space in the row.
            if (iconDrawable != null) {
                binding.imgRegularArrowIcon.setImageDrawable(iconDrawable)
            } else {
                binding.imgRegularArrowIcon.visibility = View.GONE
            }

            typedArray.recycle()
            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonIcon, 0, 0)
            typedArray.recycle()

            // These three color arrays are read, then recycled below.
            val typedArrayTitleColor = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonTitleColor)
            val typedArraySubtitleColor = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonSubtitleColor)
            val typedArrayIconColor = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonIconColor)


            // Each color is applied only when its attribute is set, so any color left out keeps
            // the inflated one.
            if (typedArrayTitleColor.hasValue(R.styleable.RegularWithArrowButtonTitleColor_color)) {
                val color = typedArrayTitleColor.getColor(R.styleable.RegularWithArrowButtonTitleColor_color, 0)
                binding.tvRegularArrowTitleText.setTextColor(color)
            }
            if (typedArraySubtitleColor.hasValue(R.styleable.RegularWithArrowButtonSubtitleColor_color)) {
                val color = typedArraySubtitleColor.getColor(R.styleable.RegularWithArrowButtonSubtitleColor_color, 0)
                binding.tvRegularArrowSubtitleText.setTextColor(color)
            }
            if (typedArrayIconColor.hasValue(R.styleable.RegularWithArrowButtonIconColor_color)) {
                val color = typedArrayIconColor.getColor(R.styleable.RegularWithArrowButtonIconColor_color, 0)
                // setColorFilter(int) tints with SRC_ATOP, and the filter stays on the ImageView.
                // An image set on it later is tinted too.
                binding.imgRegularArrowIcon.setColorFilter(color)
            }

            typedArrayTitleColor.recycle()
            typedArraySubtitleColor.recycle()
            typedArrayIconColor.recycle()
            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonColors, 0, 0)
            typedArray.recycle()

            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonLeftIcon)
            val leftIconDrawable = typedArray.getDrawable(R.styleable.RegularWithArrowButtonLeftIcon_icon)
            // The left icon is only replaced here, never hidden; its visibility belongs to
            // setLeftIconVisibility.
            if (leftIconDrawable != null) {
                binding.imgRegularArrowLeftIcon.setImageDrawable(leftIconDrawable)
            }

            typedArray.recycle()
            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonSubtitleIcon)
            val subtitleIconDrawable = typedArray.getDrawable(R.styleable.RegularWithArrowButtonSubtitleIcon_icon)
            // Giving the attribute makes the subtitle icon visible. Without it, the view keeps its
            // inflated visibility until setSubtitleIconVisibility is called.
            if (subtitleIconDrawable != null) {
                binding.imgRegularArrowSubtitleIcon.setImageDrawable(subtitleIconDrawable)
                binding.imgRegularArrowSubtitleIcon.visibility = View.VISIBLE
            }

            typedArray.recycle()
            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularWithArrowButtonIcons, 0, 0)
            typedArray.recycle()
        }
    }

    fun applySubtitleTheme() {
        // Restyles the subtitle through the applyTextTheme extension, using this view's context.
        binding.tvRegularArrowSubtitleText.applyTextTheme( context)
    }

    fun setBadgeText(text: String){
        // Only the text is set; visibility is handled separately by setBadgeTextVisibility.
        binding.tvNotifCount.text = text
    }
    fun setChecked(isChecked: Boolean)
    {
        // Setting isChecked from code also fires any checked-change listener attached to the
        // switch.
        binding.switchRegularArrow.isChecked = isChecked
    }

    /**
     * true shows the count text, and false removes it from layout (GONE, not INVISIBLE).
     */
    fun setBadgeTextVisibility(visibility:Boolean){
        if (visibility){
            binding.tvNotifCount.visibility = View.VISIBLE
        }else{
            binding.tvNotifCount.visibility = View.GONE
        }
    }

    /**
     * viewBadge is independent of the count text, so each can be shown or hidden on its own.
     */
    fun setViewBadgeVisibility(visibility: Boolean){
        if (visibility){
            binding.viewBadge.visibility = View.VISIBLE
        }else{
            binding.viewBadge.visibility = View.GONE
        }
    }

    fun setSubTitle(text:String){
        // Visibility is forced on because init may have set the subtitle to GONE when its
        // attribute resolved to null.
        binding.tvRegularArrowSubtitleText.visibility = View.VISIBLE
        binding.tvRegularArrowSubtitleText.text = text
    }
    fun setTitle(text:String){
        binding.tvRegularArrowTitleText.text = text
    }

    /**
     * Expects a drawable resource id. Visibility is not touched, so call
     * setSubtitleIconVisibility(true) as well if the view is hidden.
     */
    fun setSubtitleIcon(drawable: Int){
        binding.imgRegularArrowSubtitleIcon.setImageResource(drawable)
    }
    fun setSubtitleIconVisibility(isVisible:Boolean){
        if (isVisible){
            binding.imgRegularArrowSubtitleIcon.visibility = View.VISIBLE
        }else{
            binding.imgRegularArrowSubtitleIcon.visibility = View.GONE
        }
    }

    fun setLeftIconVisibility(isVisible:Boolean){
        // true shows the switch and hides the left icon, and false does the reverse. After any
        // call, exactly one of the two is visible.
        if (isVisible){
            binding.switchRegularArrow.visibility = View.VISIBLE
            binding.imgRegularArrowLeftIcon.visibility = View.GONE
        }else{
            binding.switchRegularArrow.visibility = View.GONE
            binding.imgRegularArrowLeftIcon.visibility = View.VISIBLE
        }
    }



}
