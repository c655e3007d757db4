/*
 * Inflates the animated loading layout into this LinearLayout and styles it from XML attributes.
 * The property defaults are set first, so each attribute read from the CustomLoading styleable
 * falls back to them when absent. The values are copied into fields and the TypedArray is
 * recycled, and only then does applyAttributes push the fields onto the binding's views.
 */
package digital.neobank.core.components.loading

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import digital.neobank.R
import app.ui.binding.AnimatedBlurBinding
import kotlin.math.roundToInt
import digital.neobank.core.extentions.setVisible

class CustomLoading(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {
    var activity: Activity
    var binding: AnimatedBlurBinding
    private var textColor: Int = ContextCompat.getColor(context, R.color.loadingTextColor)
    private var text: String = context.getString(R.string.loadingText)
    private var minHeight: Float = resources.getDimension(R.dimen.loadingSize)
    private var minWidth: Float = resources.getDimension(R.dimen.loadingSize)
    private var imageDrawable: Drawable? = null

    init {
        // The cast throws if the view is inflated with a context that is not an Activity.
        this.activity = context as Activity
        binding =
            AnimatedBlurBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomLoading,
            0,
            0
        ).let { typedArray ->
            textColor = typedArray.getColor(
                R.styleable.CustomLoading_textColor,
                textColor
            )
            // getString returns null when the attribute is missing, so the default loading text is
            // kept.
            text = typedArray.getString(R.styleable.CustomLoading_text) ?: text
            minHeight = typedArray.getDimension(R.styleable.CustomLoading_minHeight, minHeight)
            minWidth = typedArray.getDimension(R.styleable.CustomLoading_minWidth, minWidth)
            imageDrawable = typedArray.getDrawable(R.styleable.CustomLoading_image)
            // The TypedArray is recycled here after use.
            typedArray.recycle()
            applyAttributes()
        }
    }

    fun hideText() {
        binding.titleText.setVisible(false)
    }

    private fun applyAttributes() {
        // Dimensions arrive in pixels as Float, so for example 48.6 becomes a minimum of 49.
        binding.animationView.minimumHeight = minHeight.roundToInt()
        binding.animationView.minimumWidth = minWidth.roundToInt()
        binding.titleText.text = text
        binding.titleText.setTextColor(textColor)
        // When no image attribute is given, the image view keeps whatever the layout defines.
        if (imageDrawable != null)
            binding.imageView.setImageDrawable(imageDrawable)
    }
}
