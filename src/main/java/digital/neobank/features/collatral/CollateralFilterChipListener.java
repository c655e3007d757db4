/*
 * Forwards chip-group check changes to CollateralMyCollateralsFilterFragment, passing the group
 * and the checked-id list unchanged. caseId 0 goes to the collateral-type handler and every other
 * value goes to the status handler, so one listener class serves both chip groups.
 */
package digital.neobank.features.collatral;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

public final class CollateralFilterChipListener implements ChipGroup.OnCheckedStateChangeListener {
	public final int caseId;
	public final CollateralMyCollateralsFilterFragment fragment;

	public CollateralFilterChipListener(CollateralMyCollateralsFilterFragment collateralMyCollateralsFilterFragment, int i) {
		this.caseId = i;
		this.fragment = collateralMyCollateralsFilterFragment;
	}

	@Override
	public final void onCheckedChanged(ChipGroup chipGroup, List list) {
		switch (this.caseId) {
			case 0:
				CollateralMyCollateralsFilterFragment.onCollateralTypesChanged(this.fragment, chipGroup, list);
				return;
			default:
				CollateralMyCollateralsFilterFragment.onStatusesChanged(this.fragment, chipGroup, list);
				return;
		}
	}
}
