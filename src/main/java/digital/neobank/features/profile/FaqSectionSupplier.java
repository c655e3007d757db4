/*
 * Wraps a click handler and one FAQ section item as a no-argument function, where id picks which
 * view holder's bind callback runs when it is invoked.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FaqSectionSupplier implements Function0 {
   public final Function1 faqClick;
   public final int id;
   public final FaqSectionDto item;

   public FaqSectionSupplier(Function1 faqClick, FaqSectionDto item, int id) {
      this.id = id;
      this.faqClick = faqClick;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // id 0 goes to the category holder, and any other value, not only 1, falls through to the
      // section holder.
      switch (this.id) {
        case 0:
            return FaqCategoryViewHolder.bind$lambda$2(this.faqClick, this.item);
        default:
            return FaqSectionViewHolder.bind$lambda$1(this.faqClick, this.item);
      }
   }
}
