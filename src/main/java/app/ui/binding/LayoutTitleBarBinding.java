/*
 * Wraps a title bar whose root is a ConstraintLayout. There are no child lookups, and both fields
 * refer to the root view itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutTitleBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    public LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // A null root is rejected up front with a NullPointerException carrying the message
        // rootView, rather than failing later on a cast or lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layout is the same object as rootView, only cast. A root of any other class throws
        // ClassCastException here.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        return new LayoutTitleBarBinding((ConstraintLayout) rootView, layout);
    }
}
