/*
 * One-argument function bound to a FaqSectionAdapter, where id picks one of two adapter callbacks
 * or a ProfileFaqFragment callback that receives a list.
 */
package digital.neobank.features.profile;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProfileFaqHandler implements Function1 {
   public final int id;
   public final FaqSectionAdapter adapter;

   public ProfileFaqHandler(FaqSectionAdapter adapter, int id) {
      this.id = id;
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object value) {
      // Ids 0 and 1 pass the value on uncast, while every other id casts it to List, so it must
      // carry a list or the cast fails.
      switch (this.id) {
        case 0:
            return FaqSectionAdapter._init_$lambda$0(this.adapter, value);
        case 1:
            return FaqSectionAdapter._init_$lambda$1(this.adapter, value);
        default:
            return ProfileFaqFragment.onItemsReceived$lambda$3(this.adapter, (List)value);
      }
   }
}
