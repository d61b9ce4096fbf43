/*
 * Verifies a 4-digit OTP for the number and purpose passed in the "mobileNumber" and "type"
 * extras. The verify button checks the length and then calls callOtpVerificationApi. On a
 * "success" reply, that call either stores the returned data object as the logged-in user and
 * opens DashboardActivity ("register"), or opens NewPasswordActivity with the returned id
 * ("forget"). A 60-second CountDownTimer, started in onCreate, gates the resend link. Once the
 * link reads "Resend OTP", tapping it calls resendOtpApi and restarts the timer. The
 * countDownTimer field keeps the latest timer so that onDestroy can cancel it.
 */
package digi.coders.instantrise.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityOtpVerifyBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpVerifyActivity : AppCompatActivity() {

    lateinit var binding: ActivityOtpVerifyBinding
    /**
     * Holds the most recently started timer; onDestroy cancels it so that no ticks reach the views
     * after the activity is gone.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityOtpVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Either extra may be absent. The later toString calls then pass the text "null" to the
        // server.
        val mobileNumber = intent.getStringExtra("mobileNumber")
        val type = intent.getStringExtra("type")

        // The "+91" prefix is fixed; only the number itself comes from the intent.
        binding.ovDescText.setText("Pick up call and enter the OTP to verify your number\n+91 ${mobileNumber}")

        binding.ovVerifyBtn.setOnClickListener {
            val otp: String = binding.ovOtpText.text.toString()
            // The empty check comes first so that a blank field gets its own message rather than
            // the length message.
            if(otp.isEmpty()){
                Toast.makeText(this, "Please fill otp", Toast.LENGTH_SHORT).show()
            }else{
                // Any length other than exactly 4 is rejected; for example, "123" and "12345" both
                // stop here before any request is sent.
                if(otp.length != 4){
                    Toast.makeText(this, "Otp must be of 4 digits", Toast.LENGTH_SHORT).show()
                }else{
                    callOtpVerificationApi(otp,mobileNumber,type)
                }
            }


        }


        //resendTimer
        startCountdown()
        binding.avResendText.setOnClickListener {
            // Acts only when the text is exactly "Resend OTP", which onFinish sets after the 60
            // seconds run out; during the countdown the text carries the seconds and the view is
            // also disabled.
            if(binding.avResendText.text == "Resend OTP"){
                resendOtpApi(mobileNumber.toString())
                startCountdown()
            }

        }


    }

    /**
     * Reassigns countDownTimer without cancelling the old one. The resend path reaches here only
     * after the old timer's onFinish has run.
     */
    private fun startCountdown() {
        // Disable the button during the countdown
        binding.avResendText.isEnabled = false

        // Set up the countdown timer (60 seconds)
        countDownTimer = object : CountDownTimer(60000, 1000) {
            // Fires about once a second. Integer division rounds down, so 59400 ms remaining shows
            // as "Resend OTP In 59s".
            override fun onTick(millisUntilFinished: Long) {
                // Update the button text with the remaining seconds
                binding.avResendText.text = "Resend OTP In ${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                // When the countdown finishes, enable the button and reset the text
                binding.avResendText.text = "Resend OTP"
                binding.avResendText.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel the countdown timer
        countDownTimer?.cancel()
    }

    /**
     * Swaps the resend link for a spinner while the request runs; both the try path and onFailure
     * swap them back.
     */
    private fun resendOtpApi(phone: String) {
        binding.ovReSendProgressbar.visibility = View.VISIBLE
        binding.avResendText.visibility = View.INVISIBLE
        Log.d("resendOtpApi", "resendOtpApi: Phone ${phone}")

        // Resending goes through the forgetPassword endpoint with only the phone number, whatever
        // "type" was passed in.
        val call = RetrofitClient.getClient().forgetPassword(phone)
        call.enqueue(object : Callback<JsonObject>{
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                try {
                    if (response.isSuccessful){
                        Log.d("resendOtpApi", "onResponse: response is success: ${response.body().toString()}")
                        val jsonObject = response.body()
                        // Shows the server's "msg" text as returned; if that key is missing, the
                        // template prints "null".
                        Toast.makeText(this@OtpVerifyActivity, "${jsonObject?.get("msg")?.asString}", Toast.LENGTH_SHORT).show()

                    }else{
                        Log.d("resendOtpApi", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                    }
                    binding.ovReSendProgressbar.visibility = View.INVISIBLE
                    binding.avResendText.visibility = View.VISIBLE
                }catch (e: Exception){
                    Log.d("resendOtpApi", "onResponse: Exception: ${e.message}")
                }
            }

            override fun onFailure(
                call: Call<JsonObject>,
                t: Throwable
            ) {
                Log.d("resendOtpApi", "onFailure: ${t.localizedMessage}")
                binding.ovReSendProgressbar.visibility = View.INVISIBLE
                binding.avResendText.visibility = View.VISIBLE
                Toast.makeText(this@OtpVerifyActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }

        })

    }

    /**
     * Hides the verify button while the request runs so it cannot be tapped again; the response
     * and failure paths show it again.
     */
    private fun callOtpVerificationApi(otp: String, mobileNumber: String?, type: String?) {
        Log.d("callOtpVerificationApi", "callOtpVerificationApi: Mobile No: ${mobileNumber}, Type: ${type}")
        binding.ovProgressbar.visibility = View.VISIBLE
        binding.ovVerifyBtn.visibility = View.INVISIBLE

        val call = RetrofitClient.getClient().verifyOTP(otp, mobileNumber.toString(), type.toString())
        call.enqueue(object : Callback<JsonObject>{
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                try {
                    if(response.isSuccessful){
                        Log.d("callOtpVerificationApi", "onResponse: response is success: ${response.body().toString()}")
                        val jsonObject = response.body()

                        val res = jsonObject?.get("res")?.asString

                        if("success" == res){
                            val dataObject: JsonObject? = jsonObject?.get("data")?.asJsonObject
                            Log.d("callOtpVerificationApi", "onResponse: DataObject: ${dataObject}")

                            // Any type other than "register" or "forget" leaves the user on this
                            // screen; only the toast below appears.
                            if(type == "register"){
                                // Stores the whole "data" object as JSON text, so the dashboard
                                // finds a logged-in user before this screen finishes.
                                SharedPrefManager.getInstance(this@OtpVerifyActivity)
                                    .userLogin(dataObject.toString())

                                startActivity(Intent(this@OtpVerifyActivity, DashboardActivity::class.java))
                                finish()
                            }else if(type == "forget"){
                                Log.d("callOtpVerificationApi", "onResponse: Userid ${dataObject?.get("id")?.asString}")
                                // Passes the user id from the reply so the next screen knows whose
                                // password to set.
                                startActivity(Intent(this@OtpVerifyActivity, NewPasswordActivity::class.java)
                                    .putExtra("userId", dataObject?.get("id")?.asString))
                                finish()
                            }

                            // Reads back the stored user id only for the log; after a "forget"
                            // flow it shows whatever user was stored before.
                            Log.d("callOtpVerificationApi", "onResponse: Get Data From SharedPref ${SharedPrefManager.getInstance(this@OtpVerifyActivity).user?.id}")
                        }

                        // Reached for every "res" value, so a wrong OTP restores the button and
                        // shows the server's message as the toast.
                        binding.ovProgressbar.visibility = View.GONE
                        binding.ovVerifyBtn.visibility = View.VISIBLE
                        Toast.makeText(this@OtpVerifyActivity, "${jsonObject?.get("msg")?.asString}", Toast.LENGTH_SHORT).show()
                    }else{
                        Log.d("callOtpVerificationApi", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                        binding.ovProgressbar.visibility = View.GONE
                        binding.ovVerifyBtn.visibility = View.VISIBLE
                    }
                }catch (e: Exception){
                    Log.d("callOtpVerificationApi", "onResponse: Exception: ${e.message}")
                }
            }

            // Called for network or conversion errors, when no HTTP response was received.
            override fun onFailure(
                call: Call<JsonObject>,
                t: Throwable
            ) {
                Log.d("callOtpVerificationApi", "onFailure: ${t.localizedMessage}")
                binding.ovProgressbar.visibility = View.GONE
                binding.ovVerifyBtn.visibility = View.VISIBLE
                Toast.makeText(this@OtpVerifyActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }

        })
    }
}
