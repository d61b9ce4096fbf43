/*
 * Binds the withdraw dialog layout, whose ScrollView root holds an error text, a close image, an
 * amount EditText, a progress bar and a MaterialButton. Either inflate method creates the tree and
 * then calls bind. bind resolves the five children strictly in field order. The first one absent
 * from the tree ends the search and is named in the thrown NullPointerException.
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

import digi.coders.instantrise.R;

public final class DgWidthdrawBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is bound by the id dialogAssessmentTitleError, the same name as in the layout, so
   * renaming the id means renaming it here.
   */
  @NonNull
  public final TextView dialogAssessmentTitleError;

  @NonNull
  public final ImageView dscClose;

  @NonNull
  public final EditText dwAmount;

  @NonNull
  public final ProgressBar dwProgressbar;

  @NonNull
  public final MaterialButton dwWidthDraw;

  private DgWidthdrawBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogAssessmentTitleError, @NonNull ImageView dscClose,
      @NonNull EditText dwAmount, @NonNull ProgressBar dwProgressbar,
      @NonNull MaterialButton dwWidthDraw) {
    this.rootView = rootView;
    this.dialogAssessmentTitleError = dialogAssessmentTitleError;
    this.dscClose = dscClose;
    this.dwAmount = dwAmount;
    this.dwProgressbar = dwProgressbar;
    this.dwWidthDraw = dwWidthDraw;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DgWidthdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A dialog usually takes getRoot as its content view, so the null parent here leaves
    // attachment to that call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgWidthdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dg_widthdraw, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgWidthdrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.dialogAssessmentTitleError;
      TextView dialogAssessmentTitleError = ViewBindings.findChildViewById(rootView, id);
      if (dialogAssessmentTitleError == null) {
        break missingId;
      }

      id = R.id.dscClose;
      ImageView dscClose = ViewBindings.findChildViewById(rootView, id);
      if (dscClose == null) {
        break missingId;
      }

      // dwAmount is a plain EditText. Callers read its text and convert it to a number themselves.
      id = R.id.dwAmount;
      EditText dwAmount = ViewBindings.findChildViewById(rootView, id);
      if (dwAmount == null) {
        break missingId;
      }

      id = R.id.dwProgressbar;
      ProgressBar dwProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dwProgressbar == null) {
        break missingId;
      }

      id = R.id.dwWidthDraw;
      MaterialButton dwWidthDraw = ViewBindings.findChildViewById(rootView, id);
      if (dwWidthDraw == null) {
        break missingId;
      }

      // The cast to ScrollView fixes the root type, and any other root throws ClassCastException.
      // The five children may sit at any depth under it.
      return new DgWidthdrawBinding((ScrollView) rootView, dialogAssessmentTitleError, dscClose,
          dwAmount, dwProgressbar, dwWidthDraw);
    }
    // Because the lookups run in order, a layout missing both dwAmount and dwWidthDraw reports
    // only dwAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
