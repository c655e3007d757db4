/*
 * Turns a click into a call on CollateralMyCollateralsFilterFragment and passes the clicked view
 * along: j equal to 0 runs the clear handler, and every other value runs the apply handler, so an
 * unexpected j applies rather than failing.
 */
package digital.neobank.features.collatral;

import android.view.View;

public final class CollateralFilterClickListener implements View.OnClickListener {
	public final int j;
	public final CollateralMyCollateralsFilterFragment fragment;

	public CollateralFilterClickListener(CollateralMyCollateralsFilterFragment collateralMyCollateralsFilterFragment, int i) {
		this.j = i;
		this.fragment = collateralMyCollateralsFilterFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.j) {
			case 0:
				CollateralMyCollateralsFilterFragment.onClearClicked(this.fragment, view);
				return;
			default:
				CollateralMyCollateralsFilterFragment.onApplyClicked(this.fragment, view);
				return;
		}
	}
}
