/*
 * Lets the user set a new MPIN. The new value and its confirmation must both pass validation
 * before they are posted, together with a userId taken from the launching intent, to the
 * createPassword endpoint. The call runs asynchronously, with a spinner replacing the button label
 * until a callback restores it. On a "success" reply the screen opens LoginActivity and finishes.
 * In every other reply case the user stays here and sees a message.
 */
package digi.coders.instantrise.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityNewPasswordBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.Validation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewPasswordActivity : AppCompatActivity() {

    lateinit var binding: ActivityNewPasswordBinding
    /**
     * Set once in onCreate and read when the request is built.
     */
    var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, which is why the insets listener below pads the
        // root view.
        enableEdgeToEdge()
        binding = ActivityNewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // toString() on a missing extra gives the text "null", so userId is never null after this
        // line.
        userId = intent.getStringExtra("userId").toString()


        binding.anpChangeBtn.setOnClickListener {
            // Both validations run so that each field shows its own error
            if (!Validation.validateMPIN(binding.anpCreatePassword) or !Validation.validateCnfMPIN(binding.anpConfirmPassword,binding.anpCreatePassword)){
                return@setOnClickListener
            }else{
                // Both fields are sent, so the server receives the confirmation as well as the new
                // MPIN.
                callChangePasswordApi(binding.anpCreatePassword.editText?.text.toString(),binding.anpConfirmPassword.editText?.text.toString())
            }
        }

    }

    private fun callChangePasswordApi(createPass: String, confirmPass: String) {
        binding.anpProgressbar.visibility = View.VISIBLE
        binding.anpChngBtnTxt.visibility = View.INVISIBLE
        Log.d("callChangePasswordApi", "callChangePasswordApi: UserId: $userId")
        // toString() turns the nullable property into the String the call expects.
        val call = RetrofitClient.getClient().createPassword(userId.toString(), createPass, confirmPass)

        // Retrofit delivers these callbacks on the main thread, so views and Toasts can be updated
        // directly.
        call.enqueue(object: Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful){
                        Log.d("callChangePasswordApi", "onResponse: response is success: "+response.body().toString())
                        val responseObject = response.body()

                        // LoginActivity is started fresh and this screen is finished. The Toast
                        // and view resets below still run.
                        if (responseObject?.get("res")?.asString == "success"){
                            startActivity(Intent(this@NewPasswordActivity,LoginActivity::class.java))
                            finish()
                        }
                        // Shows the server's "msg", or the text "null" if that key is absent.
                        Toast.makeText(this@NewPasswordActivity,responseObject?.get("msg")?.asString.toString(),Toast.LENGTH_SHORT).show()
                        binding.anpProgressbar.visibility = View.INVISIBLE
                        binding.anpChngBtnTxt.visibility = View.VISIBLE
                    }else{
                        // On a non-2xx status the server body and code go only to the log, and the
                        // user sees a generic message.
                        Log.d("callChangePasswordApi", "onResponse: response is not success: "+response.errorBody()?.string()+" Code: "+response.code())
                        binding.anpProgressbar.visibility = View.INVISIBLE
                        binding.anpChngBtnTxt.visibility = View.VISIBLE
                        Toast.makeText(this@NewPasswordActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
                    }
                }
                catch (e:Exception){
                    Log.d("callChangePasswordApi", "onResponse: Exception: ${e.message}")
                }
            }

            // Called when the request cannot be sent or its body cannot be converted. The button
            // comes back so the user can retry.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("callChangePasswordApi", "onFailure: ${t.localizedMessage}")
                binding.anpProgressbar.visibility = View.INVISIBLE
                binding.anpChngBtnTxt.visibility = View.VISIBLE
                Toast.makeText(this@NewPasswordActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }

        })
    }
}
