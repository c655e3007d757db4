/*
 * A service row view that inflates its layout into itself, reads an optional name and icon from
 * XML attributes, and can be refilled later from data. The XML values are only starting values.
 * setServiceName and setServiceIconWitUrl overwrite the same text and image views, so whichever
 * runs last wins. setColor tints the container background instead of replacing it, so the
 * background's shape is kept.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import digital.neobank.databinding.RegularRowServiceBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.R

class RegularRowService @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: RegularRowServiceBinding

    init {
        // The binding inflates the row into this view, once.
        binding = RegularRowServiceBinding.inflate(LayoutInflater.from(context) , this , true)

        attrs?.let {

            var typedArray = context.obtainStyledAttributes(it, R.styleable.RegularRowService)
            // Only a name that is actually given replaces the text; otherwise the name view stays
            // as inflated.
            if (typedArray.hasValue( R.styleable.RegularRowService_name)) {
                val labelString = typedArray.getString(R.styleable.RegularRowService_name)
                binding.tvRegularRowServiceName.text = labelString
            }
            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularRowService, 0, 0)
            typedArray.recycle()

            typedArray = context.obtainStyledAttributes(it, R.styleable.RowIcon)
            val iconDrawable = typedArray.getDrawable(R.styleable.RegularRowService_icon)
            // A null drawable leaves the icon view as inflated.
            if (iconDrawable != null) {
                binding.imgRegularRowServiceIcon.setImageDrawable(iconDrawable)
            }

            typedArray = context.obtainStyledAttributes(it, R.styleable.RowIcon, 0, 0)
            typedArray.recycle()
        }
    }

    fun setServiceName(name:String){
        binding.tvRegularRowServiceName.text = name
    }

    /**
     * Delegates to the loadUrlImageWithCallback extension, passing only the URL string.
     */
    fun setServiceIconWitUrl(icon:String){
        binding.imgRegularRowServiceIcon.loadUrlImageWithCallback(icon)
    }

    /**
     * color must be a string that Color.parseColor accepts, such as "#FF8800" or "#80FF8800".
     * Anything else makes parseColor throw IllegalArgumentException, which is not caught here. All
     * four state sets get the same color, so the tint looks the same whether the row is enabled,
     * disabled, unchecked or pressed. A negated attribute such as -state_enabled matches when that
     * state is off.
     */
    fun setColor(color:String){
        ViewCompat.setBackgroundTintList(binding.regularRowServiceContainer, ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed)
            ),
            intArrayOf(
                Color.parseColor(color),
                Color.parseColor(color),
                Color.parseColor(color),
                Color.parseColor(color)
            )
        ))
    }


}
