/*
 * Dispatches a no-argument callback to one of three preview-fragment handlers, chosen by the index
 * given at construction: 0 runs handlePrimaryAction, 1 runs handleSecondaryAction, and any other
 * value runs handleCloseAction.
 */
package digital.neobank.features.openAccount.selfi;

import callbacks.NoArgCallback;

public final class PickVideoPreviewNoArgFunction implements NoArgCallback {
    public final int index;
    public final OpenAccountPickVideoPreviewFragment fragment;

    public PickVideoPreviewNoArgFunction(OpenAccountPickVideoPreviewFragment openAccountPickVideoPreviewFragment, int i) {
        this.index = i;
        this.fragment = openAccountPickVideoPreviewFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OpenAccountPickVideoPreviewFragment.handlePrimaryAction(this.fragment);
            case 1:
                return OpenAccountPickVideoPreviewFragment.handleSecondaryAction(this.fragment);
            // The default covers every index other than 0 and 1, so both 2 and -1 run the close
            // handler.
            default:
                return OpenAccountPickVideoPreviewFragment.handleCloseAction(this.fragment);
        }
    }
}
