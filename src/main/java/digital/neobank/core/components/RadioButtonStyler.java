/*
 * Contract for applying styling to a given RadioButton.
 */
package digital.neobank.core.components;

import android.widget.RadioButton;

public interface RadioButtonStyler {
    void styleRadioButton(RadioButton rb);
}
