package digital.neobank.platform.custom_views;

import android.view.View;

import app.ui.binding.InputScreenBinding;

/**
 * Clears the message input when clicked. The clicked view is ignored.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    final InputScreenBinding binding;

    public ClearTextClickListener(InputScreenBinding inputScreenBinding) {
        this.binding = inputScreenBinding;
    }

    @Override
    public final void onClick(View view) {
        this.binding.etMessage.setText("");
    }
}
