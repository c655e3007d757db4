/*
 * Binds the two text views of the title_value layout under a ConstraintLayout root. inflate and
 * inflateAttached lead to bind, which looks up title_text and then value_text. It either returns
 * the binding or throws naming the first one absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private TitleValueBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView titleText, @NonNull final TextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleValueBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static TitleValueBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only shapes the layout params here; the optional addView needs it to be non-null.
    final View root = inflater.inflate(R.layout.title_value, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleValueBinding bind(@NonNull final View rootView) {
    // Tracks the current lookup so the error can report it. If title_text exists but value_text
    // does not, it ends as R.id.value_text.
    int id;
    missingId: {
      id = R.id.title_text;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(valueText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or a ClassCastException is thrown.
      return new TitleValueBinding((ConstraintLayout) rootView, titleText, valueText);
    }

    // Converts the ID to its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
