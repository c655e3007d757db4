/*
 * Routes view clicks to the preview fragment. A listener made with index 0 calls
 * onPrimaryButtonClick, and any other index calls onSecondaryButtonClick; both receive the clicked
 * view.
 */
package digital.neobank.features.openAccount.selfi;

import android.view.View;

public final class PickVideoPreviewClickListener implements View.OnClickListener {
    public final int index;
    public final OpenAccountPickVideoPreviewFragment fragment;

    public PickVideoPreviewClickListener(OpenAccountPickVideoPreviewFragment openAccountPickVideoPreviewFragment, int i) {
        this.index = i;
        this.fragment = openAccountPickVideoPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        // The index never changes after construction, so one listener instance serves one kind of
        // button.
        switch (this.index) {
            case 0:
                OpenAccountPickVideoPreviewFragment.onPrimaryButtonClick(this.fragment, view);
                return;
            default:
                OpenAccountPickVideoPreviewFragment.onSecondaryButtonClick(this.fragment, view);
                return;
        }
    }
}
