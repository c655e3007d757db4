/*
 * Builds the navigation actions that leave the inquiry screen. The confirmed action carries a
 * required message and a long destination, the rejected action carries a required error message,
 * and a third action has no arguments. Each argument action keeps its values in a per-instance
 * HashMap that setters can change before navigating. getArguments copies the map into a Bundle,
 * and equals and hashCode compare the same values plus the action id.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class VaminoInquiryFragmentDirections {
  private VaminoInquiryFragmentDirections() {
  }

  @NonNull
  public static ToVaminoConfirmedInquiryAction actionToVaminoConfirmedInquiry(
      @NonNull String message, long destination) {
    return new ToVaminoConfirmedInquiryAction(message, destination);
  }

  @NonNull
  public static ToVaminoInquiryRejectedAction actionToVaminoInquiryRejected(
      @NonNull String errorMessage) {
    return new ToVaminoInquiryRejectedAction(errorMessage);
  }

  @NonNull
  public static NavDirections actionWithoutArguments() {
    // This action carries no arguments, so its bundle is empty.
    return new ActionOnlyNavDirections(R.id.inquiryWithoutArguments);
  }

  /**
   * Action to the confirmed-inquiry screen. Its constructor stores both keys, so every presence
   * check below finds them.
   */
  public static class ToVaminoConfirmedInquiryAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToVaminoConfirmedInquiryAction(@NonNull String message, long destination) {
      // The annotation is not checked at runtime, so this test rejects a null message before
      // anything is stored.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      // The primitive long is autoboxed to a Long here, which is what lets getArguments and
      // getDestination cast it back.
      this.arguments.put("destination", destination);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToVaminoConfirmedInquiryAction setMessage(@NonNull String message) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToVaminoConfirmedInquiryAction setDestination(long destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outArguments.putString("message", message);
      }
      if (arguments.containsKey("destination")) {
        // The cast unboxes the stored Long. It only works because every stored destination came in
        // through a long parameter.
        long destination = (long) arguments.get("destination");
        __outArguments.putLong("destination", destination);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.inquiryToConfirmedInquiry;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    public long getDestination() {
      // The key is set at construction and never removed, so the unboxing cast here always has a
      // value to read.
      return (long) arguments.get("destination");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      VaminoInquiryFragmentDirections.ToVaminoConfirmedInquiryAction that = (VaminoInquiryFragmentDirections.ToVaminoConfirmedInquiryAction) object;
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
          return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
          return false;
      }
      // Key presence is checked before the primitive comparison, mirroring the message check
      // above.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
          return false;
      }
      if (getDestination() != that.getDestination()) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      // The long is folded into an int by XOR-ing its high and low halves. Worked value:
      // destination 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are
      // 0, so it adds nothing to the hash.
      result = 31 * result + (int)(getDestination() ^ (getDestination() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVaminoInquiryFragmentToVaminoConfirmedInquiryFragment(actionId=" + getActionId() + "){"
          + "message=" + getMessage()
          + ", destination=" + getDestination()
          + "}";
    }
  }

  /**
   * Action to the rejected-inquiry screen. The error message is required and is stored at
   * construction.
   */
  public static class ToVaminoInquiryRejectedAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToVaminoInquiryRejectedAction(@NonNull String errorMessage) {
      // This explicit check rejects null with IllegalArgumentException, because the annotation
      // alone does not stop it.
      if (errorMessage == null) {
        throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorMessage", errorMessage);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToVaminoInquiryRejectedAction setErrorMessage(@NonNull String errorMessage) {
      // The setter uses the same guard, so getErrorMessage never reads a null.
      if (errorMessage == null) {
        throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorMessage", errorMessage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("errorMessage")) {
        String errorMessage = (String) arguments.get("errorMessage");
        __outArguments.putString("errorMessage", errorMessage);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.inquiryToInquiryRejected;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getErrorMessage() {
      return (String) arguments.get("errorMessage");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      VaminoInquiryFragmentDirections.ToVaminoInquiryRejectedAction that = (VaminoInquiryFragmentDirections.ToVaminoInquiryRejectedAction) object;
      // Equality needs matching key presence, an equal error message and the same action id.
      if (arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
          return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is 31 * (31 + the hash of the error message) + actionId.
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVaminoInquiryFragmentToVaminoInquiryRejectedFragment(actionId=" + getActionId() + "){"
          + "errorMessage=" + getErrorMessage()
          + "}";
    }
  }
}
