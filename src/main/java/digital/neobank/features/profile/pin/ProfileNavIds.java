package digital.neobank.features.profile.pin;

import digital.neobank.R;

/**
 * The PIN reset steps' action ids (profile_setting_graph) under the holder names their directions
 * classes read, and the builder those classes hand out.
 */
public final class ProfileNavIds {
  private ProfileNavIds() {
  }

  public static final class ProfileNavIdResources {
    public static final int actionStep1ToStep2 = R.id.actionStep1ToStep2;
    public static final int actionStep2ToStep3 = R.id.actionStep2ToStep3;
    public static final int actionStep3ToStep1 = R.id.actionStep3ToStep1;
    public static final int actionStep3WithoutArguments = R.id.actionStep3WithoutArguments;
    public static final int actionStep3ToForgetPin = R.id.actionStep3ToForgetPin;

    private ProfileNavIdResources() {
    }
  }

  public static final class ProfileNavActions {
    private ProfileNavActions() {
    }

    public static ProfileNavActionBuilder builder() {
      return new ProfileNavActionBuilder();
    }

    public static final class ProfileNavActionBuilder {
    }
  }
}
