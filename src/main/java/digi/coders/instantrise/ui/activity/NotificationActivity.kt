/*
 * Shows the signed-in user's notifications in a list. onCreate inflates the view binding, pads the
 * root view by the system bar insets, makes the toolbar's navigation icon close the screen, then
 * calls getNotification once. getNotification shows the progress bar and sends the stored user id
 * through Retrofit. On a "success" reply it rebuilds the list field from the "data" array with
 * Gson and gives it to a new RcvNotificationAdapter. Every outcome ends with the progress bar
 * hidden and the recycler shown; HTTP errors, exceptions and network failures also show a toast.
 */
package digi.coders.instantrise.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityNotificationBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.modal.NotificationModal
import digi.coders.instantrise.ui.adapter.RcvNotificationAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before getNotification runs, so the callbacks always find it
     * initialised.
     */
    lateinit var binding: ActivityNotificationBinding
    /**
     * Owned by this activity and handed to the adapter by reference, so it is cleared and refilled
     * in place on each successful load.
     */
    val list = ArrayList<NotificationModal>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root view by the status and navigation bar sizes so the content is not drawn
        // under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.anToolbar.setNavigationOnClickListener {
            finish()
        }

        getNotification()
    }

    private fun getNotification() {
        // Hides the list while the request is in flight; every callback path below reverses both
        // settings.
        binding.anProgressbar.visibility = View.VISIBLE
        binding.anRecycler.visibility = View.GONE

        // With no stored user, the safe call yields null, and toString turns it into the text
        // "null", which is what gets sent.
        val userId: String = SharedPrefManager.getInstance(this).user?.id.toString()
        Log.d("getNotification", "getNotification: UserId: ${userId}")

        val call = RetrofitClient.getClient().getNotification(userId)
        // The call is asynchronous; on Android, Retrofit runs these callbacks on the main thread,
        // so they may touch views directly.
        call.enqueue(object : Callback<JsonObject>{
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                try {
                    if(response.isSuccessful){
                        Log.d("getNotification", "onResponse: response is success: ${response.body().toString()}")
                        val jsonObject = response.body()
                        val res: String? = jsonObject?.get("res")?.asString
                        // Writing the literal first keeps the check false, rather than throwing,
                        // when "res" is absent.
                        if("success" == res){
                            val dataArray: JsonArray? = jsonObject?.get("data")?.asJsonArray

                            // Clearing first keeps repeated loads from piling duplicates onto the
                            // previous results.
                            list.clear()
                            // A missing "data" array throws here. That exception lands in the
                            // catch below, which ends the loading as a failure.
                            for(i in 0 until dataArray!!.size()){
                                // Each element must be a JSON object; asJsonObject throws on
                                // anything else, and the catch below handles that.
                                val singleData: JsonObject? = dataArray.get(i).asJsonObject
                                val modal = Gson().fromJson(singleData, NotificationModal::class.java)
                                list.add(modal)
                            }
                            Log.d("getNotification", "onResponse: ListSize: ${list.size}")
                            // A fresh adapter is set over the same list each time, so the recycler
                            // redraws from the new contents.
                            binding.anRecycler.adapter = RcvNotificationAdapter(this@NotificationActivity,list)


                        }
                        // Also reached when "res" is not "success". The recycler is shown with
                        // whatever adapter it already had, and no toast appears.
                        binding.anProgressbar.visibility = View.GONE
                        binding.anRecycler.visibility = View.VISIBLE
                    }else{
                        // errorBody().string() reads the error stream, so it can be logged only
                        // once.
                        Log.d("getNotification", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                        binding.anProgressbar.visibility = View.GONE
                        binding.anRecycler.visibility = View.VISIBLE
                        Toast.makeText(this@NotificationActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
                    }
                }catch (e: Exception){
                    Log.d("getNotification", "onResponse: Exception: ${e.message}")
                    binding.anProgressbar.visibility = View.GONE
                    binding.anRecycler.visibility = View.VISIBLE
                    Toast.makeText(this@NotificationActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(
                call: Call<JsonObject>,
                t: Throwable
            ) {
                Log.d("getNotification", "onFailure: ${t.localizedMessage}")
                binding.anProgressbar.visibility = View.GONE
                binding.anRecycler.visibility = View.VISIBLE
                Toast.makeText(this@NotificationActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
