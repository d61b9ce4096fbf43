/*
 * Shows a form for the user's bank account, prefilled from the stored user, and posts edits to the
 * server. onCreateView wires the buttons and fills the fields; Save runs validation, then
 * sendAccDetailToServer swaps the button for a progress bar until Retrofit's callback returns. On
 * a "success" reply the returned user data replaces the stored user and the screen is popped;
 * every result path restores the button and shows a toast.
 */
package digi.coders.instantrise.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import digi.coders.instantrise.databinding.FragmentBankDetailBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.helper.Validation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BankDetailFragment : Fragment() {

    /**
     * Set in onCreateView before any listener or callback can read it; the Retrofit callbacks use
     * it after the response arrives.
     */
    lateinit var binding: FragmentBankDetailBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBankDetailBinding.inflate(inflater,container,false)

        binding.bdCancelBtn.setOnClickListener { findNavController().popBackStack() }
        // Runs before either listener can fire, so the form opens with whatever the stored user
        // already holds.
        setAvailableDataInText()

        binding.bdSaveBtn.setOnClickListener {
            // Every field is validated so that all errors are shown at once
            if (!Validation.validateAccNo(binding.bdAccNo,binding.bdAccNoErr) or
                !Validation.checkTextFieldEmpty(binding.bdIfscCode,binding.bdIfscErro) or
                !Validation.checkTextFieldEmpty(binding.bdBankName,binding.bdBnkNameErr) or
                !Validation.checkTextFieldEmpty(binding.bdAccName,binding.bdAccNameErr))
            { }
            else{
                // Reached only when all four checks pass; the UPI field is sent but not validated,
                // so it may be empty.
                sendAccDetailToServer(binding.bdAccNo.text.toString(),binding.bdIfscCode.text.toString(),
                    binding.bdBankName.text.toString(),binding.bdUPIid.text.toString(),
                    binding.bdAccName.text.toString())
            }
        }



        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun setAvailableDataInText() {
        // A missing field, or no stored user at all, falls back to an empty string, so setText
        // always gets a value.
        val userData = SharedPrefManager.getInstance(requireContext()).user
        val acc_number = userData?.account ?: ""
        val bank_name = userData?.bank_name ?: ""
        val upiID = userData?.upi_id ?: ""
        val ac_name = userData?.ac_name ?: ""
        val ifsc_code = userData?.ifsc_code ?: ""

        binding.bdAccNo.setText(acc_number)
        binding.bdUPIid.setText(upiID)
        binding.bdBankName.setText(bank_name)
        binding.bdIfscCode.setText(ifsc_code)
        binding.bdAccName.setText(ac_name)
        // Both account number and bank name must be non-empty to treat the form as an update; a
        // stored account with an empty bank_name keeps the default title and button text.
        if (acc_number.length > 0 && bank_name.length > 0) {
            binding.bdTitleTxt.text = "Update your account details"
            binding.bdSaveBtn.text ="Update"

        }

    }

    // Send Bank Details to server
    private fun sendAccDetailToServer(
        bdAccNo: String,
        bdIfscCode: String,
        bdBankName: String,
        bdUPIid: String,
        bdAccName: String,
    ) {
        binding.bdProgressBar.visibility = View.VISIBLE
        // Hiding the button stops a second submit while the request is in flight.
        binding.bdSaveBtn.visibility = View.GONE
        val user = SharedPrefManager.getInstance(requireContext()).user
        // With no stored user the safe call yields null, and toString turns it into the text
        // "null", which is then sent as the id.
        val userId = user?.id.toString()
        // Arguments follow the service's order (id, bank name, UPI, account name, IFSC, account
        // number), not this method's parameter order.
        val call =  RetrofitClient.client.sentAccDetailToServer(userId,bdBankName,bdUPIid,bdAccName,bdIfscCode,bdAccNo);
        call.enqueue(
            object : Callback<JsonObject?>{
                @SuppressLint("SetTextI18n")
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    try {
                      if (response.isSuccessful){
                          Log.d("sendAccDetailToServer", "onResponse: response is success: ${response.body()}")
                          val jsonObject = response.body()
                          val status = jsonObject?.get("res")?.asString
                          // HTTP success alone is not enough; the body's res field must equal
                          // "success" before anything is stored.
                          if (status == "success") {
                              val data = jsonObject?.get("data")?.asJsonObject
                              // Overwrites the stored user with the server's copy, so the next
                              // setAvailableDataInText shows the saved details.
                              SharedPrefManager.getInstance(binding.root.context).userLogin(data.toString())
                              // Leaves the screen, yet the lines below still run and show the
                              // server's msg as a toast.
                              findNavController().popBackStack()
                          }
                          binding.bdProgressBar.visibility = View.GONE
                          binding.bdSaveBtn.visibility = View.VISIBLE
                          Toast.makeText(binding.root.context, jsonObject?.get("msg")?.asString.toString(), Toast.LENGTH_SHORT).show()
                      }

                      else{
                          binding.bdProgressBar.visibility = View.GONE
                          binding.bdSaveBtn.visibility = View.VISIBLE
                          Toast.makeText(binding.root.context, "Something Went wrong !Try Again", Toast.LENGTH_SHORT).show()
                          // errorBody().string() reads the error stream, so it can be read only
                          // once per response.
                          Log.d("sendAccDetailToServer", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                      }
                    } catch (e: Exception) {
                        binding.bdProgressBar.visibility = View.GONE
                        binding.bdSaveBtn.visibility = View.VISIBLE
                        Log.d("sendAccDetailToServer", "onResponse: Exception: ${e.message}")
                        Toast.makeText(binding.root.context, "Something Went wrong !Try Again", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    binding.bdProgressBar.visibility = View.GONE
                    binding.bdSaveBtn.visibility = View.VISIBLE
                    Toast.makeText(binding.root.context, "Something Went wrong !Try Again", Toast.LENGTH_SHORT).show()
                    Log.d("sendAccDetailToServer", "onFailure: ${t.localizedMessage}")
                }

            }
        )

    }

}
