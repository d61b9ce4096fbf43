/*
 * Builds the logged-in home screen and its bottom-tab navigation. onCreate publishes the header's
 * wallet TextView through the companion before any fragment view exists, pads the root for the
 * system bars, and ties the bottom bar to the NavHostFragment's controller. It then fills the
 * header from the user stored in SharedPrefManager and makes the bell open NotificationActivity.
 * Last, it asks Firebase Messaging for the push token, and only a successful fetch reaches
 * sendTokenToServer, which posts it with the stored user id and only logs the outcome.
 */
package digi.coders.instantrise.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityDashboardBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts the bottom-navigation fragments under a header with the user's name, image and wallet.
 */
class DashboardActivity : AppCompatActivity() {

    companion object {
        // The header's wallet text, written by HomeFragment when the amount refreshes.
        lateinit var wallet: TextView
    }

    private lateinit var binding: ActivityDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        // Set before any fragment view exists, as HomeFragment writes to it.
        wallet = binding.adUserWallet
        setContentView(binding.root)
        // The padding equals the system bar sizes, so content never sits under the status or
        // navigation bar. Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The cast assumes the container in the layout is a NavHostFragment. NavigationUI then
        // navigates to the destination whose id matches the tapped menu item, and keeps the
        // selected item in step with back navigation.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        NavigationUI.setupWithNavController(binding.ahBottomNavigation, navHostFragment.navController)

        // The stored user may be null; the name text then becomes null and the image check below
        // skips loading.
        val user = SharedPrefManager.getInstance(this).user
        binding.adUserName.text = user?.name
        // A null user or an empty image URL leaves the layout's default picture in place.
        if (!user?.image.isNullOrEmpty()) {
            Glide.with(this).load(user?.image).into(binding.adUserImage)
        }

        binding.adNotificationIcon.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        // The listener runs asynchronously, after onCreate has returned. A failed fetch is logged
        // and nothing is sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("checkingFirebaseToken", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            sendTokenToServer(task.result)
        }
    }

    fun sendTokenToServer(token: String) {
        // With no stored user the id is null, and toString turns it into the text "null", which is
        // what gets sent.
        val userId = SharedPrefManager.getInstance(this).user?.id.toString()
        Log.d("sendTokenToServer", "sendTokenToServer: UserId: $userId")
        val call = RetrofitClient.getClient().sendTokenToServer(userId, token)

        // enqueue runs the request off the main thread; both outcomes are only logged, and nothing
        // retries.
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    Log.d("sendTokenToServer", "onResponse: response is success: " + response.body())
                } else {
                    // errorBody can be read only once, so it is read only here, for the log.
                    Log.d("sendTokenToServer", "onResponse: response is not success: " + response.errorBody()?.string() + " Code: " + response.code())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("sendTokenToServer", "onFailure: " + t.localizedMessage)
            }
        })
    }
}
