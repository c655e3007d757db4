/*
 * Empties the etMessage field of the held InputScreenBinding on every click; which view was
 * clicked makes no difference to the result.
 */
package digital.neobank.platform.custom_views;

import android.view.View;

import app.ui.binding.InputScreenBinding;

public final class ClearInputClickListener implements View.OnClickListener {
    final InputScreenBinding binding;

    public ClearInputClickListener(InputScreenBinding inputScreenBinding) {
        this.binding = inputScreenBinding;
    }

    @Override
    public final void onClick(View view) {
        this.binding.etMessage.setText("");
    }
}
