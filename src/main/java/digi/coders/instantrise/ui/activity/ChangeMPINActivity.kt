/*
 * Lets the signed-in user change their MPIN. Three fields are checked locally, then the old, new
 * and repeated values are posted with the stored user id. While the request runs, a progress bar
 * takes the place of the update button. Every way the reply can end (success, HTTP error,
 * exception, network failure) swaps them back and shows a toast. A reply whose "res" is "success"
 * also closes the screen, and the toolbar's back arrow closes it without any request.
 */
package digi.coders.instantrise.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.gson.JsonObject

import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityChangeMpinBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.helper.Validation

import retrofit2.Call
import retrofit2.Response

class ChangeMPINActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChangeMpinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeMpinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.acmToolbar.setNavigationOnClickListener {
            finish()
        }

        binding.acmUpdateBtn.setOnClickListener {

            // The texts are captured before validation, and these same strings are sent, so the
            // request carries exactly what was checked.
            val oldMPIN = binding.acmOldMPIN.text.toString()
            val newMPIN = binding.acmNewMPIN.text.toString()
            val reEnterMPIN = binding.acmReEnterMPIN.text.toString()

            // "or" does not short-circuit, so all three validators run and each error view updates.
            // Whether the new and repeated MPIN match is not compared here.
            var invalid = !Validation.validateMPIN(binding.acmOldMPIN, binding.acmOldMPINErr)
            invalid = invalid or !Validation.validateMPIN(binding.acmNewMPIN, binding.acmNewMPINErr)
            invalid = invalid or !Validation.validateMPIN(binding.acmReEnterMPIN, binding.acmReEnterMPINErr)

            if(invalid){
                return@setOnClickListener
            }

            callApiChangeMPIN(oldMPIN,newMPIN,reEnterMPIN)

        }

    }

    private fun callApiChangeMPIN(oldMPIN: String, newMPIN: String, reEnterMPIN: String) {
        // Hiding the button while the request runs blocks repeat submits. It comes back when the
        // request ends, whatever its outcome.
        binding.acmProgressbar.visibility = View.VISIBLE
        binding.acmUpdateBtn.visibility = View.GONE

        Log.d("callApiChangeMPIN", "callApiChangeMPIN: MPIN change requested")

        // The id is read from stored prefs at request time rather than cached. A missing user
        // becomes the text "null" through toString.
        val userId = SharedPrefManager.getInstance(this).user?.id.toString()
        val call = RetrofitClient.getClient().userChangeMPIN(userId,oldMPIN,newMPIN,reEnterMPIN)
        // Retrofit on Android delivers these callbacks on the main thread, which lets them change
        // views and show toasts directly.
        call.enqueue(object : retrofit2.Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if(response.isSuccessful){
                        Log.d("callApiChangeMPIN", "onResponse: response is success: "+response.body().toString())

                        var jsonObject = response.body()
                        var resString = jsonObject?.get("res")?.asString

                        // finish() only schedules the close, so the lines below still run: the
                        // button is restored and the server's message is shown before the screen
                        // goes.
                        if(resString == "success"){
                            finish()
                        }

                        binding.acmProgressbar.visibility = View.GONE
                        binding.acmUpdateBtn.visibility = View.VISIBLE

                        // A missing "msg" shows the text "null" through toString.
                        Toast.makeText(this@ChangeMPINActivity, jsonObject?.get("msg")?.asString.toString(),Toast.LENGTH_SHORT).show()

                    }else{
                        // errorBody().string() consumes the body, so it can be read only once. The
                        // user sees a generic toast rather than the server's text.
                        Log.d("callApiChangeMPIN", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                        binding.acmProgressbar.visibility = View.GONE
                        binding.acmUpdateBtn.visibility = View.VISIBLE
                        Toast.makeText(this@ChangeMPINActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
                    }
                }catch (e : Exception){
                    // Reached when the body does not have the expected shape. The views are
                    // restored here too, so the button does not stay hidden.
                    Log.d("callApiChangeMPIN", "onResponse: Exception: "+e.message)
                    binding.acmProgressbar.visibility = View.GONE
                    binding.acmUpdateBtn.visibility = View.VISIBLE
                    Toast.makeText(this@ChangeMPINActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Covers cases such as no connection or a timeout, with the same recovery as the
                // error paths above.
                Log.d("callApiChangeMPIN","onFailure: "+t.localizedMessage)
                binding.acmProgressbar.visibility = View.GONE
                binding.acmUpdateBtn.visibility = View.VISIBLE
                Toast.makeText(this@ChangeMPINActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }

        })

    }
}
