package digital.neobank.platform.custom_views;

import android.view.View;

import digital.neobank.databinding.DialogOptionalRadioBinding;

/**
 * Clears the radio dialog's search field when clicked. The clicked view is ignored.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    final DialogOptionalRadioBinding binding;

    public ClearTextClickListener(DialogOptionalRadioBinding dialogBinding) {
        this.binding = dialogBinding;
    }

    @Override
    public final void onClick(View view) {
        this.binding.etSearch.setText("");
    }
}
