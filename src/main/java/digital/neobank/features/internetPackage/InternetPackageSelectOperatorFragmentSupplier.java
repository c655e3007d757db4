/*
 * Adapts a no-argument callback to one of three static action handlers of
 * InternetPackageSelectOperatorFragment, passing the stored fragment and returning the handler's
 * result.
 */
package digital.neobank.features.internetPackage;

// Runs one of the fragment's actions, chosen by index.
public final class InternetPackageSelectOperatorFragmentSupplier implements CallbackTypes.NoArgCallback {
    public final int index;
    public final InternetPackageSelectOperatorFragment fragment;

    public InternetPackageSelectOperatorFragmentSupplier(InternetPackageSelectOperatorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs handlePrimaryAction and 1 runs handleSecondaryAction; every other value,
        // negatives included, falls to handleTertiaryAction.
        switch (index) {
            case 0:
                return InternetPackageSelectOperatorFragment.handlePrimaryAction(fragment);
            case 1:
                return InternetPackageSelectOperatorFragment.handleSecondaryAction(fragment);
            default:
                return InternetPackageSelectOperatorFragment.handleTertiaryAction(fragment);
        }
    }
}
