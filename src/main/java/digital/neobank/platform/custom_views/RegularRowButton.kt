/*
 * A row view that inflates its layout into itself. When built from XML, it applies an optional
 * title from the RegularRowButton styleable and an optional icon from the RowIcon styleable.
 * Created without attributes, it leaves the inflated title and image untouched. setColor replaces
 * the container background with a plain color.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import digital.neobank.databinding.RegularRowButtonBinding
import digital.neobank.R

class RegularRowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; callers reach the title, icon and container through it.
     */
    var binding: RegularRowButtonBinding

    init {
        binding = RegularRowButtonBinding.inflate(LayoutInflater.from(context) , this , true)

        attrs?.let {

            var typedArray = context.obtainStyledAttributes(it, R.styleable.RegularRowButton)
            // hasValue keeps the title view as inflated when the attribute is absent.
            if (typedArray.hasValue(R.styleable.RegularRowButton_title)) {
                val labelString = typedArray.getString(R.styleable.RegularRowButton_title)
                binding.tvRowButtonTitle.text = labelString
            }
            // The array read above is recycled before a fresh one is obtained and also
            // recycled.
            typedArray.recycle()
            typedArray = context.obtainStyledAttributes(it, R.styleable.RegularRowButton, 0, 0)
            typedArray.recycle()

            typedArray = context.obtainStyledAttributes(it, R.styleable.RowIcon)
            val iconDrawable = typedArray.getDrawable(R.styleable.RowIcon_icon)
            // A missing icon attribute gives null, so the inflated image stays.
            if (iconDrawable != null) {
                binding.imgRowButtonIcon.setImageDrawable(iconDrawable)
            }
            typedArray.recycle()
            typedArray = context.obtainStyledAttributes(it, R.styleable.RowIcon, 0, 0)
            typedArray.recycle()
        }
    }

    fun setColor(color:Int){
        binding.rowButtonContainer.setBackgroundColor(color)
    }
}
