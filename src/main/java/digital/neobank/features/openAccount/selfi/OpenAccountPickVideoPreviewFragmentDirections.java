/*
 * Lists the navigation actions available from the video-preview destination, each as a
 * NavDirections object giving an action id and an argument Bundle. Two actions carry no arguments
 * and use ActionOnlyNavDirections. The other two are nested classes that collect arguments in a
 * map through chained setters and turn them into a Bundle in getArguments. The pick-video action
 * needs a sentence at construction, while the step action needs nothing and fills unset steps with
 * defaults of 2 and 1.
 */
package digital.neobank.features.openAccount.selfi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.NavGraphDirections;
import digital.neobank.R;

@SuppressWarnings("unused")
public class OpenAccountPickVideoPreviewFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private OpenAccountPickVideoPreviewFragmentDirections() {
  }

  /**
   * Carries only the action id, with an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionToDefaultPickVideo() {
    return new ActionOnlyNavDirections(R.id.actionToDefaultPickVideo);
  }

  /**
   * The sentence is required and is therefore the only parameter; the two flags are optional and
   * are set on the returned object.
   */
  @NonNull
  public static ActionPickVideoPreviewScreenToPickVideoScreen actionToPickVideoScreen(
      @NonNull String videoSentence) {
    return new ActionPickVideoPreviewScreenToPickVideoScreen(videoSentence);
  }

  @NonNull
  public static NavDirections actionToStepScreenDefault() {
    return new ActionOnlyNavDirections(R.id.actionToStepScreenDefault);
  }

  /**
   * Takes no required arguments. Set mainStep and subStep on the result, or the defaults applied
   * in getArguments are used.
   */
  @NonNull
  public static ActionPickVideoPreviewScreenToStepScreen actionToStepScreen() {
    return new ActionPickVideoPreviewScreenToStepScreen();
  }

  /**
   * Exposes the graph-wide global actions from this class by delegating to
   * NavGraphDirections.globalAction.
   */
  public static NavGraphDirections.GlobalAction builder() {
    return NavGraphDirections.globalAction();
  }

  /**
   * Arguments for returning to the pick-video destination: a required sentence and two optional
   * flags, held in a map until getArguments builds the Bundle.
   */
  public static class ActionPickVideoPreviewScreenToPickVideoScreen implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionPickVideoPreviewScreenToPickVideoScreen(@NonNull String videoSentence) {
      if (videoSentence == null) {
        throw new IllegalArgumentException("Argument \"videoSentence\" is marked as non-null but was passed a null value.");
      }
      this.values.put("videoSentence", videoSentence);
    }

    /**
     * Each setter returns this so that calls chain, as in
     * actionToPickVideoScreen(s).setIsDeafBySignature(true).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPickVideoPreviewScreenToPickVideoScreen setIsDeafByBodyLanguage(
        boolean isDeafByBodyLanguage) {
      this.values.put("isDeafByBodyLanguage", isDeafByBodyLanguage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPickVideoPreviewScreenToPickVideoScreen setIsDeafBySignature(
        boolean isDeafBySignature) {
      this.values.put("isDeafBySignature", isDeafBySignature);
      return this;
    }

    /**
     * Replaces the sentence given at construction and rejects null in the same way.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPickVideoPreviewScreenToPickVideoScreen setVideoSentence(
        @NonNull String videoSentence) {
      if (videoSentence == null) {
        throw new IllegalArgumentException("Argument \"videoSentence\" is marked as non-null but was passed a null value.");
      }
      this.values.put("videoSentence", videoSentence);
      return this;
    }

    /**
     * Compares argument presence and values first, then the action id. Two objects that differ
     * only in whether a flag was set explicitly are therefore unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPickVideoPreviewScreenToPickVideoScreen that = (ActionPickVideoPreviewScreenToPickVideoScreen)object;
      if (values.containsKey("videoSentence") != that.values.containsKey("videoSentence")) {
        return false;
      }
      if (getVideoSentence() != null ? !getVideoSentence().equals(that.getVideoSentence()) : that.getVideoSentence() != null) {
        return false;
      }
      if (values.containsKey("isDeafBySignature") != that.values.containsKey("isDeafBySignature")) {
        return false;
      }
      if (getIsDeafBySignature() != that.getIsDeafBySignature()) {
        return false;
      }
      if (values.containsKey("isDeafByBodyLanguage") != that.values.containsKey("isDeafByBodyLanguage")) {
        return false;
      }
      if (getIsDeafByBodyLanguage() != that.getIsDeafByBodyLanguage()) {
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
      result = 31 * result + (getVideoSentence() != null ? getVideoSentence().hashCode() : 0);
      result = 31 * result + (getIsDeafBySignature() ? 1 : 0);
      result = 31 * result + (getIsDeafByBodyLanguage() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Builds the Bundle the destination reads: the sentence when present, and each flag either as
     * set or as false, matching the false defaults its argument reader applies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("videoSentence")) {
        String videoSentence = (String) values.get("videoSentence");
        __result.putString("videoSentence", videoSentence);
      }
      if (values.containsKey("isDeafBySignature")) {
        boolean isDeafBySignature = (boolean) values.get("isDeafBySignature");
        __result.putBoolean("isDeafBySignature", isDeafBySignature);
      } else {
        __result.putBoolean("isDeafBySignature", false);
      }
      if (values.containsKey("isDeafByBodyLanguage")) {
        boolean isDeafByBodyLanguage = (boolean) values.get("isDeafByBodyLanguage");
        __result.putBoolean("isDeafByBodyLanguage", isDeafByBodyLanguage);
      } else {
        __result.putBoolean("isDeafByBodyLanguage", false);
      }
      return __result;
    }

    /**
     * Fixed id of this action in the navigation graph, also mixed into equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.actionPickVideoPreviewScreenToPickVideoScreen;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDeafByBodyLanguage() {
      return (boolean) values.get("isDeafByBodyLanguage");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDeafBySignature() {
      return (boolean) values.get("isDeafBySignature");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoSentence() {
      return (String) values.get("videoSentence");
    }

    @Override
    public String toString() {
      return "ActionPickVideoPreviewScreenToPickVideoScreen(actionId=" + getActionId() + "){"
          + "videoSentence=" + getVideoSentence()
          + ", isDeafBySignature=" + getIsDeafBySignature()
          + ", isDeafByBodyLanguage=" + getIsDeafByBodyLanguage()
          + "}";
    }
  }

  /**
   * Arguments for moving to the step destination: two optional integers, stored only when their
   * setters are called.
   */
  public static class ActionPickVideoPreviewScreenToStepScreen implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionPickVideoPreviewScreenToStepScreen() {
    }

    /**
     * Stores the value boxed in the map and returns this so calls chain.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPickVideoPreviewScreenToStepScreen setMainStep(int mainStep) {
      this.values.put("mainStep", mainStep);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPickVideoPreviewScreenToStepScreen setSubStep(int subStep) {
      this.values.put("subStep", subStep);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPickVideoPreviewScreenToStepScreen that = (ActionPickVideoPreviewScreenToStepScreen)object;
      if (values.containsKey("mainStep") != that.values.containsKey("mainStep")) {
        return false;
      }
      if (getMainStep() != that.getMainStep()) {
        return false;
      }
      if (values.containsKey("subStep") != that.values.containsKey("subStep")) {
        return false;
      }
      if (getSubStep() != that.getSubStep()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines mainStep, subStep and the action id in the same 31-based way as the other argument
     * classes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getMainStep();
      result = 31 * result + getSubStep();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Steps left unset fall back to mainStep 2 and subStep 1, so
     * actionToStepScreen().setSubStep(3) produces mainStep 2 and subStep 3.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("mainStep")) {
        int mainStep = (int) values.get("mainStep");
        __result.putInt("mainStep", mainStep);
      } else {
        __result.putInt("mainStep", 2);
      }
      if (values.containsKey("subStep")) {
        int subStep = (int) values.get("subStep");
        __result.putInt("subStep", subStep);
      } else {
        __result.putInt("subStep", 1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionPickVideoPreviewScreenToStepScreen;
    }

    @SuppressWarnings("unchecked")
    public int getMainStep() {
      return (int) values.get("mainStep");
    }

    @SuppressWarnings("unchecked")
    public int getSubStep() {
      return (int) values.get("subStep");
    }

    @Override
    public String toString() {
      return "ActionPickVideoPreviewScreenToStepScreen(actionId=" + getActionId() + "){"
          + "mainStep=" + getMainStep()
          + ", subStep=" + getSubStep()
          + "}";
    }
  }
}
