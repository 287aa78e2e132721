// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker, not served): picks an image and returns it to onActivityResult as a file: Uri.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {
    static final String EXTRA_MAX_KB = "imagepicker.max_kb";
    static final String EXTRA_MAX_WIDTH = "imagepicker.max_width";
    static final String EXTRA_MAX_HEIGHT = "imagepicker.max_height";

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity(), fragment);
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private int maxKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        // there is no crop screen here: the whole picked image is the crop
        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            maxKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /**
         * The picking screen opens at once and goes straight to the system content picker, while
         * the library by default first shows a dialog to choose camera or gallery.
         */
        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_MAX_KB, maxKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
