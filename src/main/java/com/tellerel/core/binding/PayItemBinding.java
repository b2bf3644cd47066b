/*
 * Inflates the settle_pay_item layout and binds its ConstraintLayout root with two ImageViews and
 * one TextView. bind searches payCheck, payIcon and payText in that order and returns a binding
 * only if all three are found; otherwise it throws naming the first missing ID.
 */
package com.tellerel.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tellerel.core.R;

/**
 * A view Binding object for inflating a layout into a [{@link android.view.View}].
 */
public final class PayItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private PayItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView check,
            @NonNull ImageView icon, @NonNull TextView text) {
        this.root = root;
        this.check = check;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the item root itself; the optional parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.settle_pay_item, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being searched; if payIcon is missing, the block is left before payText
        // is checked and the exception names payIcon.
        missingId: {
            id = R.id.payCheck;
            ImageView check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.payIcon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.payText;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new PayItemBinding((ConstraintLayout) rootView, check, icon, text);
        }
        // Turns the missing ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
