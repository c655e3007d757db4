/*
 * Holds stateless static helpers: StringBuilder-based string assembly, registering a wrapped
 * Definition with a CallbackArg, small arithmetic formulas, and building lists of K1_2 objects.
 * With no fields, the methods share no state. Helpers taking a StringBuilder append to whatever it
 * already holds, while those starting with new StringBuilder(first) throw NullPointerException
 * when first is null.
 */
package unnamed;

import androidx.camera.core.impl.K1_2;
import androidx.camera.core.impl.L1_2;

import definitions.Definition;
import factories.InstanceHolder;
import factories.InstanceProvider;
import modules.CallbackArg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Utils {
   public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
   }

   /**
    * The same provider that was registered is returned, so the caller keeps hold of the registered
    * object.
    */
   public static InstanceProvider registerProvider(Definition definition, CallbackArg module) {
      InstanceProvider provider = new InstanceProvider(definition);
      module.register(provider);
      return provider;
   }

   public static InstanceHolder registerHolder(Definition definition, CallbackArg module) {
      InstanceHolder holder = new InstanceHolder(definition);
      module.register(holder);
      return holder;
   }

   public static void addTwoEntries(L1_2.b_2 firstKey, L1_2.a_2 firstValue, K1_2 target, L1_2.b_2 secondKey, L1_2.a_2 secondValue) {
      target.a(L1_2.a(firstKey, firstValue));
      target.a(L1_2.a(secondKey, secondValue));
   }

   /**
    * Angle is in radians: angle pi/2, amplitude 3, offset 1 gives 1*3+1 = 4.
    */
   public static double sineWave(double angle, double amplitude, double offset) {
      return Math.sin(angle) * amplitude + offset;
   }

   /**
    * Shifts by origin, scales, then shifts by offset: value 5, origin 2, scale 3, offset 1 gives
    * (5-2)*3+1 = 10.
    */
   public static float scaleOffset(float value, float origin, float scale, float offset) {
      return (value - origin) * scale + offset;
   }

   /**
    * Int addition wraps on overflow without error.
    */
   public static int sumOfFour(int first, int second, int third, int fourth) {
      return first + second + third + fourth;
   }

   // Adds one entry to the current set, stores the finished set and starts a new one.
   public static K1_2 addEntryAndStartNew(L1_2.b_2 key, L1_2.a_2 value, K1_2 current, ArrayList list, K1_2 finished) {
      // The entry goes into current while finished is what gets appended; the two may be the same
      // object or different ones, depending on the caller.
      current.a(L1_2.a(key, value));
      list.add(finished);
      return new K1_2();
   }

   /**
    * Appends finished and hands back a newly constructed K1_2 for the caller to use next.
    */
   public static K1_2 addAndStartNew(ArrayList list, K1_2 finished) {
      list.add(finished);
      return new K1_2();
   }

   /**
    * Advances the iterator by one; next throws NoSuchElementException when none remain and
    * getClass throws NullPointerException on a null element. Otherwise a message-less
    * ClassCastException is returned, not thrown, so the caller must throw it.
    */
   public static ClassCastException nextCastFailure(Iterator iterator) {
      iterator.next().getClass();
      return new ClassCastException();
   }

   /**
    * Offset 1 is the last element: size 4, offset 1 reads index 3; offset 0 or above size throws
    * IndexOutOfBoundsException.
    */
   public static Object getFromEnd(List list, int offset) {
      return list.get(list.size() - offset);
   }

   /**
    * Prefix comes first in the output despite the parameter order: (7, "id=") gives "id=7".
    */
   public static String concatInt(int value, String prefix) {
      return (new StringBuilder(prefix)).append(value).toString();
   }

   public static String concatIntBetween(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix).toString();
   }

   /**
    * A null message is written as the text null; the passed builder itself is changed.
    */
   public static String appendExceptionMessage(Exception exception, StringBuilder builder) {
      builder.append(exception.getMessage());
      return builder.toString();
   }

   public static String concatTwo(String first, String second) {
      return (new StringBuilder(first)).append(second).toString();
   }

   public static String concatThree(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third).toString();
   }

   public static String concatFour(String first, String second, String third, String fourth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).toString();
   }

   public static String concatFive(String first, String second, String third, String fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth).toString();
   }

   /**
    * The list is written through its toString, such as [a, b], before the suffix.
    */
   public static String appendListAndString(String suffix, List list, StringBuilder builder) {
      builder.append(list);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendIntegerAndString(StringBuilder builder, Integer value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * Value is appended before suffix though declared after it: builder "n=", suffix ";", value 5
    * gives "n=5;".
    */
   public static String appendIntAndString(StringBuilder builder, String suffix, int value) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendTwoStrings(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }

   public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      return builder.toString();
   }

   public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * (2, 5, "(", ",", ")") yields a builder holding "(2,5)".
    */
   public static StringBuilder builderWithTwoInts(int first, int second, String prefix, String middle, String suffix) {
      return (new StringBuilder(prefix)).append(first).append(middle).append(second).append(suffix);
   }

   public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix);
   }

   /**
    * Starts from an empty builder, so a null first becomes the text null instead of throwing.
    */
   public static StringBuilder builderOfTwo(String first, String second) {
      return (new StringBuilder()).append(first).append(second);
   }

   public static StringBuilder builderOfThree(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third);
   }
}
