/*
 * When its button becomes checked, copies detailText into the shared holder and unchecks
 * secondRadio; an uncheck event changes nothing.
 */
package digital.neobank.platform.custom_views

import android.widget.CompoundButton
import app.ui.binding.RadioOptionBinding
import kotlin.jvm.internal.Ref

class SecondCheckedChangeListener(val holder:Ref.ObjectRef<String>, val binding: RadioOptionBinding): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked)
        {
            holder.element = binding.detailText.text.toString()
            binding.secondRadio.isChecked = false
        }
    }

}
