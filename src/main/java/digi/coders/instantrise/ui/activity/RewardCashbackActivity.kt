/*
 * Loads the user's earn-wallet balance and reward history from the server and gates a
 * wallet-transfer dialog behind a 15-day wait after the stored withdraw date. onCreate starts the
 * history request. The withdraw button runs checkWithdrawAvailable, which either opens the dialog
 * or leaves the remaining wait in `days` for a toast. Submitting the dialog calls callWithDrawApi.
 * On a "success" reply it replaces the stored user, closes the dialog and reloads the history.
 * Both requests are enqueued asynchronously, and their callbacks write to the binding and to the
 * shared list.
 */
package digi.coders.instantrise.ui.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityRewardCashbackBinding
import digi.coders.instantrise.databinding.DgWidthdrawBinding
import digi.coders.instantrise.helper.OpenDialog
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.modal.RewardAndEarnModal
import digi.coders.instantrise.ui.adapter.RcvRewardAndEarnAdapter
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the earn-wallet balance and reward history, and allows a wallet transfer only when no
 * withdraw date is stored or more than 15 days have passed since it.
 */
class RewardCashbackActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any request is started, so the network callbacks can rely on it
     * being initialized.
     */
    private lateinit var binding: ActivityRewardCashbackBinding

    /**
     * Holds the "earn_wallet" string from the latest successful history reply and stays null until
     * one arrives.
     */
    var earnWallet: String? = null
    var wallet: String? = null

    /**
     * The same list instance is cleared and refilled on each successful history reply, then passed
     * to a fresh adapter.
     */
    val rewardAndEarnModalArrayList: ArrayList<RewardAndEarnModal> = ArrayList()
    /**
     * Set only when checkWithdrawAvailable returns false, for example "4 days left", and read by
     * the toast on the withdraw button.
     */
    var days: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardCashbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.arcToolbar.setNavigationOnClickListener { finish() }
        // The history is requested once here and again after each successful transfer.
        callRewardAndHistoryApi()

        binding.arcWithdraw.setOnClickListener {
            if (checkWithdrawAvailable()) {
                handleWithdrawDialog(this)
            }else{
                Toast.makeText(this, "Transfer not available $days", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Has three outcomes: no stored date allows the transfer, a gap of more than 15 days allows
     * it, and otherwise the remaining time until the date plus 15 days is stored in `days`. For
     * example, a withdraw 10 days 4 hours ago leaves 4 days 20 hours, which becomes "4 days left".
     */
    private fun checkWithdrawAvailable(): Boolean {
        val user = SharedPrefManager.getInstance(this).user
        val withDraw = user?.withdraw_date
        val current_date = getCurrentDateTime()
        Log.d("checkWithdrawAvailable", "checkWithdrawAvailable: With draw $withDraw Current Date $current_date")

        // A null or empty withdraw_date means there is no earlier withdraw to wait on.
        if (withDraw.isNullOrEmpty()) {
            return true
        } else if (isDifferenceMoreThan15Days(withDraw, current_date)) {
            return true
        } else {
            // This sets `days` as a side effect before returning false, so the toast shows the
            // current remaining time.
            val difference = calculateDateTimeDifference(current_date, addFifteenDaysAndTime(withDraw))
            days = difference
            return false
        }
    }

    /**
     * Parses with the same pattern used by the other helpers, adds 15 days and formats back. The
     * zero-valued plus calls leave the value unchanged. Input in any other layout throws
     * DateTimeParseException.
     */
    fun addFifteenDaysAndTime(dateTimeString: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val resultDateTime = LocalDateTime.parse(dateTimeString, formatter)
            .plusDays(15)
            .plusHours(0)
            .plusMinutes(0)
            .plusSeconds(0)
        return resultDateTime.format(formatter)
    }

    /**
     * Uses the device's local clock with no zone, formatted so the string parses with the same
     * pattern as withdraw_date.
     */
    fun getCurrentDateTime(): String {
        val currentDateTime = LocalDateTime.now() // Get current date-time
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss") // Define format
        return currentDateTime.format(formatter) // Format the current date-time
    }

    fun isDifferenceMoreThan15Days(startDateTime: String, endDateTime: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val start = LocalDateTime.parse(startDateTime, formatter)
        val end = LocalDateTime.parse(endDateTime, formatter)

        val duration = Duration.between(start, end)
        // Duration.between is negative when the end is before the start, so a future withdraw date
        // yields false.
        return duration > Duration.ofDays(15)
    }

    /**
     * Reports only the largest nonzero unit, and the modulo steps remove the higher units. For
     * example, 0 days, 3 hours and 10 minutes gives "3 hours left", and a negative duration falls
     * through to a seconds message.
     */
    fun calculateDateTimeDifference(startDateTime: String, endDateTime: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val start = LocalDateTime.parse(startDateTime, formatter)
        val end = LocalDateTime.parse(endDateTime, formatter)

        val duration = Duration.between(start, end)
        val days = duration.toDays()
        val hours = duration.toHours() % 24
        val minutes = duration.toMinutes() % 60
        // duration.seconds is the total number of seconds, so modulo 60 keeps only the seconds
        // part.
        val seconds = duration.seconds % 60

        return when {
            days > 0 -> "$days days left"
            hours > 0 -> "$hours hours left"
            minutes > 0 -> "$minutes minutes left"
            else -> "$seconds seconds left"
        }
    }


    private fun handleWithdrawDialog(context: Context) {
        // Inflated without a parent because the dialog hosts the view.
        val dlgBinding = DgWidthdrawBinding.inflate(LayoutInflater.from(context), null, false)
        val dlg = OpenDialog.openDialog(context, dlgBinding.root)

        dlgBinding.dscClose.setOnClickListener {
            dlg.dismiss()
        }

        dlgBinding.dwWidthDraw.setOnClickListener {
            val user = SharedPrefManager.getInstance(context).user
            // If there is no stored user, toString on the null id produces the string "null", and
            // that is sent as is.
            val userId = user?.id.toString()
            // The amount is sent exactly as typed, without parsing or range checks in this method.
            val amount = dlgBinding.dwAmount.text.toString()
            val button = dlgBinding.dwWidthDraw
            val dwProgressbar = dlgBinding.dwProgressbar
            callWithDrawApi(button, dwProgressbar, dlg, userId, amount)
        }

        dlg.show()
    }

    private fun callWithDrawApi(
        button: MaterialButton,
        dwProgressbar: ProgressBar,
        dlg: Dialog,
        userId: String,
        amount: String
    ) {
        // The button stays hidden until a callback restores it, so it cannot be tapped again while
        // the request is pending.
        button.visibility = View.INVISIBLE
        dwProgressbar.visibility = View.VISIBLE

        val call = RetrofitClient.getClient().getEarnWalletToWallet(userId, amount)
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                try {
                    if (response.isSuccessful) {
                        Log.d("callWithDrawApi", "onResponse: response is success: ${response.body().toString()}")
                        val jsonObject = response.body()
                        // The reply's "res" field decides success, and any other value, or a
                        // missing field, skips the update block.
                        val status = jsonObject?.get("res")?.asString

                        if (status == "success") {
                            val dataObject = jsonObject?.get("data")?.asJsonObject
                            Log.d("callWithDrawApi", "onResponse: result is success ${dataObject}")
                            // Replaces the stored logged-in user with the JSON of the returned
                            // "data" object, which later withdraw checks read.
                            SharedPrefManager.getInstance(this@RewardCashbackActivity).userLogin(dataObject.toString())
                            dlg.dismiss()
                            callRewardAndHistoryApi()
                        }

                        // This shows for every successful HTTP reply, whatever the status. If
                        // "msg" is missing, the toast text is "null".
                        Toast.makeText(this@RewardCashbackActivity, jsonObject?.get("msg")?.asString.toString(), Toast.LENGTH_SHORT).show()

                    } else {
                        Log.d(
                            "callWithDrawApi",
                            "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${
                                response.code()
                            }"
                        )
                    }
                    // Restoring the button and progress bar here, in the catch block and in
                    // onFailure puts the dialog back into a usable state on every path.
                    button.visibility = View.VISIBLE
                    dwProgressbar.visibility = View.INVISIBLE
                } catch (e: Exception) {
                    Log.d("callWithDrawApi", "onResponse: Exception: ${e.message}")
                    button.visibility = View.VISIBLE
                    dwProgressbar.visibility = View.INVISIBLE
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Log.d("callWithDrawApi", "onFailure: ${t.localizedMessage}")
                button.visibility = View.VISIBLE
                dwProgressbar.visibility = View.INVISIBLE
                Toast.makeText(this@RewardCashbackActivity, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Fetches the balance and history for the stored user id. Only a reply whose "res" is
     * "success" updates the screen.
     */
    fun callRewardAndHistoryApi() {
        val user = SharedPrefManager.getInstance(this).user
        val userId = user?.id.toString()
        val call = RetrofitClient.getClient().getRewardHistory(userId)
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                try {
                    if (response.isSuccessful) {
                        Log.d(
                            "callRewardAndHistoryApi",
                            "onResponse: response is success: ${response.body().toString()}"
                        )
                        val jsonObject = response.body()
                        val status = jsonObject?.get("res")?.asString
                        // Calling equals on a null status returns false instead of throwing.
                        if (status.equals("success")) {
                            val dataObject = jsonObject?.get("data")?.asJsonObject
                            earnWallet = dataObject?.get("earn_wallet")?.asString
                            // The balance text is updated before the array is read, so a later
                            // exception still leaves the new balance shown.
                            binding.arcAmountTxt.text = "Your Balance: $earnWallet"
                            val allDataArray = dataObject?.get("all_data")?.asJsonArray
                            Log.d("callRewardAndHistoryApi", "onResponse: array $allDataArray")
                            // Clearing first keeps repeated calls from appending duplicates to the
                            // list.
                            rewardAndEarnModalArrayList.clear()
                            // If "all_data" is absent, the !! throws. The catch block only logs
                            // it, and the previous list stays on screen.
                            for (i in 0 until allDataArray!!.size()) {
                                val singleData = allDataArray.get(i).asJsonObject
                                // Gson maps each array element onto RewardAndEarnModal by field
                                // name.
                                rewardAndEarnModalArrayList.add(
                                    Gson().fromJson(
                                        singleData,
                                        RewardAndEarnModal::class.java
                                    )
                                )
                                Log.d(
                                    "callRewardAndHistoryApi",
                                    "second for loop onResponse: ${rewardAndEarnModalArrayList.size}"
                                )
                            }
                            Log.d(
                                "callRewardAndHistoryApi",
                                "onResponse: listSize: ${rewardAndEarnModalArrayList.size}"
                            )
                            // A new adapter is attached on each successful reply instead of
                            // notifying the old one.
                            binding.arcRecyclerView.adapter =
                                RcvRewardAndEarnAdapter(rewardAndEarnModalArrayList)
                        }
                    } else {
                        Log.d(
                            "callRewardAndHistoryApi",
                            "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${
                                response.code()
                            }"
                        )
                    }
                } catch (e: Exception) {
                    Log.d("callRewardAndHistoryApi", "onResponse: Exception: ${e.message}")
                }
            }

            // Network failures are only logged, and the screen keeps whatever it showed before.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Log.d("callRewardAndHistoryApi", "onFailure: ${t.localizedMessage}")
            }

        })
    }
}
