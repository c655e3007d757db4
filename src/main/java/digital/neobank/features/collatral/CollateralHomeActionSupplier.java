/*
 * Binds a CollateralHomeFragment and a selector into a no-argument callback whose invoke returns
 * one fragment handler's result: 0 finishes, 1 opens the collaterals page, 2 opens the collaterals
 * fragment, and any other value runs the error-shown handler.
 */
package digital.neobank.features.collatral;

import callbacks.NoArgCallback;

public final class CollateralHomeActionSupplier implements NoArgCallback {
	public final int j;
	public final CollateralHomeFragment fragment;

	public CollateralHomeActionSupplier(CollateralHomeFragment collateralHomeFragment, int i) {
		this.j = i;
		this.fragment = collateralHomeFragment;
	}

	@Override // NoArgCallback
	public final Object invoke() {
		switch (this.j) {
			case 0:
				return CollateralHomeFragment.onFinishRequested(this.fragment);
			case 1:
				return CollateralHomeFragment.onOpenCollateralsPageRequested(this.fragment);
			case 2:
				return CollateralHomeFragment.onOpenCollateralsFragmentRequested(this.fragment);
			default:
				return CollateralHomeFragment.onErrorShown(this.fragment);
		}
	}
}
