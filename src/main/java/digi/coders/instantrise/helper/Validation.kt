/*
 * Checks form input and reports the result both as a Boolean and on screen, so callers can gate a
 * submit on it. Each check reads the field text, tests for emptiness first and then a format rule,
 * and returns at the first failure. TextInputLayout variants show the message in the layout's
 * error slot. EditText variants write it into a separate TextView and toggle that view's
 * visibility. The checks share no state and can be called in any order.
 */
package digi.coders.instantrise.helper

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds no state; every check is a companion function called as Validation.validateX(...).
 */
class Validation {

    companion object {
        /**
         * The error is enabled before testing so that either failure message shows, and disabling
         * it on success clears any old message. If the layout has no EditText, the safe call gives
         * null and toString() turns it into the text "null", which is not empty.
         */
        fun validateEmailID(emailLay: TextInputLayout): Boolean {
            val email = emailLay.editText?.text.toString()
            emailLay.isErrorEnabled = true
            if (email.isEmpty()) {
                emailLay.error = "Please enter your e-mail address"
                return false
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailLay.error = "Please enter a valid e-mail address"
                return false
            } else
                emailLay.isErrorEnabled = false

            return true
        }

        fun validatePhoneNumber(phoneLay: TextInputLayout): Boolean {
            val mobileNumber = phoneLay.editText?.text.toString()
            phoneLay.isErrorEnabled = true
            if (mobileNumber.isEmpty()) {
                phoneLay.error = "Please enter your mobile number"
                return false
            } else if (!Regex("[6789]\\d{9}").matches(mobileNumber)) {
                phoneLay.error = "Please enter a valid mobile number"
                return false
            } else
                phoneLay.isErrorEnabled = false

            return true
        }

        /**
         * Uses the same rule as the layout variant, but the message goes into the error TextView.
         * That view is shown before testing and is hidden with its text cleared on success.
         */
        fun validatePhoneNumber(phoneLay: EditText, error: TextView): Boolean {
            val mobileNumber = phoneLay.text.toString()
            error.visibility = View.VISIBLE
            if (mobileNumber.isEmpty()) {
                error.text = "Please enter mobile number"
                return false
            } else if (!Regex("[6789]\\d{9}").matches(mobileNumber)) {
                error.text = "Please enter a valid mobile number"
                return false
            } else {
                error.text = ""
                error.visibility = View.GONE
            }

            return true
        }

        /**
         * Only the length is checked, so any four characters such as "12a4" pass, while "123" or
         * "12345" get the 4 digit message.
         */
        fun validateMPIN(MPINLay: TextInputLayout): Boolean {
            val mpin = MPINLay.editText?.text.toString()
            MPINLay.isErrorEnabled = true
            if (mpin.isEmpty()) {
                MPINLay.error = "Please enter your MPIN"
                return false
            } else if (mpin.length != 4) {
                MPINLay.error = "Please enter a MPIN of 4 digit"
                return false
            } else
                MPINLay.isErrorEnabled = false

            return true
        }

        /**
         * Only the first layout is checked for emptiness and length. The second is judged only by
         * exact equality with the first, and a mismatch puts the same message on both.
         */
        fun validateCnfMPIN(
            MPINLay: TextInputLayout,
            createMPINLay: TextInputLayout
        ): Boolean {
            val mpin = MPINLay.editText?.text.toString()
            val cnfmpin = createMPINLay.editText?.text.toString()
            MPINLay.isErrorEnabled = true
            createMPINLay.isErrorEnabled = true
            if (mpin.isEmpty()) {
                MPINLay.error = "Please enter your MPIN"
                return false
            } else if (mpin.length != 4) {
                MPINLay.error = "Please enter a MPIN of 4 digit"
                return false
            } else {
                // Reached only when the first MPIN has four characters, so a blank confirmation
                // field fails here as a mismatch.
                if (mpin != cnfmpin) {
                    MPINLay.error = "Both password does not match"
                    createMPINLay.error = "Both password does not match"
                    return false
                } else {
                    MPINLay.isErrorEnabled = false
                    createMPINLay.isErrorEnabled = false
                }
            }

            return true
        }

        /**
         * On success the error text is set to null rather than to an empty string, and then the
         * view is hidden.
         */
        fun validateMPIN(mpinLay: EditText, error: TextView): Boolean {
            val mpin = mpinLay.text.toString()
            error.visibility = View.VISIBLE
            if (mpin.isEmpty()) {
                error.text = "Please enter your MPIN"
                return false
            } else if (mpin.length != 4) {
                error.text = "Please enter a MPIN of 4 digit"
                return false
            } else {
                error.text = null
                error.visibility = View.GONE
            }

            return true
        }

        /**
         * An empty referral returns true at once, with the error left enabled but no message set.
         */
        fun validateReferral(referralLay: TextInputLayout): Boolean {
            val referral = referralLay.editText?.text.toString()
            referralLay.isErrorEnabled = true
            if (referral.isNotEmpty()) {
                if (Regex("").matches(referral)) {
                    referralLay.error = "Please enter a valid referral code"
                    return false
                } else
                    referralLay.isErrorEnabled = false
            }

            return true
        }

        /**
         * A valid number has exactly 12 characters: "123456789012" passes, and an entry of 11 or
         * 13 characters fails.
         */
        fun validateDigitalPocketNo(digitalPocketNoLay: EditText, error: TextView): Boolean {
            val digital_no = digitalPocketNoLay.text.toString()
            error.visibility = View.VISIBLE
            if (digital_no.isEmpty()) {
                error.text = "Please enter digital pocket no"
                return false
            } else if (digital_no.length != 12) {
                error.text = "Please enter a valid digital pocket no"
                return false
            } else {
                return true
            }
        }

        fun validateAmount(amountLay: EditText, error: TextView): Boolean {
            val amount = amountLay.text.toString()
            error.visibility = View.VISIBLE
            if (amount.isEmpty()) {
                error.text = "Please enter amount"
                return false
            } else
                error.visibility = View.INVISIBLE

            return true
        }

        /**
         * Any text that is not empty passes, even a single space.
         */
        fun validateName(nameLay: TextInputLayout): Boolean {
            val name = nameLay.editText?.text.toString()
            nameLay.isErrorEnabled = true
            if (name.isEmpty()) {
                nameLay.error = "Please enter your full name"
                return false
            } else
                nameLay.isErrorEnabled = false

            return true
        }

        fun validateName(nameLay: EditText, error: TextView): Boolean {
            val name = nameLay.text.toString()
            error.visibility = View.VISIBLE
            if (name.isEmpty()) {
                error.text = "Please enter full name"
                return false
            }  else {
                error.text = ""
                error.visibility = View.GONE
            }

            return true
        }

        fun validateAccNo(accNo: EditText, error: TextView): Boolean {
            val account = accNo.text.toString()
            error.visibility = View.VISIBLE
            if (account.isEmpty()) {
                error.text = "Please enter account number"
                return false
            } else {
                error.text = ""
                error.visibility = View.GONE
            }

            return true
        }

        /**
         * A general emptiness check with a neutral message, usable with any EditText.
         */
        fun checkTextFieldEmpty(accNo: EditText, error: TextView): Boolean {
            val account = accNo.text.toString()
            error.visibility = View.VISIBLE
            if (account.isEmpty()) {
                error.text = "Please fill this field"
                return false
            } else {
                error.text = ""
                error.visibility = View.GONE
            }

            return true
        }
    }
}
