/*
 * Binds the web-view layout, a LinearLayout root with a linear progress indicator and a WebView,
 * to typed fields. The inflate overloads create the view tree and then hand its root to bind. bind
 * finds the indicator first and the WebView second, and stops at the first one missing. The root
 * is exposed twice, through getRoot and through the public main field.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import digi.coders.instantrise.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator awvIndicator;

  @NonNull
  public final WebView awvWebView;

  @NonNull
  public final LinearLayout main;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator awvIndicator, @NonNull WebView awvWebView,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.awvIndicator = awvIndicator;
    this.awvWebView = awvWebView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params. The caller must attach it
    // itself, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // True here requires a non-null parent, since the view is added with addView rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.awvIndicator;
      LinearProgressIndicator awvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (awvIndicator == null) {
        break missingId;
      }

      id = R.id.awvWebView;
      WebView awvWebView = ViewBindings.findChildViewById(rootView, id);
      if (awvWebView == null) {
        break missingId;
      }

      // main is rootView itself, cast because child lookups never match the root. A root of
      // another type fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityWebViewBinding((LinearLayout) rootView, awvIndicator, awvWebView, main);
    }
    // If awvIndicator is missing, awvWebView is never searched for, and only the indicator's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
