/*
 * Gives typed access to the six views of the dlg_withdraw_main_wallet layout under a ScrollView
 * root: an EditText, a TextView, a close image, a progress bar, a MaterialButton and a ChipGroup.
 * Both inflate overloads create the view tree and hand its root to bind. bind finds each view by
 * id in a fixed order. It then either builds the object, whose fields cannot change, or throws,
 * naming the first view it could not find.
 */
package digi.coders.instantrise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import digi.coders.instantrise.R;

/**
 * Only bind can construct it, so holding an instance means all six lookups succeeded.
 */
public final class DlgWithdrawMainWalletBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogAssessmentTitleError;

  @NonNull
  public final EditText dmwAmount;

  @NonNull
  public final ImageView dmwClose;

  @NonNull
  public final ProgressBar dmwProgressbar;

  @NonNull
  public final MaterialButton dmwWidthDraw;

  @NonNull
  public final ChipGroup dwmChipGroup;

  private DlgWithdrawMainWalletBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogAssessmentTitleError, @NonNull EditText dmwAmount,
      @NonNull ImageView dmwClose, @NonNull ProgressBar dmwProgressbar,
      @NonNull MaterialButton dmwWidthDraw, @NonNull ChipGroup dwmChipGroup) {
    this.rootView = rootView;
    this.dialogAssessmentTitleError = dialogAssessmentTitleError;
    this.dmwAmount = dmwAmount;
    this.dmwClose = dmwClose;
    this.dmwProgressbar = dmwProgressbar;
    this.dmwWidthDraw = dmwWidthDraw;
    this.dwmChipGroup = dwmChipGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgWithdrawMainWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgWithdrawMainWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's ScrollView
    // itself; passing parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.dlg_withdraw_main_wallet, parent, false);
    // Requires a non-null parent when true; otherwise addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgWithdrawMainWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With the lookup order below, a layout lacking both dmwClose and dwmChipGroup reports
    // dmwClose, since its check comes first and ends the block.
    missingId: {
      id = R.id.dialogAssessmentTitleError;
      TextView dialogAssessmentTitleError = ViewBindings.findChildViewById(rootView, id);
      if (dialogAssessmentTitleError == null) {
        break missingId;
      }

      id = R.id.dmwAmount;
      EditText dmwAmount = ViewBindings.findChildViewById(rootView, id);
      if (dmwAmount == null) {
        break missingId;
      }

      id = R.id.dmwClose;
      ImageView dmwClose = ViewBindings.findChildViewById(rootView, id);
      if (dmwClose == null) {
        break missingId;
      }

      id = R.id.dmwProgressbar;
      ProgressBar dmwProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dmwProgressbar == null) {
        break missingId;
      }

      id = R.id.dmwWidthDraw;
      MaterialButton dmwWidthDraw = ViewBindings.findChildViewById(rootView, id);
      if (dmwWidthDraw == null) {
        break missingId;
      }

      id = R.id.dwmChipGroup;
      ChipGroup dwmChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dwmChipGroup == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for a root that is not a ScrollView, even
      // when all ids were found.
      return new DlgWithdrawMainWalletBinding((ScrollView) rootView, dialogAssessmentTitleError,
          dmwAmount, dmwClose, dmwProgressbar, dmwWidthDraw, dwmChipGroup);
    }
    // getResourceName gives the package:id/entry form of the failed id, which the message appends
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
