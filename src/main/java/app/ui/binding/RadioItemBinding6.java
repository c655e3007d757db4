/*
 * Wraps a layout holding a single radio button inside a RelativeLayout root and exposes that
 * button as a non-null field. inflate delegates to bind, which returns the binding if
 * idRadioButton is found and otherwise throws NullPointerException naming that id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioItemBinding6 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialRadioButton radioButton;

  private RadioItemBinding6(@NonNull RelativeLayout root,
      @NonNull MaterialRadioButton radioButton) {
    this.root = root;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioItemBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioItemBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true adds the view afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_radio_item6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding6 bind(@NonNull View rootView) {
    // Break out with the id of the missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.idRadioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RadioItemBinding6((RelativeLayout) rootView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
