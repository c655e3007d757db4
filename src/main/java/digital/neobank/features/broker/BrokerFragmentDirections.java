/*
 * Builds the navigation actions that leave the broker fund-management screen, each pairing a fixed
 * navigation-graph action id with the arguments its destination reads. The nested action classes
 * keep arguments in a private HashMap that the constructor and chained setters fill, and turn it
 * into a Bundle only when getArguments is called. Their equals and hashCode compare those values
 * plus the action id. The constructors are private, so the static factories are the way to create
 * actions. The last three factories instead return anonymous NavDirections from withFundDsCode,
 * whose Bundle is built once up front.
 */
package digital.neobank.features.broker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import digital.neobank.R;

public class BrokerFragmentDirections {
  /**
   * Opens the contracts download screen. Both fundDsTitle and fundDsCode are required, so a null
   * for either is rejected with IllegalArgumentException, in the constructor and in its setter.
   */
  public static class ContractsDownloadAction implements NavDirections {
    /**
     * Raw map from argument name to value; getArguments copies each entry under the same key, so
     * these keys are the names the destination reads back.
     */
    private final HashMap arguments = new HashMap();

    private ContractsDownloadAction(@NonNull String fundDsTitle, @NonNull String fundDsCode) {
      if (fundDsTitle == null) {
        throw new IllegalArgumentException("Argument \"fundDsTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDsTitle", fundDsTitle);
      if (fundDsCode == null) {
        throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDsCode", fundDsCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ContractsDownloadAction setFundDsTitle(@NonNull String fundDsTitle) {
      if (fundDsTitle == null) {
        throw new IllegalArgumentException("Argument \"fundDsTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDsTitle", fundDsTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ContractsDownloadAction setFundDsCode(@NonNull String fundDsCode) {
      if (fundDsCode == null) {
        throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDsCode", fundDsCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes to a returned Bundle do not reach this
      // action's map; only keys present in the map are written.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fundDsTitle")) {
        String fundDsTitle = (String) arguments.get("fundDsTitle");
        __outBundle.putString("fundDsTitle", fundDsTitle);
      }
      if (arguments.containsKey("fundDsCode")) {
        String fundDsCode = (String) arguments.get("fundDsCode");
        __outBundle.putString("fundDsCode", fundDsCode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_brokerInvestmentFundManagementFragment_to_brokerContractsDownloadFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFundDsTitle() {
      // The cast is unchecked because the map is raw; non-null holds because the constructor and
      // setter reject null.
      return (String) arguments.get("fundDsTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFundDsCode() {
      return (String) arguments.get("fundDsCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares getClass rather than using instanceof, so only instances of exactly this class
      // can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ContractsDownloadAction that = (ContractsDownloadAction) object;
      // Key presence is compared before the values, because a missing key and a key mapped to null
      // both read back as null from get.
      if (arguments.containsKey("fundDsTitle") != that.arguments.containsKey("fundDsTitle")) {
        return false;
      }
      // Values are compared with String.equals, so two actions built from different but equal
      // strings match.
      if (getFundDsTitle() != null ? !getFundDsTitle().equals(that.getFundDsTitle()) : that.getFundDsTitle() != null) {
        return false;
      }
      if (arguments.containsKey("fundDsCode") != that.arguments.containsKey("fundDsCode")) {
        return false;
      }
      if (getFundDsCode() != null ? !getFundDsCode().equals(that.getFundDsCode()) : that.getFundDsCode() != null) {
        return false;
      }
      // The action id is a static constant, so within one class this check always passes once the
      // argument checks have.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds title, code and action id with the multiplier 31. With title "A" (hash 65) and code
      // "B" (hash 66): 31*1+65 = 96, then 31*96+66 = 3042, then 31*3042 = 94302 plus the action
      // id.
      int result = 1;
      result = 31 * result + (getFundDsTitle() != null ? getFundDsTitle().hashCode() : 0);
      result = 31 * result + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label spells out the source and destination fragments of the graph action rather than
      // this class's short name.
      return "ActionBrokerInvestmentFundManagementFragmentToBrokerContractsDownloadFragment(actionId=" + getActionId() + "){"
          + "fundDsTitle=" + getFundDsTitle()
          + ", fundDsCode=" + getFundDsCode()
          + "}";
    }
  }

  /**
   * Opens the decrease screen carrying a whole GetFundListResponseDto, which must be non-null,
   * rather than just a code.
   */
  public static class DecreaseFundAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private DecreaseFundAction(@NonNull GetFundListResponseDto fundDto) {
      if (fundDto == null) {
        throw new IllegalArgumentException("Argument \"fundDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDto", fundDto);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DecreaseFundAction setFundDto(@NonNull GetFundListResponseDto fundDto) {
      if (fundDto == null) {
        throw new IllegalArgumentException("Argument \"fundDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDto", fundDto);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // The Bundle method is chosen at run time from what GetFundListResponseDto implements:
      // Parcelable first, then Serializable. If it implements neither, building the arguments
      // throws UnsupportedOperationException, so that type must keep one of the two interfaces.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fundDto")) {
        GetFundListResponseDto fundDto = (GetFundListResponseDto) arguments.get("fundDto");
        if (Parcelable.class.isAssignableFrom(GetFundListResponseDto.class) || fundDto == null) {
          __outBundle.putParcelable("fundDto", (Parcelable) Parcelable.class.cast(fundDto));
        } else if (Serializable.class.isAssignableFrom(GetFundListResponseDto.class)) {
          __outBundle.putSerializable("fundDto", (Serializable) Serializable.class.cast(fundDto));
        } else {
          throw new UnsupportedOperationException(GetFundListResponseDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_brokerInvestmentFundManagementFragment_to_brokerDecreaseFundFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetFundListResponseDto getFundDto() {
      // Returns the same object that was passed in, since the map holds a reference, so later
      // changes to that dto show through this getter.
      return (GetFundListResponseDto) arguments.get("fundDto");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DecreaseFundAction that = (DecreaseFundAction) object;
      if (arguments.containsKey("fundDto") != that.arguments.containsKey("fundDto")) {
        return false;
      }
      // Relies on GetFundListResponseDto.equals, so separate fund objects make the actions equal
      // only if that class defines value equality.
      if (getFundDto() != null ? !getFundDto().equals(that.getFundDto()) : that.getFundDto() != null) {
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
      // The result is 31*(31+dto.hashCode()) + actionId, so it also depends on the dto's own
      // hashCode.
      result = 31 * result + (getFundDto() != null ? getFundDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBrokerInvestmentFundManagementFragmentToBrokerDecreaseFundFragment(actionId=" + getActionId() + "){"
          + "fundDto=" + getFundDto()
          + "}";
    }
  }

  /**
   * Same shape as DecreaseFundAction except for the action id, so the increase and decrease
   * screens both receive the fund under the "fundDto" key.
   */
  public static class IncreaseFundAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private IncreaseFundAction(@NonNull GetFundListResponseDto fundDto) {
      if (fundDto == null) {
        throw new IllegalArgumentException("Argument \"fundDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDto", fundDto);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public IncreaseFundAction setFundDto(@NonNull GetFundListResponseDto fundDto) {
      if (fundDto == null) {
        throw new IllegalArgumentException("Argument \"fundDto\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDto", fundDto);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fundDto")) {
        GetFundListResponseDto fundDto = (GetFundListResponseDto) arguments.get("fundDto");
        // Uses the same Parcelable-then-Serializable choice as DecreaseFundAction.getArguments.
        if (Parcelable.class.isAssignableFrom(GetFundListResponseDto.class) || fundDto == null) {
          __outBundle.putParcelable("fundDto", (Parcelable) Parcelable.class.cast(fundDto));
        } else if (Serializable.class.isAssignableFrom(GetFundListResponseDto.class)) {
          __outBundle.putSerializable("fundDto", (Serializable) Serializable.class.cast(fundDto));
        } else {
          throw new UnsupportedOperationException(GetFundListResponseDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_brokerInvestmentFundManagementFragment_to_brokerIncreaseFundFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GetFundListResponseDto getFundDto() {
      return (GetFundListResponseDto) arguments.get("fundDto");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      IncreaseFundAction that = (IncreaseFundAction) object;
      if (arguments.containsKey("fundDto") != that.arguments.containsKey("fundDto")) {
        return false;
      }
      if (getFundDto() != null ? !getFundDto().equals(that.getFundDto()) : that.getFundDto() != null) {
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
      result = 31 * result + (getFundDto() != null ? getFundDto().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBrokerInvestmentFundManagementFragmentToBrokerIncreaseFundFragment(actionId=" + getActionId() + "){"
          + "fundDto=" + getFundDto()
          + "}";
    }
  }

  public static class ReportsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ReportsAction(String fundDsCode) {
      this.arguments.put("fundDsCode", fundDsCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ReportsAction setFundDsCode(String fundDsCode) {
      this.arguments.put("fundDsCode", fundDsCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fundDsCode")) {
        String fundDsCode = (String) arguments.get("fundDsCode");
        __outBundle.putString("fundDsCode", fundDsCode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_brokerInvestmentFundManagementFragment_to_brokerReportsFragment;
    }

    @SuppressWarnings("unchecked")
    public String getFundDsCode() {
      return (String) arguments.get("fundDsCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReportsAction that = (ReportsAction) object;
      if (arguments.containsKey("fundDsCode") != that.arguments.containsKey("fundDsCode")) {
        return false;
      }
      // Two ReportsActions that both hold null are equal, because the ternary treats null as
      // matching null.
      if (getFundDsCode() != null ? !getFundDsCode().equals(that.getFundDsCode()) : that.getFundDsCode() != null) {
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
      // A null code adds 0, so with no code the hash is 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBrokerInvestmentFundManagementFragmentToBrokerReportsFragment(actionId=" + getActionId() + "){"
          + "fundDsCode=" + getFundDsCode()
          + "}";
    }
  }

  /**
   * Opens the total view screen with a required, non-null fundDsCode.
   */
  public static class TotalViewAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private TotalViewAction(@NonNull String fundDsCode) {
      if (fundDsCode == null) {
        throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDsCode", fundDsCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TotalViewAction setFundDsCode(@NonNull String fundDsCode) {
      if (fundDsCode == null) {
        throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fundDsCode", fundDsCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores this key, so the Bundle always carries a non-null
      // fundDsCode.
      if (arguments.containsKey("fundDsCode")) {
        String fundDsCode = (String) arguments.get("fundDsCode");
        __outBundle.putString("fundDsCode", fundDsCode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_brokerInvestmentFundManagementFragment_to_brokerTotalViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFundDsCode() {
      return (String) arguments.get("fundDsCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TotalViewAction that = (TotalViewAction) object;
      if (arguments.containsKey("fundDsCode") != that.arguments.containsKey("fundDsCode")) {
        return false;
      }
      if (getFundDsCode() != null ? !getFundDsCode().equals(that.getFundDsCode()) : that.getFundDsCode() != null) {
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
      result = 31 * result + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBrokerInvestmentFundManagementFragmentToBrokerTotalViewFragment(actionId=" + getActionId() + "){"
          + "fundDsCode=" + getFundDsCode()
          + "}";
    }
  }

  /**
   * Private, so the class serves only as a holder of the static factories.
   */
  private BrokerFragmentDirections() {
  }

  @NonNull
  public static ContractsDownloadAction contractsDownloadAction(@NonNull String fundDsTitle,
      @NonNull String fundDsCode) {
    return new ContractsDownloadAction(fundDsTitle, fundDsCode);
  }

  @NonNull
  public static DecreaseFundAction decreaseFundAction(@NonNull GetFundListResponseDto fundDto) {
    return new DecreaseFundAction(fundDto);
  }

  @NonNull
  public static IncreaseFundAction increaseFundAction(@NonNull GetFundListResponseDto fundDto) {
    return new IncreaseFundAction(fundDto);
  }

  @NonNull
  public static ReportsAction reportsAction(String fundDsCode) {
    return new ReportsAction(fundDsCode);
  }

  @NonNull
  public static TotalViewAction totalViewAction(@NonNull String fundDsCode) {
    return new TotalViewAction(fundDsCode);
  }

  /**
   * With several funds the customer first picks one from the funds list, which then opens the picked
   * fund's buy (ISSUE) or sell (CANCEL) screen, as the request type handed on in "requestType" says.
   */
  @NonNull
  public static NavDirections actionBrokerInvestmentManagementToFundSelection(@NonNull BrokerRequestType requestType) {
    // Passing null means no fundDsCode key is written. getArguments returns the very Bundle held
    // by withFundDsCode, so the requestType put on the next line stays in the arguments that
    // navigation later reads.
    NavDirections directions = withFundDsCode(R.id.action_brokerInvestmentFundManagementFragment_to_investmentFundsFragment, null);
    directions.getArguments().putSerializable("requestType", requestType);
    return directions;
  }

  /** A fund the customer has not registered in: its details, whose button starts the registration. */
  @NonNull
  public static NavDirections actionBrokerInvestmentManagementToFundRegistration(@NonNull String fundDsCode) {
    return withFundDsCode(R.id.action_brokerInvestmentFundManagementFragment_to_investmentFundsPageDetailFragment, fundDsCode);
  }

  /** A registration still under way: the waiting page. */
  @NonNull
  public static NavDirections actionBrokerInvestmentManagementToRegistrationStatus(@NonNull String fundDsCode) {
    return withFundDsCode(R.id.action_brokerInvestmentFundManagementFragment_to_investmentFundsLandingFragment, fundDsCode);
  }

  /**
   * Returns a minimal NavDirections whose Bundle is built once and shared: every getArguments call
   * gives the same object, so callers may add entries after creation. A null code leaves the key
   * out rather than storing null. The anonymous class keeps Object's identity equals and hashCode,
   * so two results with the same id and arguments are not equal.
   */
  private static NavDirections withFundDsCode(int actionId, String fundDsCode) {
    Bundle bundle = new Bundle();
    if (fundDsCode != null) {
      bundle.putString("fundDsCode", fundDsCode);
    }
    return new NavDirections() {
      @Override
      public int getActionId() {
        return actionId;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return bundle;
      }
    };
  }
}
