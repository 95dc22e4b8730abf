/*
 * Wraps an already-inflated agreement-and-captcha layout whose root is a LinearLayout, and exposes
 * seven of its child views as final fields. Callers get an instance only through bind, which looks
 * up each child by resource id once, so later access needs no lookups. getRoot returns the same
 * root that was passed to bind. There is no inflate method here, so the layout must be inflated or
 * included elsewhere before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class AgreementCaptchaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout agreementLayout;

    /**
     * Found under R.id.editCaptcha. Several fields here are named differently from their ids
     * (selectIcon from ivSelect, submit from tvSubmit), so renaming an id does not rename its
     * field.
     */
    @NonNull
    public final EditText captchaInput;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final TextView captcha;

    @NonNull
    public final TextView mobile;

    @NonNull
    public final Button submit;

    public AgreementCaptchaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreementLayout,
                                   @NonNull EditText captchaInput, @NonNull ImageView selectIcon,
                                   @NonNull TextView agreement, @NonNull TextView captcha, @NonNull TextView mobile,
                                   @NonNull Button submit) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.captchaInput = captchaInput;
        this.selectIcon = selectIcon;
        this.agreement = agreement;
        this.captcha = captcha;
        this.mobile = mobile;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgreementCaptchaBinding bind(@NonNull View rootView) {

        // id always holds the id of the most recent lookup, so when a break leaves the block it
        // still names the view that was not found.
        int id;
        // Each null lookup breaks out of this labeled block to the throw below. Only when all
        // seven views exist does the return inside the block run.
        missingId:
        {
            id = R.id.agreementLayout;
            LinearLayout agreementLayout = rootView.findViewById(id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.editCaptcha;
            EditText editCaptcha = rootView.findViewById(id);
            if (editCaptcha == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvCaptcha;
            TextView tvCaptcha = rootView.findViewById(id);
            if (tvCaptcha == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            Button tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root is cast rather than searched for. If the view passed in is not a
            // LinearLayout, this throws ClassCastException instead of the missing-view error.
            return new AgreementCaptchaBinding((LinearLayout) rootView, agreementLayout, editCaptcha,
                    ivSelect, tvAgreement, tvCaptcha, tvMobile, tvSubmit);
        }
        // getResourceName turns the numeric id into a full name of the form package:id/entryName.
        // The message therefore identifies the first absent view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
