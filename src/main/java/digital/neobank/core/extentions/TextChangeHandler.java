/*
 * Callback given the EditText together with its changed Editable content.
 */
package digital.neobank.core.extentions;

import android.text.Editable;
import android.widget.EditText;

public interface TextChangeHandler {
    void onTextChanged(EditText editText, Editable editable);
}
