/*
 * Fills in omitted optional arguments for two LifeStyleService calls. Each bit set in mask
 * replaces the matching parameter with null before the service method is called. A non-null
 * handler is rejected with UnsupportedOperationException.
 */
package digital.neobank.features.lifeStyle;

import kotlin.coroutines.Continuation;

public abstract class LifeStyleMandateDefaults {
   public static Object getMandatesContracts$default(LifeStyleService lifeStyleService, Integer page, Integer size, String status, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMandatesContracts");
      } else {
         // Bit values follow parameter position: 1 is page, 2 is size and 4 is status. For
         // example, mask 5 nulls page and status and keeps size.
         if ((mask & 1) != 0) {
            page = null;
         }

         if ((mask & 2) != 0) {
            size = null;
         }

         if ((mask & 4) != 0) {
            status = null;
         }

         return lifeStyleService.getMandatesContracts(page, size, status, continuation);
      }
   }

   public static Object signMandate$default(LifeStyleService lifeStyleService, long id, String first, String second, String third, String fourth, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: signMandate");
      } else {
         // Positions count from id, so bit 4 is second and bit 16 is fourth; id, first and third
         // are always passed as given.
         if ((mask & 4) != 0) {
            second = null;
         }

         if ((mask & 16) != 0) {
            fourth = null;
         }

         return lifeStyleService.signMandate(id, first, second, third, fourth, continuation);
      }
   }
}
