/*
 * Holds typed references to an evaluation edit row: an EditText, a PictureLayout, a MyRatingBar, a
 * ShapeableImageView and two TextViews, under a LinearLayout root. No inflate method exists, so
 * bind is the only entry point and takes an already built view tree. bind finds each child by ID
 * in a fixed order and either returns the binding or throws naming the first ID with no view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.evaluate.view.MyRatingBar;
import com.dorlalio.group.module.evaluate.view.PictureLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEvaluateEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editView;

    @NonNull
    public final PictureLayout picture;

    @NonNull
    public final MyRatingBar ratingBar;

    @NonNull
    public final ShapeableImageView shapeView;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvNickName;

    public ItemEvaluateEditBinding(@NonNull LinearLayout rootView, @NonNull EditText editView,
            @NonNull PictureLayout picture, @NonNull MyRatingBar ratingBar,
            @NonNull ShapeableImageView shapeView, @NonNull TextView tvComment,
            @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.editView = editView;
        this.picture = picture;
        this.ratingBar = ratingBar;
        this.shapeView = shapeView;
        this.tvComment = tvComment;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order editView, picture, ratingBar, shapeView, tvComment, tvNickName;
     * findViewById matches rootView itself as well as its descendants.
     */
    @NonNull
    public static ItemEvaluateEditBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.editView;
            EditText editView = rootView.findViewById(id);
            if (editView == null) {
                break missingId;
            }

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

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, so a tree with any other root type throws
            // ClassCastException even with all six children present.
            return new ItemEvaluateEditBinding((LinearLayout) rootView, editView, picture, ratingBar,
                    shapeView, tvComment, tvNickName);
        }
        // Example: if ratingBar is missing, editView and picture have been found, id holds
        // R.id.ratingBar, and the remaining three IDs are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
