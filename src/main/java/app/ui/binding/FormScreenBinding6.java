/*
 * Binds a form screen rooted in a NestedScrollView that holds two buttons, a ChipGroup, two text
 * input fields with their TextInputLayouts, two labels and a divider. inflate creates the view
 * from its layout resource and passes it to bind. bind checks the ten IDs in order and either
 * returns a binding holding all of them or throws a NullPointerException naming the first absent
 * one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding6 implements ViewBinding
{
	public final MaterialTextView label1;
	public final MaterialTextView label2;
	public final View divider;
	public final TextInputEditText input1;
	public final TextInputEditText input2;
	/**
	 * Input fields and input layouts are bound by separate lookups; bind does not check that an
	 * input sits inside a particular layout.
	 */
	public final TextInputLayout inputLayout1;
	public final TextInputLayout inputLayout2;
	public final MaterialButton primaryButton;
	public final MaterialButton secondaryButton;
	public final ChipGroup chipGroup;

	private final NestedScrollView rootView;

	/**
	 * Buttons, inputs, labels and input layouts share types pairwise, so the argument order in
	 * bind must match this parameter order exactly; a swap would still compile.
	 */
	private FormScreenBinding6(NestedScrollView rootView, MaterialButton primaryButton, MaterialButton secondaryButton, ChipGroup chipGroup, TextInputEditText input1, TextInputEditText input2, MaterialTextView label1, View divider, MaterialTextView label2, TextInputLayout inputLayout1, TextInputLayout inputLayout2)
	{
		this.rootView = rootView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.chipGroup = chipGroup;
		this.input1 = input1;
		this.input2 = input2;
		this.label1 = label1;
		this.divider = divider;
		this.label2 = label2;
		this.inputLayout1 = inputLayout1;
		this.inputLayout2 = inputLayout2;
	}

	public static FormScreenBinding6 bind(View view)
	{
		// Checking starts with primaryButton, and resourceId moves on before each later lookup.
		// Example: if both buttons and chipGroup are present but formScreenInput1 is missing, the
		// message names formScreenInput1.
		int resourceId = R.id.formScreenPrimaryButton;
		MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, resourceId);
		if (primaryButton != null)
		{
			resourceId = R.id.formScreenSecondaryButton;
			MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, resourceId);
			if (secondaryButton != null)
			{
				resourceId = R.id.formScreenChipGroup;
				ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, resourceId);
				if (chipGroup != null)
				{
					resourceId = R.id.formScreenInput1;
					TextInputEditText input1 = (TextInputEditText) ViewBindings.findChildViewById(view, resourceId);
					if (input1 != null)
					{
						resourceId = R.id.formScreenInput2;
						TextInputEditText input2 = (TextInputEditText) ViewBindings.findChildViewById(view, resourceId);
						if (input2 != null)
						{
							resourceId = R.id.formScreenLabel1;
							MaterialTextView label1 = (MaterialTextView) ViewBindings.findChildViewById(view, resourceId);
							if (label1 != null)
							{
								resourceId = R.id.formScreenDivider;
								// divider is read as a plain View, so this lookup can fail only
								// through absence, not a bad cast.
								View divider = ViewBindings.findChildViewById(view, resourceId);
								if (divider != null)
								{
									resourceId = R.id.formScreenLabel2;
									MaterialTextView label2 = (MaterialTextView) ViewBindings.findChildViewById(view, resourceId);
									if (label2 != null)
									{
										resourceId = R.id.formScreenInputLayout1;
										TextInputLayout inputLayout1 = (TextInputLayout) ViewBindings.findChildViewById(view, resourceId);
										if (inputLayout1 != null)
										{
											resourceId = R.id.formScreenInputLayout2;
											TextInputLayout inputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, resourceId);
											if (inputLayout2 != null)
												return new FormScreenBinding6((NestedScrollView) view, primaryButton, secondaryButton, chipGroup, input1, input2, label1, divider, label2, inputLayout1, inputLayout2);
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached from any failed lookup; the name resolved is the one resourceId held when the
		// chain stopped.
		String resourceName = view.getResources().getResourceName(resourceId);

		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static FormScreenBinding6 inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	public static FormScreenBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// bind then demands every one of the ten IDs from the layout inflated here; inflating
		// without attaching makes the returned view the form's own root.
		View view = inflater.inflate(R.layout.car_services_paid_bills_filter, parent, false);

		// With attachToParent true, parent must be non-null, and the view is added before bind
		// validates it.
		if (attachToParent)
			parent.addView(view);

		return bind(view);
	}

	@Override
	public NestedScrollView getRoot()
	{
		return rootView;
	}
}
