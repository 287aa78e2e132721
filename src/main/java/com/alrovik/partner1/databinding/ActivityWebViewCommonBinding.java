/*
 * Wraps the views of the activity_web_view_common layout in typed final fields, so callers reach
 * constHeader, imgBack, progressWebView, txtViewPin and webViewCommon without lookups of their
 * own. Either inflate overload builds the view tree and passes its root to bind. bind can also be
 * called directly on a tree that was inflated elsewhere. It looks up each required child in turn
 * and calls the private constructor only when every lookup succeeds.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class ActivityWebViewCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constHeader;

    @NonNull
    public final ImageView imgBack;

    /**
     * Holds the same object as rootView, because bind casts the root itself instead of looking up
     * a child, so main and getRoot() return one instance.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progressWebView;

    @NonNull
    public final TextView txtViewPin;

    @NonNull
    public final WebView webViewCommon;

    private ActivityWebViewCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constHeader, @NonNull ImageView imgBack,
            @NonNull ConstraintLayout main, @NonNull ProgressBar progressWebView,
            @NonNull TextView txtViewPin, @NonNull WebView webViewCommon) {
        this.rootView = rootView;
        this.constHeader = constHeader;
        this.imgBack = imgBack;
        this.main = main;
        this.progressWebView = progressWebView;
        this.txtViewPin = txtViewPin;
        this.webViewCommon = webViewCommon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so no parent supplies layout params and the
        // caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so that parent only supplies layout params, and the view is
        // then added by hand; when attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_web_view_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewCommonBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id on the first missing
        // view; if constHeader is found but imgBack is not, id stays R.id.imgBack and the message
        // names that resource.
        missingId: {
            id = R.id.constHeader;
            ConstraintLayout constHeader = ViewBindings.findChildViewById(rootView, id);
            if (constHeader == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // The root view itself is the "main" layout
            ConstraintLayout main = (ConstraintLayout) rootView;

            // The cast of rootView to main runs before this lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException even when the later views are present.
            id = R.id.progressWebView;
            ProgressBar progressWebView = ViewBindings.findChildViewById(rootView, id);
            if (progressWebView == null) {
                break missingId;
            }

            id = R.id.txtViewPin;
            TextView txtViewPin = ViewBindings.findChildViewById(rootView, id);
            if (txtViewPin == null) {
                break missingId;
            }

            id = R.id.webViewCommon;
            WebView webViewCommon = ViewBindings.findChildViewById(rootView, id);
            if (webViewCommon == null) {
                break missingId;
            }

            return new ActivityWebViewCommonBinding((ConstraintLayout) rootView, constHeader,
                    imgBack, main, progressWebView, txtViewPin, webViewCommon);
        }
        // Reached only through a break; the failing id is turned into its resource name for the
        // message, and the exception replaces any partly built binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
