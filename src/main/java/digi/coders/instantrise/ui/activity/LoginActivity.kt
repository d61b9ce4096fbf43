/*
 * Shows a login screen that posts the mobile number and MPIN to the login endpoint through
 * Retrofit, but only after the terms box is ticked and both fields pass validation. On a "success"
 * reply it stores the returned "mobile" object with SharedPrefManager and moves on to
 * DashboardActivity. A second path opens a bottom sheet for a forgotten password, validates the
 * number, calls the forgetPassword endpoint and, on "success", opens OtpVerifyActivity. Both
 * requests run asynchronously. While a request is in flight a spinner replaces the button label,
 * and the callbacks swap them back and show the server's "msg" as a Toast.
 */
package digi.coders.instantrise.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityLoginBinding
import digi.coders.instantrise.databinding.BsdPhoneVerifyBinding
import digi.coders.instantrise.helper.Constants
import digi.coders.instantrise.helper.OpenDialog
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.helper.Validation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Inflated again each time the forgot-password sheet opens, so it holds the latest sheet's
     * views. Reading it before the first open throws UninitializedPropertyAccessException, because
     * it is lateinit.
     */
    lateinit var forgetBinding: BsdPhoneVerifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content clears the status and navigation bars,
        // then returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        binding.alCrtAcc.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        binding.alTermsTxt.setOnClickListener {
          startActivity(Intent(this,WebViewActivity::class.java).putExtra("webViewUrl",Constants.TERMS_AND_CONDITION))
        }

        // The terms box is checked first, so nothing is validated or sent until it is ticked.
        binding.alPrcdBtn.setOnClickListener {
            if (binding.alTerms.isChecked) {
                // Both validations run so that each field shows its own error
                if (!Validation.validateMPIN(binding.alMpin) or !Validation.validatePhoneNumber(binding.alMobile)) {
                    return@setOnClickListener
                } else {
                    // If a layout has no EditText, ?. gives null and toString() sends the literal
                    // text "null".
                    callLoginApi(
                        binding.alMobile.editText?.text.toString(),
                        binding.alMpin.editText?.text.toString()
                    )
                }
            }
            else {
                Toast.makeText(this,"Please Accept Terms and Conditions",Toast.LENGTH_SHORT).show()
            }
        }

        binding.forgetPass.setOnClickListener {
            handelForgetPassword()
        }

    }

    private fun callLoginApi(mobile: String, mpin: String) {
        // The spinner replaces the button label until one of the callbacks below swaps them back.
        binding.alPrcdTxt.visibility = View.INVISIBLE
        binding.alProgressbar.visibility = View.VISIBLE
        Log.d("callLoginApi", "callLoginApi: mobile: $mobile")
        // The second argument is the current epoch time in milliseconds as a decimal string, such
        // as "1700000000000".
        val call = RetrofitClient.getClient().userLogin(
            mobile,
            Calendar.getInstance().timeInMillis.toString(),
            mpin
        )


        // enqueue sends the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, so views and Toasts can be touched directly.
        call.enqueue(object: Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                 try {
                     if (response.isSuccessful){
                         Log.d("callLoginApi", "onResponse: response is success: "+response.body().toString())
                         val jsonObject = response.body()

                         // "res" is null when the field is absent.
                         val res = jsonObject?.get("res")?.asString
                         // Any other value, including a missing "res", keeps the user on this
                         // screen, and the server's message is shown below.
                         if (res == "success") {
                             // The user record is stored as the JSON text of the "mobile" key. If
                             // that key is absent, dataObject is null and the stored string is
                             // "null".
                             val dataObject = jsonObject?.get("mobile")?.asJsonObject
                             Log.d("callLoginApi", "onResponse: Dataobject: $dataObject")
                             SharedPrefManager.getInstance(this@LoginActivity).userLogin(dataObject.toString())
                             startActivity(Intent(this@LoginActivity,DashboardActivity::class.java))
                             // finish() does not return from this method, so the message Toast and
                             // the view resets below still run on success.
                             finish()
                         }
                         val message = jsonObject?.get("msg")?.asString
                         // A missing "msg" shows the text "null".
                         Toast.makeText(this@LoginActivity,message.toString(),Toast.LENGTH_SHORT).show()
                         binding.alPrcdTxt.visibility = View.VISIBLE
                         binding.alProgressbar.visibility = View.INVISIBLE

                     }else{
                         binding.alPrcdTxt.visibility = View.VISIBLE
                         binding.alProgressbar.visibility = View.INVISIBLE
                         // errorBody().string() consumes the body, so it can be read only once. A
                         // non-2xx status goes only to the log.
                         Log.d("callLoginApi", "onResponse: response is not success: "+response.errorBody()?.string()+" Code: "+response.code())
                     }
                 }
                 catch (e:Exception){
                     Log.d("callLoginApi", "onResponse: Exception: ${e.message}")
                 }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Called when the request cannot be sent or its body cannot be converted. The
                // button comes back so the user can retry.
                Log.d("callLoginApi", "onFailure: ${t.localizedMessage}")
                binding.alPrcdTxt.visibility = View.VISIBLE
                binding.alProgressbar.visibility = View.INVISIBLE
                Toast.makeText(this@LoginActivity,"Something Went Wrong! Try Again",Toast.LENGTH_SHORT).show()
            }

        })
        }

    // <--------------->Forget Password<-------------------->//

    private fun handelForgetPassword(){
        // A fresh binding each time means no text or view state carries over from an earlier
        // sheet.
        forgetBinding = BsdPhoneVerifyBinding.inflate(LayoutInflater.from(this),null,false)
        // The returned dialog is shown just below and closed by the sheet's close button.
        val bsdDialog = OpenDialog.openBottomSheet(this, forgetBinding.root)
        forgetBinding.bpvVerify.setOnClickListener {
            startActivity(Intent(this@LoginActivity,OtpVerifyActivity::class.java))
        }
        bsdDialog.show()

        // Only a validated number is sent. The sheet's own spinner and button are passed in so the
        // request can toggle them.
        forgetBinding.bpvVerify.setOnClickListener {
            if (!Validation.validatePhoneNumber(forgetBinding.bpvMobile)){
                return@setOnClickListener
            }else{
                callForgetPasswordApi(forgetBinding.bpvProgressbar,forgetBinding.bpvVerify,forgetBinding.bpvMobile.editText?.text.toString())
            }
        }
        forgetBinding.bpvClose.setOnClickListener {
            bsdDialog.dismiss()
        }
    }

    /**
     * The views arrive as parameters rather than being read from forgetBinding, so the callbacks
     * update the sheet that started this request even if forgetBinding has since been reinflated.
     */
    private fun callForgetPasswordApi(progressBar:ProgressBar,textView: TextView,phone:String){
        progressBar.visibility = View.VISIBLE
        textView.visibility = View.GONE
        Log.d("callForgetPasswordApi", "callForgetPasswordApi: Phone $phone")
        val call = RetrofitClient.getClient().forgetPassword(phone)

        call.enqueue(object: Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful){
                        Log.d("callForgetPasswordApi", "onResponse: response is success: "+response.body().toString())
                        val jsonObject = response.body()

                        val res = jsonObject?.get("res")?.asString
                        // The number and the type "forget" go to OtpVerifyActivity as extras, and
                        // the sheet stays open behind it.
                        if (res == "success") {
                            startActivity(Intent(this@LoginActivity,OtpVerifyActivity::class.java)
                                .putExtra("mobileNumber", phone)
                                .putExtra("type","forget"))

                        }
                        // The button comes back for both outcomes, then the server's "msg" is
                        // shown, or "null" if it is absent.
                        progressBar.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                        val message = jsonObject?.get("msg")?.asString
                        Toast.makeText(this@LoginActivity,message.toString(), Toast.LENGTH_SHORT).show()

                    }else{
                        progressBar.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                        Log.d("callForgetPasswordApi", "onResponse: response is not success: "+response.errorBody()?.string()+" Code: "+response.code())
                        Toast.makeText(this@LoginActivity,"Something Went Wrong! Try Again",Toast.LENGTH_SHORT).show()
                    }
                }
                catch (e:Exception){
                    // Exceptions raised while reading the reply land here, for example asString on
                    // a "res" or "msg" that is an object or array. They restore the button and
                    // show a generic message.
                    progressBar.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                    Log.d("callForgetPasswordApi", "onResponse: Exception: ${e.message}")
                    Toast.makeText(this@LoginActivity,"Something Went Wrong! Try Again",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressBar.visibility = View.GONE
                textView.visibility = View.VISIBLE
                Log.d("callForgetPasswordApi", "onFailure: ${t.localizedMessage}")
                Toast.makeText(this@LoginActivity,"Something Went Wrong! Try Again",Toast.LENGTH_SHORT).show()
            }

        })
    }

}
