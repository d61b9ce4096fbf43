/*
 * Binds the payment-success sheet layout, whose LinearLayout root holds a Lottie animation view
 * and a text view. Callers inflate it or pass an existing root to bind. bind resolves both
 * children in order and throws on the first one it cannot find. Only getRoot exposes the root;
 * there is no public field for it.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import digi.coders.instantrise.R;

public final class BsdPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView bpsSuccessLottie;

  @NonNull
  public final TextView redirectText;

  private BsdPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView bpsSuccessLottie, @NonNull TextView redirectText) {
    this.rootView = rootView;
    this.bpsSuccessLottie = bpsSuccessLottie;
    this.redirectText = redirectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached, so whatever shows the sheet must take getRoot as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Adding to it waits for the attachToParent
    // check.
    View root = inflater.inflate(R.layout.bsd_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdPaymentSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.bpsSuccessLottie;
      LottieAnimationView bpsSuccessLottie = ViewBindings.findChildViewById(rootView, id);
      // A null result here means the root has no descendant with this id, which could happen with
      // a layout variant that leaves the view out.
      if (bpsSuccessLottie == null) {
        break missingId;
      }

      id = R.id.redirectText;
      TextView redirectText = ViewBindings.findChildViewById(rootView, id);
      if (redirectText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new BsdPaymentSuccessBinding((LinearLayout) rootView, bpsSuccessLottie, redirectText);
    }
    // getResourceName turns the saved int id into its package:id/name form for the message. If
    // bpsSuccessLottie is found but redirectText is not, the message names redirectText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
