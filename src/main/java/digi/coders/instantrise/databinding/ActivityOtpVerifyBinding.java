/*
 * Binds the OTP verification layout: two text views, a PinView for the code entry, two progress
 * bars and the verify text view, plus the root LinearLayout as main. inflate builds the tree and
 * passes it to bind. bind checks each child by id and throws a NullPointerException naming the
 * first one missing. Only when all are found does it construct the binding, whose fields are
 * final.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import digi.coders.instantrise.R;

public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avResendText;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView ovDescText;

  @NonNull
  public final PinView ovOtpText;

  @NonNull
  public final ProgressBar ovProgressbar;

  @NonNull
  public final ProgressBar ovReSendProgressbar;

  @NonNull
  public final TextView ovVerifyBtn;

  /**
   * The parameter order follows field order, with main placed between avResendText and ovDescText,
   * matching the order bind resolves them.
   */
  private ActivityOtpVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avResendText, @NonNull LinearLayout main, @NonNull TextView ovDescText,
      @NonNull PinView ovOtpText, @NonNull ProgressBar ovProgressbar,
      @NonNull ProgressBar ovReSendProgressbar, @NonNull TextView ovVerifyBtn) {
    this.rootView = rootView;
    this.avResendText = avResendText;
    this.main = main;
    this.ovDescText = ovDescText;
    this.ovOtpText = ovOtpText;
    this.ovProgressbar = ovProgressbar;
    this.ovReSendProgressbar = ovReSendProgressbar;
    this.ovVerifyBtn = ovVerifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. With attachToParent true, a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // avResendText is searched first. If it is absent, the exception names R.id.avResendText and
      // no other lookup runs.
      id = R.id.avResendText;
      TextView avResendText = ViewBindings.findChildViewById(rootView, id);
      if (avResendText == null) {
        break missingId;
      }

      // main is cast from the root before the remaining lookups. So when avResendText is present,
      // a root that is not a LinearLayout throws ClassCastException here even if ovDescText or a
      // later view is missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.ovDescText;
      TextView ovDescText = ViewBindings.findChildViewById(rootView, id);
      if (ovDescText == null) {
        break missingId;
      }

      id = R.id.ovOtpText;
      PinView ovOtpText = ViewBindings.findChildViewById(rootView, id);
      if (ovOtpText == null) {
        break missingId;
      }

      id = R.id.ovProgressbar;
      ProgressBar ovProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ovProgressbar == null) {
        break missingId;
      }

      // The second progress bar is looked up separately from ovProgressbar, so each needs its own
      // id in the layout.
      id = R.id.ovReSendProgressbar;
      ProgressBar ovReSendProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ovReSendProgressbar == null) {
        break missingId;
      }

      id = R.id.ovVerifyBtn;
      TextView ovVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (ovVerifyBtn == null) {
        break missingId;
      }

      return new ActivityOtpVerifyBinding((LinearLayout) rootView, avResendText, main, ovDescText,
          ovOtpText, ovProgressbar, ovReSendProgressbar, ovVerifyBtn);
    }
    // id holds the value set just before the failed lookup, which turns into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
