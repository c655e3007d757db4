/*
 * A view model whose loadData override is empty, so loading does nothing.
 */
package digital.neobank.features.intro;

import digital.neobank.core.base.BaseViewModel;

public final class IntroScreen extends BaseViewModel {
   @Override
   public void loadData() {
   }
}
