/*
 * Binds a check item layout: a ConstraintLayout root with a required MaterialCheckBox and a
 * TextView label. bind looks up the check box and then the label, and throws a
 * NullPointerException naming the first one missing. inflate builds the layout and passes it to
 * bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckItemBinding2 implements ViewBinding
{
	public final MaterialCheckBox checkBox;
	public final TextView label;

	private final ConstraintLayout rootView;

	private CheckItemBinding2(ConstraintLayout rootView, MaterialCheckBox checkBox, TextView label)
	{
		this.rootView = rootView;
		this.checkBox = checkBox;
		this.label = label;
	}

	public static CheckItemBinding2 bind(View view)
	{
		int resourceId = R.id.checkItemCheckBox;
		MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, resourceId);
		if (checkBox != null)
		{
			// Reached only after the check box was found. If the label then comes back null,
			// resourceId still holds checkItemLabel and the error names it.
			resourceId = R.id.checkItemLabel;
			TextView label = (TextView) ViewBindings.findChildViewById(view, resourceId);
			if (label != null)
				return new CheckItemBinding2((ConstraintLayout) view, checkBox, label);
		}

		String resourceName = view.getResources().getResourceName(resourceId);

		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static CheckItemBinding2 inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	public static CheckItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		View view = inflater.inflate(R.layout.check_item, parent, false);

		// When attachToParent is true, parent must be non-null or addView throws; the view is
		// added before bind checks its children.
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
