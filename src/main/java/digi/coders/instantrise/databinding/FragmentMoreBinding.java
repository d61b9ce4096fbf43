/*
 * Gives typed access to the nine views of the fragment_more layout: eight LinearLayout rows and
 * one MaterialButton under a LinearLayout root, each held in a final field. Both inflate overloads
 * inflate the layout and pass its root to bind, and a caller can also call bind directly on a view
 * it has already inflated. bind looks up every view by ID before it builds the object, so a
 * binding it returns has every field set. If any view is missing, bind throws a
 * NullPointerException that names the ID.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digi.coders.instantrise.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout, and getRoot returns it so a caller
   * can place or return the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fmAboutUs;

  @NonNull
  public final LinearLayout fmAddAccount;

  @NonNull
  public final LinearLayout fmChangePIn;

  @NonNull
  public final LinearLayout fmHelpCenter;

  @NonNull
  public final MaterialButton fmLogOutBtn;

  @NonNull
  public final LinearLayout fmMerchantDir;

  @NonNull
  public final LinearLayout fmPrivacyPolicy;

  @NonNull
  public final LinearLayout fmRateUs;

  @NonNull
  public final LinearLayout fmTermAndCondition;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all nine
   * lookups have succeeded.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fmAboutUs,
      @NonNull LinearLayout fmAddAccount, @NonNull LinearLayout fmChangePIn,
      @NonNull LinearLayout fmHelpCenter, @NonNull MaterialButton fmLogOutBtn,
      @NonNull LinearLayout fmMerchantDir, @NonNull LinearLayout fmPrivacyPolicy,
      @NonNull LinearLayout fmRateUs, @NonNull LinearLayout fmTermAndCondition) {
    this.rootView = rootView;
    this.fmAboutUs = fmAboutUs;
    this.fmAddAccount = fmAddAccount;
    this.fmChangePIn = fmChangePIn;
    this.fmHelpCenter = fmHelpCenter;
    this.fmLogOutBtn = fmLogOutBtn;
    this.fmMerchantDir = fmMerchantDir;
    this.fmPrivacyPolicy = fmPrivacyPolicy;
    this.fmRateUs = fmRateUs;
    this.fmTermAndCondition = fmTermAndCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the root's layout params are built for
    // that parent, while the inflated root comes back to be bound.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of this block
    // to the throw below. Lookups run in field order, so if both fmAboutUs and fmRateUs were
    // absent, only fmAboutUs would be reported.
    missingId: {
      id = R.id.fmAboutUs;
      LinearLayout fmAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (fmAboutUs == null) {
        break missingId;
      }

      id = R.id.fmAddAccount;
      LinearLayout fmAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (fmAddAccount == null) {
        break missingId;
      }

      id = R.id.fmChangePIn;
      LinearLayout fmChangePIn = ViewBindings.findChildViewById(rootView, id);
      if (fmChangePIn == null) {
        break missingId;
      }

      id = R.id.fmHelpCenter;
      LinearLayout fmHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (fmHelpCenter == null) {
        break missingId;
      }

      id = R.id.fmLogOutBtn;
      // The lookup's type comes from the variable, so a view with this ID that is not a
      // MaterialButton fails with a ClassCastException instead of the missing-ID error.
      MaterialButton fmLogOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (fmLogOutBtn == null) {
        break missingId;
      }

      id = R.id.fmMerchantDir;
      LinearLayout fmMerchantDir = ViewBindings.findChildViewById(rootView, id);
      if (fmMerchantDir == null) {
        break missingId;
      }

      id = R.id.fmPrivacyPolicy;
      LinearLayout fmPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fmPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.fmRateUs;
      LinearLayout fmRateUs = ViewBindings.findChildViewById(rootView, id);
      if (fmRateUs == null) {
        break missingId;
      }

      id = R.id.fmTermAndCondition;
      LinearLayout fmTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (fmTermAndCondition == null) {
        break missingId;
      }

      // The cast requires the layout's own root element to be a LinearLayout.
      return new FragmentMoreBinding((LinearLayout) rootView, fmAboutUs, fmAddAccount, fmChangePIn,
          fmHelpCenter, fmLogOutBtn, fmMerchantDir, fmPrivacyPolicy, fmRateUs, fmTermAndCondition);
    }
    // Reached only through a break, and getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
