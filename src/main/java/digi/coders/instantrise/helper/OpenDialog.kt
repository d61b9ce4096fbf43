/*
 * Builds dialogs around a caller-supplied view with the app's styles and window animation. Both
 * kinds are non-cancelable, so back presses and outside taps don't dismiss them, and the caller
 * must call show and later dismiss.
 */
package digi.coders.instantrise.helper

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import digi.coders.instantrise.R

class OpenDialog {

    companion object {
        /**
         * A null context or layout throws NullPointerException at the !! assertions.
         */
        fun openDialog(context: Context?, layout: View?): Dialog {
            val dialog = Dialog(context!!, R.style.main_dialog_style)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(layout!!)
            dialog.setCancelable(false)
            val wmlp: WindowManager.LayoutParams = dialog.window!!.attributes
            wmlp.windowAnimations = R.style.animation
            return dialog
        }

        fun openBottomSheet(context: Context?, view: View): BottomSheetDialog {

            // a view can only have one parent, so detach it before reuse
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }

            val dialog = BottomSheetDialog(context!!, R.style.bottomSheetStyle)
            // The animation is set on the window attributes before the content, and the dialog is
            // returned unshown.
            val wmlp: WindowManager.LayoutParams = dialog.window!!.attributes
            wmlp.windowAnimations = R.style.animation
            dialog.setContentView(view)
            dialog.setCancelable(false)
            return dialog
        }
    }
}
