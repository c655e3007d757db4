/*
 * Wraps the detail_card layout in typed fields: two divider views, three images and five text
 * views under a ConstraintLayout root. inflate calls inflateAttached with no parent, and
 * inflateAttached inflates the layout and optionally attaches it. bind finds the children in field
 * order and builds the binding only when all ten are present. Several fields take their view from
 * IDs with other names, so the mapping in bind shows which layout view each field holds.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Filled from the icon_image ID.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final View bottomDivider;

  /**
   * Filled from the title_text ID.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  /**
   * Private: only bind constructs an instance, after every lookup has succeeded.
   */
  private DetailCardBinding2(@NonNull final ConstraintLayout root, @NonNull final View topDivider,
      @NonNull final ImageView avatarImage, @NonNull final ImageView badgeImage,
      @NonNull final ImageView statusImage, @NonNull final View bottomDivider,
      @NonNull final TextView nameText, @NonNull final TextView dateText,
      @NonNull final TextView amountText, @NonNull final TextView noteText,
      @NonNull final TextView statusText) {
    this.root = root;
    this.topDivider = topDivider;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.bottomDivider = bottomDivider;
    this.nameText = nameText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailCardBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static DetailCardBinding2 inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attach is false here, so the inflater only builds layout params for parent. Attaching is
    // done below and needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.detail_card, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding2 bind(@NonNull final View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.top_divider;
      // Dividers are kept as plain Views with no cast, so their declared type in the layout is not
      // checked.
      final View topDivider = ViewBindings.findChildViewById(rootView, id);
      if(topDivider == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      final ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if(avatarImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      final ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if(badgeImage == null) {
        break missingId;
      }

      id = R.id.status_image;
      final ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if(statusImage == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if(bottomDivider == null) {
        break missingId;
      }

      id = R.id.title_text;
      final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      final TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(dateText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      final TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(amountText == null) {
        break missingId;
      }

      id = R.id.note_text;
      final TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(noteText == null) {
        break missingId;
      }

      id = R.id.status_text;
      final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(statusText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. The argument order must follow the
      // constructor, where several neighbouring parameters share a type and would still compile if
      // swapped.
      return new DetailCardBinding2((ConstraintLayout) rootView, topDivider, avatarImage, badgeImage, statusImage, bottomDivider, nameText, dateText, amountText, noteText, statusText);
    }

    // Example: if every view except amount_text exists, id is R.id.amount_text here and the
    // message ends with that ID's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
