/*
 * Routes single-argument callbacks into the pre-pay fragment through its static bridge methods.
 * The index set at construction chooses one of six targets and the type the argument is cast to:
 * an enabled flag, a failure, details, a creation response, a list of reasons or a server error.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.intraBanksMoneyTransfer.CreateSatnaPlusResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;

import java.util.List;

public final class SatnaPlusPrePayConsumer implements Z3.l_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusPrePayFragment fragment;

	public SatnaPlusPrePayConsumer(SatnaPlusPrePayFragment satnaPlusPrePayFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusPrePayFragment;
	}

	/**
	 * Casts happen here, so a wrong runtime type throws ClassCastException before the fragment is
	 * reached; the List cast is raw and does not check element types.
	 */
	@Override
	public final Object invoke(Object obj) {
		switch (this.index) {
			case 0:
				return SatnaPlusPrePayFragment.onSatnaEnabledChangedBridge(this.fragment, (Boolean) obj);
			case 1:
				return SatnaPlusPrePayFragment.onFailureBridge(this.fragment, (Failure) obj);
			case 2:
				return SatnaPlusPrePayFragment.bindDetailsBridge(this.fragment, (GetSatnaPlusDetailsResponseDto) obj);
			case 3:
				return SatnaPlusPrePayFragment.onSatnaCreatedBridge(this.fragment, (CreateSatnaPlusResponseDto) obj);
			case 4:
				return SatnaPlusPrePayFragment.onReasonsLoadedBridge(this.fragment, (List) obj);
			// Index 5 and any other unlisted value reach the server-error dialog.
			default:
				return SatnaPlusPrePayFragment.showServerErrorDialogBridge(this.fragment, (GeneralServerError) obj);
		}
	}
}
