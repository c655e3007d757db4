/*
 * Builds the two navigation actions that leave the request advance money screen: one to the loan
 * contracts screen and one to the confirmation screen. Each factory puts its arguments into a
 * private map in the action's constructor. getArguments writes each DTO to the Bundle as a
 * Parcelable or a Serializable, based on the DTO's declared class. The confirmation action carries
 * the availability check result plus a request DTO that may be null, and setters allow either to
 * be replaced later.
 */
package digital.neobank.features.advanceMoney;

import android.os.Bundle;
import digital.neobank.R;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class RequestAdvanceMoneyScreenDirections {
  private RequestAdvanceMoneyScreenDirections() {
  }

  @NonNull
  public static ToLoanContractsAction toLoanContracts(
      @NonNull RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
    // The request DTO is stored without a null check despite the @NonNull mark.
    return new ToLoanContractsAction(requestAdvanceMoneyDto);
  }

  @NonNull
  public static ToConfirmRequestAdvanceMoneyAction toConfirmRequestAdvanceMoney(
      @NonNull CheckForAvailableAdvanceMoneyResultDto checkAdvanceMoneyDto,
      @Nullable RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
    // The check result is required, while the request DTO may be null; both are stored in the
    // constructor either way.
    return new ToConfirmRequestAdvanceMoneyAction(checkAdvanceMoneyDto, requestAdvanceMoneyDto);
  }

  public static class ToLoanContractsAction implements NavDirections {
    /**
     * Holds "requestAdvanceMoneyDto" from construction on, so getArguments always puts that key
     * into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToLoanContractsAction(@NonNull RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
      this.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToLoanContractsAction setRequestAdvanceMoneyDto(
        @NonNull RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
      this.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestAdvanceMoneyDto")) {
        RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
        // The choice depends only on RequestAdvanceMoneyDto's declared type; a null value goes
        // through putParcelable and is stored as null under the key.
        if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || requestAdvanceMoneyDto == null) {
          __result.putParcelable("requestAdvanceMoneyDto", (Parcelable) Parcelable.class.cast(requestAdvanceMoneyDto));
        } else if (Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
          __result.putSerializable("requestAdvanceMoneyDto", (Serializable) Serializable.class.cast(requestAdvanceMoneyDto));
        } else {
          // Thrown on every call that has the key if the DTO class implements neither interface;
          // the key is always present, so every call then fails.
          throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the graph action from this screen to the loan contracts screen, used by the
      // navigation controller to resolve the destination.
      return R.id.action_requestAdvanceMoneyScreen_to_loanContractsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RequestAdvanceMoneyDto getRequestAdvanceMoneyDto() {
      // Marked @Nullable because nothing here rejects null, so callers should check the result.
      return (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLoanContractsAction that = (ToLoanContractsAction) object;
      if (arguments.containsKey("requestAdvanceMoneyDto") != that.arguments.containsKey("requestAdvanceMoneyDto")) {
        return false;
      }
      // Two actions with null DTOs are equal; otherwise the DTO's own equals decides.
      if (getRequestAdvanceMoneyDto() != null ? !getRequestAdvanceMoneyDto().equals(that.getRequestAdvanceMoneyDto()) : that.getRequestAdvanceMoneyDto() != null) {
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
      // For a DTO with hash h this is 31 * (31 + h) + actionId; for null, 961 + actionId.
      result = 31 * result + (getRequestAdvanceMoneyDto() != null ? getRequestAdvanceMoneyDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRequestAdvanceMoneyScreenToLoanContractsFragment(actionId=" + getActionId() + "){"
          + "requestAdvanceMoneyDto=" + getRequestAdvanceMoneyDto()
          + "}";
    }
  }

  public static class ToConfirmRequestAdvanceMoneyAction implements NavDirections {
    /**
     * Both keys are put in the constructor, so the containsKey checks in getArguments and equals
     * are always true for instances made by the factory.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToConfirmRequestAdvanceMoneyAction(
        @NonNull CheckForAvailableAdvanceMoneyResultDto checkAdvanceMoneyDto,
        @Nullable RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
      // The check result is stored as given; a null here would reach getArguments and be written
      // as a null Parcelable.
      this.arguments.put("checkAdvanceMoneyDto", checkAdvanceMoneyDto);
      // Stored even when null, so the Bundle still carries the "requestAdvanceMoneyDto" key with a
      // null value.
      this.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToConfirmRequestAdvanceMoneyAction setCheckAdvanceMoneyDto(
        @NonNull CheckForAvailableAdvanceMoneyResultDto checkAdvanceMoneyDto) {
      this.arguments.put("checkAdvanceMoneyDto", checkAdvanceMoneyDto);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToConfirmRequestAdvanceMoneyAction setRequestAdvanceMoneyDto(
        @Nullable RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
      this.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("checkAdvanceMoneyDto")) {
        CheckForAvailableAdvanceMoneyResultDto checkAdvanceMoneyDto = (CheckForAvailableAdvanceMoneyResultDto) arguments.get("checkAdvanceMoneyDto");
        // Same rule as the request DTO below: the declared type picks putParcelable or
        // putSerializable, and a null value always takes the Parcelable path.
        if (Parcelable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class) || checkAdvanceMoneyDto == null) {
          __result.putParcelable("checkAdvanceMoneyDto", (Parcelable) Parcelable.class.cast(checkAdvanceMoneyDto));
        } else if (Serializable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class)) {
          __result.putSerializable("checkAdvanceMoneyDto", (Serializable) Serializable.class.cast(checkAdvanceMoneyDto));
        } else {
          throw new UnsupportedOperationException(CheckForAvailableAdvanceMoneyResultDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Handled after the check result; if both DTO classes were unusable, the exception would
      // name CheckForAvailableAdvanceMoneyResultDto first.
      if (arguments.containsKey("requestAdvanceMoneyDto")) {
        RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
        if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || requestAdvanceMoneyDto == null) {
          __result.putParcelable("requestAdvanceMoneyDto", (Parcelable) Parcelable.class.cast(requestAdvanceMoneyDto));
        } else if (Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
          __result.putSerializable("requestAdvanceMoneyDto", (Serializable) Serializable.class.cast(requestAdvanceMoneyDto));
        } else {
          throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_requestAdvanceMoneyScreen_to_confirmRequestAdvanceMoneyScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckForAvailableAdvanceMoneyResultDto getCheckAdvanceMoneyDto() {
      // Returns the stored check result; nothing in this class stops a null from being stored.
      return (CheckForAvailableAdvanceMoneyResultDto) arguments.get("checkAdvanceMoneyDto");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RequestAdvanceMoneyDto getRequestAdvanceMoneyDto() {
      // May return null, since the factory and the setter both accept null.
      return (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmRequestAdvanceMoneyAction that = (ToConfirmRequestAdvanceMoneyAction) object;
      if (arguments.containsKey("checkAdvanceMoneyDto") != that.arguments.containsKey("checkAdvanceMoneyDto")) {
        return false;
      }
      // The check results are compared first, then the request DTOs, then the action id; the first
      // mismatch returns false.
      if (getCheckAdvanceMoneyDto() != null ? !getCheckAdvanceMoneyDto().equals(that.getCheckAdvanceMoneyDto()) : that.getCheckAdvanceMoneyDto() != null) {
        return false;
      }
      if (arguments.containsKey("requestAdvanceMoneyDto") != that.arguments.containsKey("requestAdvanceMoneyDto")) {
        return false;
      }
      if (getRequestAdvanceMoneyDto() != null ? !getRequestAdvanceMoneyDto().equals(that.getRequestAdvanceMoneyDto()) : that.getRequestAdvanceMoneyDto() != null) {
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
      // Folds the values in field order: with check hash c, request hash r and id a, the result is
      // 31 * (31 * (31 + c) + r) + a, and a null DTO adds 0.
      result = 31 * result + (getCheckAdvanceMoneyDto() != null ? getCheckAdvanceMoneyDto().hashCode() : 0);
      result = 31 * result + (getRequestAdvanceMoneyDto() != null ? getRequestAdvanceMoneyDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRequestAdvanceMoneyScreenToConfirmRequestAdvanceMoneyScreen(actionId=" + getActionId() + "){"
          + "checkAdvanceMoneyDto=" + getCheckAdvanceMoneyDto()
          + ", requestAdvanceMoneyDto=" + getRequestAdvanceMoneyDto()
          + "}";
    }
  }
}
