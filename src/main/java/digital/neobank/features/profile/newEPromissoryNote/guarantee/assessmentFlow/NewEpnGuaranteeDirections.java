/*
 * Builds the navigation actions that leave the guarantee inquiry screen. Two of the actions carry
 * no arguments. The failed-screen action holds an InquiryEpnResponse in a map and turns it into a
 * Bundle when the navigation library asks for arguments. Its equality and hashing cover the stored
 * response and the action id, so two actions with equal responses compare equal.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow;

import digital.neobank.R;


import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.features.profile.newEPromissoryNote.InquiryEpnResponse;

import java.io.Serializable;
import java.util.HashMap;

public class NewEpnGuaranteeDirections {
  /**
   * The private constructor means the class only holds static factory methods.
   */
  private NewEpnGuaranteeDirections() {
  }

  @NonNull
  public static NavDirections actionToInquiryFragment() {
    return new ActionOnlyNavDirections(R.id.actionToInquiryFragment);
  }

  @NonNull
  public static NavDirections actionToSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.actionToSuccessFragment);
  }

  @NonNull
  public static ToFailedFragmentAction actionToFailedFragment(@NonNull InquiryEpnResponse inquiryEpnResponse) {
    return new ToFailedFragmentAction(inquiryEpnResponse);
  }

  public static class ToFailedFragmentAction implements NavDirections {
    /**
     * Keyed by argument name; it holds only "inquiryEpnResponse", which the constructor sets or
     * else throws.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToFailedFragmentAction(@NonNull InquiryEpnResponse inquiryEpnResponse) {
      if (inquiryEpnResponse == null) {
        throw new IllegalArgumentException("Argument \"inquiryEpnResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inquiryEpnResponse", inquiryEpnResponse);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFailedFragmentAction setInquiryEpnResponse(@NonNull InquiryEpnResponse inquiryEpnResponse) {
      if (inquiryEpnResponse == null) {
        throw new IllegalArgumentException("Argument \"inquiryEpnResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inquiryEpnResponse", inquiryEpnResponse);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("inquiryEpnResponse")) {
        InquiryEpnResponse inquiryEpnResponse = (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
        // The type check is made on the class rather than on the value, so the Parcelable branch
        // is chosen whenever InquiryEpnResponse implements Parcelable, and a null value also takes
        // this branch. Serializable is the fallback, and a type that is neither fails with
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(InquiryEpnResponse.class) || inquiryEpnResponse == null) {
          __outBundle.putParcelable("inquiryEpnResponse", (Parcelable) Parcelable.class.cast(inquiryEpnResponse));
        } else if (Serializable.class.isAssignableFrom(InquiryEpnResponse.class)) {
          __outBundle.putSerializable("inquiryEpnResponse", (Serializable) Serializable.class.cast(inquiryEpnResponse));
        } else {
          throw new UnsupportedOperationException(InquiryEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionToFailedFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public InquiryEpnResponse getInquiryEpnResponse() {
      return (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToFailedFragmentAction that = (ToFailedFragmentAction) object;
      if (arguments.containsKey("inquiryEpnResponse") != that.arguments.containsKey("inquiryEpnResponse")) {
        return false;
      }
      // Null-aware comparison: two null responses match, and otherwise the response's own equals
      // decides.
      if (getInquiryEpnResponse() != null ? !getInquiryEpnResponse().equals(that.getInquiryEpnResponse()) : that.getInquiryEpnResponse() != null) {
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
      // Uses the usual 31-multiplier combination starting from 1. A null response contributes 0,
      // so the result becomes 31*31 + actionId, that is 961 + actionId.
      result = 31 * result + (getInquiryEpnResponse() != null ? getInquiryEpnResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewEpnGuaranteeInquiryFragmenttToNewEpnGuaranteeFailedFragment(actionId="
          + getActionId() + "){"
          + "inquiryEpnResponse=" + getInquiryEpnResponse()
          + "}";
    }
  }
}
