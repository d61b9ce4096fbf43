/*
 * Collects a new user's name, mobile number, MPIN and referral code, checks them locally, and
 * sends them to the sign-up endpoint with the device's messaging token and a millisecond
 * timestamp. onCreate wires the buttons and starts an asynchronous token fetch that fills the
 * token field. registerUser reads that field when it builds the request, so a tap before the fetch
 * completes sends whatever token holds at that moment. A "success" reply opens OTP verification
 * with the mobile number and a "register" type. Every other outcome restores the button.
 */
package digi.coders.instantrise.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityRegisterBinding
import digi.coders.instantrise.helper.Constants
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.Validation
import java.net.SocketTimeoutException
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {
    lateinit var binding: ActivityRegisterBinding

    /**
     * Null until the messaging token task succeeds, and it stays null if that task fails.
     */
    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.arTermsConditionTxt.setOnClickListener {

            // WebViewActivity receives the page address under the "webViewUrl" extra.
            startActivity(Intent(this@RegisterActivity,WebViewActivity::class.java).putExtra(
                "webViewUrl",Constants.TERMS_AND_CONDITION))

        }

        // The listener fires later, when the task completes, so token can still be null when
        // proceed is tapped.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("checkingFirebaseToken", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            token = task.result
            Log.d("checkingFirebaseToken", token.toString())
        }

        binding.arPrcdButton.setOnClickListener {

            // The checkbox gates everything: while it is unchecked, only the toast appears and no
            // field is validated.
            if (binding.arTermsAndCondition.isChecked) {
                // All fields are validated so that every error is shown at once
                val validName = Validation.validateName(binding.arName)
                val validMobile = Validation.validatePhoneNumber(binding.arMobile)
                val validMpin =  Validation.validateMPIN(binding.arMpin)
                val validReferral = Validation.validateReferral(binding.arReferalCode)

                if (!validName || !validMobile || !validMpin || !validReferral) {
                    return@setOnClickListener
                } else {
                    // If editText is null, toString() on the null text gives the string "null"
                    // rather than throwing.
                    val name = binding.arName.editText?.text.toString()
                    val mobile = binding.arMobile.editText?.text.toString()
                    val mpin = binding.arMpin.editText?.text.toString()
                    val referal = binding.arReferalCode.editText?.text.toString()

                    registerUser(name, mobile, mpin,referal)
                }
            }else{
                Toast.makeText(this@RegisterActivity, "Please accept the terms and condition", Toast.LENGTH_SHORT).show()
            }
            }

        // Closing this screen returns to the previous activity on the back stack.
        binding.alCrtAcc.setOnClickListener {
            finish()
        }
    }



    private fun registerUser(name: String, mobile: String, mpin: String, referal: String) {

        // Swaps the button label for a spinner. Every response, exception and failure path in the
        // callback swaps them back.
        binding.arPrcdText.visibility = View.INVISIBLE
        binding.arProgressbar.visibility = View.VISIBLE

        Log.d("registerUser","registerUser: name: " + name +
                " mobile " + mobile + " mpin " + "****" +
                " referal " + referal + " Firebase Token : " + token)
        // The last two arguments are the current epoch time in milliseconds as a decimal string
        // and the token as text, where a null token becomes "null".
        val call: Call<JsonObject> = RetrofitClient.client.signUp( name,mobile,mpin,referal,
            Calendar.getInstance().timeInMillis.toString(),token.toString())

        // On Android, Retrofit delivers these callbacks on the main thread, which is why they can
        // touch views and start activities directly.
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful) {
                        Log.d("registerUser","onResponse: response is success: ${response.body()}")
                        val result = response.body()
                        // Only an exact "success" in "res" navigates. A null body or a missing
                        // field yields null and falls through to the toast.
                        when (result?.get("res")?.asString) {
                            "success" -> {
                                startActivity(Intent(this@RegisterActivity, OtpVerifyActivity::class.java)
                                    .putExtra("mobileNumber", mobile)
                                    .putExtra("type", "register"))
                                finish()
                            }
                        }
                        // Runs for every successful HTTP reply, so the server's "msg" is shown
                        // even while the OTP screen opens.
                        Toast.makeText(this@RegisterActivity ,result?.get("msg")?.asString.toString(),
                            Toast.LENGTH_SHORT).show()
                        binding.arPrcdText.visibility = View.VISIBLE
                        binding.arProgressbar.visibility = View.INVISIBLE


                    } else {
                        binding.arPrcdText.visibility = View.VISIBLE
                        binding.arProgressbar.visibility = View.INVISIBLE
                        // string() consumes the error body, so it can be read only once.
                        Log.d("registerUser","onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                        Toast.makeText(this@RegisterActivity ,"Something went wrong!",
                            Toast.LENGTH_SHORT).show()
                    }


                }catch (e: Exception){
                    // Reached if reading the JSON throws, for example when asString is called on a
                    // non-primitive "res".
                    Toast.makeText(this@RegisterActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                    binding.arPrcdText.visibility = View.VISIBLE
                    binding.arProgressbar.visibility = View.INVISIBLE
                    Log.d("registerUser","onResponse: Exception: ${e.message}")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                 try {
                    Log.d("registerUser",
                        "onFailure: ${t.localizedMessage} Execute Status: " + call.isExecuted + "  Cancel Status: "+ call.isCanceled+ " ")
                    // Only timeouts get a user message. Other network failures are only logged.
                    if (t is SocketTimeoutException) {
                        Toast.makeText(this@RegisterActivity , "Request timed out. Please try again.", Toast.LENGTH_SHORT).show()
                    }
                }catch(exception: Exception){
                    Log.d("registerUser","onFailure: Exception ${exception.message}")
                }
                 // Sits outside the try, so the button comes back even if the logging or the toast
                 // throws.
                 binding.arPrcdText.visibility = View.VISIBLE
                 binding.arProgressbar.visibility = View.INVISIBLE

            }

        })


    }


}
