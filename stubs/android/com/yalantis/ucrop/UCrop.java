/*
 * Stand-in for the image cropping library (com.yalantis.ucrop), which no registry here serves. It has
 * no cropping screen: start() copies the picture to the destination uncropped and hands the result
 * straight back to the fragment, as the cropping screen does when the user accepts it as it is.
 * Only the members the app calls.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        int result = Activity.RESULT_OK;
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = activity.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            result = Activity.RESULT_CANCELED;
        }
        // Called at once, before start returns; the library answers later, from its activity.
        fragment.onActivityResult(requestCode, result, new Intent().putExtra(EXTRA_OUTPUT_URI, destination));
    }

    public static class Options {
        public void setHideBottomControls(boolean hide) {}
        public void setShowCropFrame(boolean show) {}
        public void setShowCropGrid(boolean show) {}
        public void withAspectRatio(float x, float y) {}
        public void isCropDragSmoothToCenter(boolean smooth) {}
        public void isForbidSkipMultipleCrop(boolean forbid) {}
        public void setMaxScaleMultiplier(float multiplier) {}
    }
}
