/*
 * Loads the user's transaction history from the server and lists it in a RecyclerView.
 * onCreateView starts getTransactionHistory at once; it shows a progress bar, requests the history
 * by the stored user's ac_no, and in the Retrofit callback parses each element of the "data" array
 * into a TransactionModal with Gson. The models collect in transactionList, which is handed to a
 * new RcvTransactionAdapter; failures hide the progress bar and show a toast.
 */
package digi.coders.instantrise.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import digi.coders.instantrise.databinding.FragmentTransactionBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.modal.TransactionModal
import digi.coders.instantrise.ui.adapter.RcvTransactionAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryFragment : Fragment() {

    lateinit var binding: FragmentTransactionBinding
    /**
     * Reused across loads: cleared on each successful HTTP response, refilled, and passed by
     * reference to the adapter.
     */
    val transactionList = ArrayList<TransactionModal>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTransactionBinding.inflate(inflater,container,false)

        // The request starts every time the view is created, so coming back to this fragment
        // reloads the history.
        getTransactionHistory()
        return binding.root
    }

    // To Show Transaction History to fragment
    private fun getTransactionHistory() {
        binding.ftProgressbar.visibility = View.VISIBLE
        // INVISIBLE keeps the list's layout space while the progress bar shows.
        binding.ftRecyclerView.visibility = View.INVISIBLE
        val user = SharedPrefManager.getInstance(requireContext()).user
        // Keyed by ac_no, not the user id; with no stored user this becomes the text "null".
        val acc_no = user?.ac_no.toString()
        Log.d("getTransactionHistory", "getTransactionHistory: UserId: $acc_no")
        val call = RetrofitClient.client.showTransactionHistory(acc_no)
        call.enqueue(object :Callback<JsonObject?>{
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                try {
                    if (response.isSuccessful){
                        Log.d("getTransactionHistory", "onResponse: response is success: ${response.body()}")
                        val jsonObject = response.body()
                        // Cleared before res is checked, so a reply whose res is not "success"
                        // also leaves the list empty.
                        transactionList.clear()
                        val res = jsonObject?.get("res")?.asString
                        if (res == "success"){
                            val dataJsonArray = jsonObject?.get("data")?.asJsonArray
                            // If "data" is missing, this throws, and the catch below ends the load.
                            for (i in 0 until dataJsonArray!!.size()){
                                val data = dataJsonArray.get(i).asJsonObject
                                // Each element is mapped by field name into TransactionModal; a
                                // non-object element makes asJsonObject throw and ends in the
                                // catch.
                                val transactionModal = Gson().fromJson(data,TransactionModal::class.java)
                                transactionList.add(transactionModal)
                            }
                            // A fresh adapter is set on each load rather than notifying an
                            // existing one.
                            binding.ftRecyclerView.adapter = RcvTransactionAdapter(transactionList)
                            binding.ftProgressbar.visibility = View.INVISIBLE
                            binding.ftRecyclerView.visibility = View.VISIBLE

                        }
                        // Runs for every successful HTTP response, whatever res says, so the list
                        // view is shown even when res is not "success".
                        binding.ftProgressbar.visibility = View.INVISIBLE
                        binding.ftRecyclerView.visibility = View.VISIBLE
                    }

                    else{
                        // Errors here and below stop the progress bar and say that the load failed.
                        Log.d("getTransactionHistory", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                        binding.ftProgressbar.visibility = View.INVISIBLE
                        Toast.makeText(binding.root.context, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
                    }
                }catch (e: Exception){
                    Log.d("getTransactionHistory", "onResponse: Exception: ${e.message}")
                    binding.ftProgressbar.visibility = View.INVISIBLE
                    Toast.makeText(binding.root.context, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
                }
            }

            // Network failure or a request that can't be made: only the progress bar is hidden, so
            // the list stays invisible.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Log.d("getTransactionHistory", "onFailure: ${t.localizedMessage}")
                binding.ftProgressbar.visibility = View.INVISIBLE
                Toast.makeText(binding.root.context, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()

            }


        })
    }
}
