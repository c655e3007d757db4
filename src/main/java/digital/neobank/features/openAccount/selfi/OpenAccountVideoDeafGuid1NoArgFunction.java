/*
 * Adapts one fragment to the no-argument callback interface. Index 0 makes invoke call
 * openGuideLink, and any other index calls navigateToBodyLanguage; invoke returns whatever that
 * static method returns.
 */
package digital.neobank.features.openAccount.selfi;

import callbacks.NoArgCallback;

public final class OpenAccountVideoDeafGuid1NoArgFunction implements NoArgCallback {
    public final int index;
    public final OpenAccountVideoDeafGuid1Fragment fragment;

    public OpenAccountVideoDeafGuid1NoArgFunction(OpenAccountVideoDeafGuid1Fragment openAccountVideoDeafGuid1Fragment, int i) {
        this.index = i;
        this.fragment = openAccountVideoDeafGuid1Fragment;
    }

    @Override
    public final Object invoke() {
        // The index is fixed at construction, so each instance dispatches to the same method every
        // time.
        switch (this.index) {
            case 0:
                return OpenAccountVideoDeafGuid1Fragment.openGuideLink(this.fragment);
            default:
                return OpenAccountVideoDeafGuid1Fragment.navigateToBodyLanguage(this.fragment);
        }
    }
}
