/*
 * Binds switch_row_2, a ConstraintLayout row with an icon, a SwitchMaterial toggle, title and
 * subtitle texts and a divider, exposing them as public fields. inflate creates the row and passes
 * it to bind, which looks up the five children in order and throws naming the first one absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not a separate child view: bind assigns the root itself here, so content and getRoot are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final View divider;

  private SwitchRowBinding2(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView icon, @NonNull SwitchMaterial toggle,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull View divider) {
    this.root = root;
    this.content = content;
    this.icon = icon;
    this.toggle = toggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.switch_row_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding2 bind(@NonNull View rootView) {
    // Holds the id being looked up so that a break can report it after the block.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type throws ClassCastException
      // even if all children exist.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.switch_row_2_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switch_row_2_toggle;
      // Assigned as SwitchMaterial; a view with this id but of another class fails with
      // ClassCastException instead of reaching the null check.
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.switch_row_2_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.switch_row_2_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Example: if the icon, toggle and both texts are found but this divider is not, the break
      // leaves id as switch_row_2_divider and the exception names it.
      id = R.id.switch_row_2_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SwitchRowBinding2((ConstraintLayout) rootView, content, icon, toggle, titleText,
          subtitleText, divider);
    }
    // Converts the id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
