/*
 * Adapts two CollateralEmptyFragment handlers to a one-argument callback: selector 0 casts the
 * incoming value to a List of products, and any other selector casts it to a
 * ProviderCollateralProductsResponse, with the handler's result returned.
 */
package digital.neobank.features.collatral;

import callbacks.ValueCallback;

import java.util.List;

public final class CollateralEmptyCallback implements ValueCallback {
	public final int selector;
	public final CollateralEmptyFragment fragment;

	public CollateralEmptyCallback(CollateralEmptyFragment collateralEmptyFragment, int i) {
		this.selector = i;
		this.fragment = collateralEmptyFragment;
	}

	@Override // ValueCallback
	public final Object invoke(Object obj) {
		switch (this.selector) {
			case 0:
				return CollateralEmptyFragment.onProductsChanged(this.fragment, (List) obj);
			default:
				return CollateralEmptyFragment.onProviderProductsChanged(this.fragment, (ProviderCollateralProductsResponse) obj);
		}
	}
}
