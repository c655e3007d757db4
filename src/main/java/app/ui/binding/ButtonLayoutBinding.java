/*
 * Wraps a layout whose ConstraintLayout root holds one required MaterialButton. inflate builds the
 * view tree and passes it to bind, and callers holding an existing view can call bind directly.
 * bind looks the button up under the root and throws a NullPointerException naming the ID if it is
 * absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonLayoutBinding implements ViewBinding
{
	public final MaterialButton button;

	private final ConstraintLayout rootView;

	private ButtonLayoutBinding(ConstraintLayout rootView, MaterialButton button)
	{
		this.rootView = rootView;
		this.button = button;
	}

	public static ButtonLayoutBinding bind(View view)
	{
		int resourceId = R.id.buttonLayoutButton;
		MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, resourceId);

		// A null here means the ID was not found among the root's descendants, or the view passed
		// in has no children.
		if (button == null)
		{
			String resourceName = view.getResources().getResourceName(resourceId);

			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// The root is cast, so bind also requires the passed view to be a ConstraintLayout; any
		// other type throws ClassCastException.
		return new ButtonLayoutBinding((ConstraintLayout) view, button);
	}

	public static ButtonLayoutBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	public static ButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		View view = inflater.inflate(R.layout.button_layout, parent, false);

		if (attachToParent)
			parent.addView(view);

		return bind(view);
	}

	@Override
	public ConstraintLayout getRoot()
	{
		return rootView;
	}
}
