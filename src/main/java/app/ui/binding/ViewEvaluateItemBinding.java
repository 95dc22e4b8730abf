/*
 * Holds typed references to an evaluation display item under a LinearLayout root: a PictureLayout,
 * a MyRatingBar, a ShapeableImageView and six TextViews for comment, evaluation, look-comment,
 * nickname, order number and time. Only bind is provided, so callers supply a tree that is already
 * inflated. bind looks up nine child IDs in a fixed order and either builds the binding or throws
 * naming the first ID it could not find. Fields are final and set once, so the binding keeps
 * pointing at the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.evaluate.view.MyRatingBar;
import com.dorlalio.group.module.evaluate.view.PictureLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewEvaluateItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PictureLayout picture;

    @NonNull
    public final MyRatingBar ratingBar;

    @NonNull
    public final ShapeableImageView shapeView;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvEvaluateView;

    @NonNull
    public final TextView tvLookComment;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvTime;

    public ViewEvaluateItemBinding(@NonNull LinearLayout rootView, @NonNull PictureLayout picture,
            @NonNull MyRatingBar ratingBar, @NonNull ShapeableImageView shapeView,
            @NonNull TextView tvComment, @NonNull TextView tvEvaluateView,
            @NonNull TextView tvLookComment, @NonNull TextView tvNickName,
            @NonNull TextView tvOrderNo, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.picture = picture;
        this.ratingBar = ratingBar;
        this.shapeView = shapeView;
        this.tvComment = tvComment;
        this.tvEvaluateView = tvEvaluateView;
        this.tvLookComment = tvLookComment;
        this.tvNickName = tvNickName;
        this.tvOrderNo = tvOrderNo;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The order of checks is picture, ratingBar, shapeView, then the six TextViews from tvComment
     * to tvTime. Only the first missing ID is reported, even if several are absent.
     */
    @NonNull
    public static ViewEvaluateItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            // Each lookup result is assigned to a typed local, so a view with the right ID but an
            // incompatible class fails with ClassCastException rather than the missing-view
            // message.
            id = R.id.picture;
            PictureLayout picture = rootView.findViewById(id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            MyRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.shapeView;
            ShapeableImageView shapeView = rootView.findViewById(id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvEvaluateView;
            TextView tvEvaluateView = rootView.findViewById(id);
            if (tvEvaluateView == null) {
                break missingId;
            }

            id = R.id.tvLookComment;
            TextView tvLookComment = rootView.findViewById(id);
            if (tvLookComment == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout after all nine children are found; any other root
            // type throws ClassCastException here.
            return new ViewEvaluateItemBinding((LinearLayout) rootView, picture, ratingBar, shapeView,
                    tvComment, tvEvaluateView, tvLookComment, tvNickName, tvOrderNo, tvTime);
        }
        // Example: if tvOrderNo and tvTime are both missing, seven lookups succeed first, id holds
        // R.id.tvOrderNo, and tvTime is never checked, so the message names only tvOrderNo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
