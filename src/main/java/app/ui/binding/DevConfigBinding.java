/*
 * Binds a developer settings screen with one Material switch and a save text. inflate builds
 * activity_dev_config and hands its root to bind. bind looks up R.id.devConfig and then
 * R.id.devConfigSave, and stops with a NullPointerException naming the first one missing. The
 * switch is stored as devConfigSwitch although its id is devConfig.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DevConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial devConfigSwitch;

    @NonNull
    public final TextView devConfigSave;

    public DevConfigBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial devConfigSwitch,
                            @NonNull TextView devConfigSave) {
        this.rootView = rootView;
        this.devConfigSwitch = devConfigSwitch;
        this.devConfigSave = devConfigSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevConfigBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachment happens below through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dev_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevConfigBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.devConfig;
            // findViewById is generic, so the cast to SwitchMaterial happens on this assignment.
            // Another view class under this id throws ClassCastException rather than returning
            // null.
            SwitchMaterial devConfig = rootView.findViewById(id);
            if (devConfig == null) {
                break missingId;
            }

            id = R.id.devConfigSave;
            TextView devConfigSave = rootView.findViewById(id);
            if (devConfigSave == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another class throws ClassCastException.
            return new DevConfigBinding((LinearLayout) rootView, devConfig, devConfigSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
