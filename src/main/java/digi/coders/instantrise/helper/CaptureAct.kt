/*
 * Subclasses the barcode scanner's capture activity, adding nothing of its own.
 */
package digi.coders.instantrise.helper

import com.journeyapps.barcodescanner.CaptureActivity

class CaptureAct : CaptureActivity() {

}
