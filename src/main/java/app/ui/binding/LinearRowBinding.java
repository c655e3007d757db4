/*
 * Binds linear_row, a LinearLayout root holding a RelativeLayout, two dividers, an icon, an avatar
 * and eleven text views, and hands them out as public fields. inflate builds the tree and always
 * routes it through bind, which can also wrap a tree inflated elsewhere. bind checks the sixteen
 * children one by one in a fixed order, stops at the first that is missing and throws with its
 * resource name. A returned binding therefore holds non-null references and no other state.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class LinearRowBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Looked up by the unprefixed id icon_image, which MaterialCardBinding also uses for its
   * trailing icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView avatar;

  /**
   * Looked up by the unprefixed title_text id, which MaterialCardBinding shares.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final MaterialTextView extraText;

  @NonNull
  public final MaterialTextView extraTextSecond;

  private LinearRowBinding(@NonNull LinearLayout root, @NonNull RelativeLayout layout,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull AppCompatImageView icon,
      @NonNull ImageView avatar, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView detailText, @NonNull MaterialTextView hintText,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView noteText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView actionText,
      @NonNull MaterialTextView extraText, @NonNull MaterialTextView extraTextSecond) {
    this.root = root;
    this.layout = layout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.extraText = extraText;
    this.extraTextSecond = extraTextSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is requested, it is done by addView below,
    // so the returned view is the row root itself, and parent must then be non-null.
    View root = inflater.inflate(R.layout.linear_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can report which
    // child was absent.
    int id;
    missingId: {
      id = R.id.linear_row_layout;
      // findChildViewById searches the views under rootView; a null result means no view with this
      // id exists there.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linear_row_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.linear_row_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Uses icon_image rather than a linear_row_ id; whichever view with that id is found under
      // the root becomes icon.
      id = R.id.icon_image;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linear_row_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // title_text is likewise not prefixed with linear_row_, unlike the lookups around it.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linear_row_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.linear_row_value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.linear_row_detail_text;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.linear_row_hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.linear_row_footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.linear_row_note_text;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.linear_row_status_text;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.linear_row_action_text;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.linear_row_extra_text;
      MaterialTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Example: if the fifteen earlier lookups succeed and this view is absent, the break leaves
      // id equal to linear_row_extra_text_second, and that resource name goes into the exception.
      id = R.id.linear_row_extra_text_second;
      MaterialTextView extraTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (extraTextSecond == null) {
        break missingId;
      }

      // Only reached once all sixteen lookups returned non-null; the LinearLayout cast throws
      // ClassCastException if the inflated root is another type.
      return new LinearRowBinding((LinearLayout) rootView, layout, topDivider, bottomDivider, icon,
          avatar, titleText, subtitleText, valueText, detailText, hintText, footerText, noteText,
          statusText, actionText, extraText, extraTextSecond);
    }
    // Converts the failing id into its resource name so the message identifies the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
