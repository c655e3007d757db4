/*
 * Turns one-argument callbacks into CollateralHomeFragment calls, choosing the handler and the
 * cast for the value by selector: 0 expects a Boolean, 1 a collateral report, 2 a product list,
 * and anything else a found-collaterals response.
 */
package digital.neobank.features.collatral;

import callbacks.ValueCallback;
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse;

import java.util.List;

public final class CollateralHomeCallback implements ValueCallback {
	public final int selector;
	public final CollateralHomeFragment fragment;

	public CollateralHomeCallback(CollateralHomeFragment collateralHomeFragment, int i) {
		this.selector = i;
		this.fragment = collateralHomeFragment;
	}

	@Override // ValueCallback
	public final Object invoke(Object obj) {
		switch (this.selector) {
			case 0:
				// A null value passes the cast and reaches the handler as null; a value of the
				// wrong type throws ClassCastException before the handler runs.
				return CollateralHomeFragment.onRefreshCollaterals(this.fragment, (Boolean) obj);
			case 1:
				return CollateralHomeFragment.onCollateralReport(this.fragment, (GetUserCollateralsReportResponse) obj);
			case 2:
				return CollateralHomeFragment.onProductsLoaded(this.fragment, (List) obj);
			default:
				return CollateralHomeFragment.onFoundCollateralsLoaded(this.fragment, (GetUserFoundCollateralsResponse) obj);
		}
	}
}
