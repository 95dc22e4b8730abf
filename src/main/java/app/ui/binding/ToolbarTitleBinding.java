/*
 * Wraps an existing LinearLayout that holds a Toolbar and a title text, and binds them only
 * through bind. container is the root itself, so rootView and container are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    public ToolbarTitleBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
                               @NonNull LinearLayout container, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.base_toolbar;
            // The assignment casts to the AppCompat Toolbar; a different class under
            // R.id.base_toolbar throws ClassCastException here.
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // container needs no lookup because it is the root cast to LinearLayout. Since id is
            // not reassigned for it, a later missing title still reports common_tv_title. A root
            // that is not a LinearLayout throws ClassCastException here, before the title is
            // searched.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.common_tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ToolbarTitleBinding((LinearLayout) rootView, toolbar, container, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
