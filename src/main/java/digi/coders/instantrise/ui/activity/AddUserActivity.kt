/*
 * Shows the signed-in user's contacts from a server, filters them by typed text, and adds new
 * contacts through a dialog. onCreate reads the stored user id once and then starts the list
 * request, and every later request sends that same id. A successful add runs the list request
 * again. That refills the shared list and installs a fresh adapter, so the search watcher filters
 * whichever adapter was set last. Every reply is a JSON object whose "res" field decides success
 * and whose "msg" field is shown to the user.
 */
package digi.coders.instantrise.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.gson.Gson
import com.google.gson.JsonObject

import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityAddUserBinding
import digi.coders.instantrise.databinding.DlgAddUserLayBinding
import digi.coders.instantrise.helper.OpenDialog
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.helper.Validation
import digi.coders.instantrise.modal.AddUserModal
import digi.coders.instantrise.ui.adapter.RcvUserAdapter

import retrofit2.Call
import retrofit2.Response

class AddUserActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddUserBinding
    /**
     * Filled in place by each list reload. It is cleared before new rows go in, so rows never pile
     * up across reloads.
     */
    val list:ArrayList<AddUserModal> = ArrayList()
    lateinit var adapter: RcvUserAdapter
    /**
     * Assigned in onCreate before the first request and read by both API calls, so it must be set
     * before callShowAllUserApi runs.
     */
    lateinit var userId:String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // When no user is stored, the safe call yields null and toString turns it into the text
        // "null", which is then sent as the id.
        userId = SharedPrefManager.getInstance(this).user?.id.toString()

        callShowAllUserApi()

        binding.auCreateContact.setOnClickListener {
            handleAddUserDialog()
        }

        binding.auSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The adapter is assigned only after a successful list response, and it is
                // replaced on every reload. Until then there is no list to filter.
                if (::adapter.isInitialized) adapter.filter.filter(s.toString())
            }

        })
    }

    private fun handleAddUserDialog() {
        // Each tap on the create button inflates a new dialog layout, so no typed values carry
        // over from an earlier open.
        val dlgBinding = DlgAddUserLayBinding.inflate(LayoutInflater.from(this),null,false)
        val addUserDlg = OpenDialog.openDialog(this,dlgBinding.root)

        dlgBinding.dauClose.setOnClickListener {
            addUserDlg.dismiss()
        }

        dlgBinding.dauSendBtn.setOnClickListener {

            // The non-short-circuit "or" still runs the phone check, so both error views update in
            // one tap.
            var invalid:Boolean = !Validation.validateName(dlgBinding.dauName,dlgBinding.dauNameErr)
            invalid = invalid or !Validation.validatePhoneNumber(dlgBinding.dauPhoneNo, dlgBinding.dauPhoneErr)

            if(invalid){
                return@setOnClickListener
            }
            // The field texts are read only after both checks pass, so a request never starts with
            // a field that failed validation.
            callAddUserApi(dlgBinding.dauName.text.toString(),dlgBinding.dauPhoneNo.text.toString())

        }
        addUserDlg.show()
    }

    private fun callAddUserApi(name : String, phone:String) {
        Log.d("callAddUserApi", "callAddUserApi: User Id: "+userId+" Name: "+name+" Phone No. "+phone)
        val call = RetrofitClient.getClient().addUser(userId,name,phone)
        call.enqueue(object : retrofit2.Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try{
                    if(response.isSuccessful){
                        Log.d("callAddUserApi", "onResponse: response is success: "+response.body().toString())

                        var jsonObject = response.body()
                        var resString = jsonObject?.get("res")?.asString

                        // Comparing the nullable string with == still works when "res" is absent.
                        // In that case no reload happens.
                        if(resString == "success"){
                            callShowAllUserApi()
                        }
                        // The toast appears for every HTTP success, whatever "res" says. A missing
                        // "msg" shows the text "null" through toString.
                        Toast.makeText(this@AddUserActivity, jsonObject?.get("msg")?.asString.toString(),Toast.LENGTH_SHORT).show()

                    }else{
                        Log.d("callAddUserApi", "onResponse: response is not success: "+response.errorBody()?.string()+" Code: "+response.code())
                    }
                }
                catch (e : Exception){
                    // Reached when the body does not have the expected shape, for example when
                    // "res" is not a primitive. It is only logged.
                    Log.d("callAddUserApi", "onResponse: Exception: "+e.message)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("callAddUserApi","onFailure: "+t.localizedMessage)
            }

        })

    }

    private fun callShowAllUserApi() {
        Log.d("callShowAllUserApi", "callShowAllUserApi: UserId: "+userId)

        val call = RetrofitClient.getClient().showUser(userId)
        call.enqueue(object :retrofit2.Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try{
                    if(response.isSuccessful){
                        Log.d("callShowAllUserApi", "onResponse: response is success: "+response.body().toString())
                        var jsonObject=response.body()
                        var resString=jsonObject?.get("res")?.asString.toString()
                        if(resString=="success"){

                            // Clearing first makes a reload replace rows instead of appending
                            // them. For example, 3 old rows and a reply with 2 items leave exactly
                            // 2.
                            list.clear()
                            val dataArray = jsonObject?.get("data")?.asJsonArray

                            // For an empty array, size() is 0, so the range 0..-1 has no steps and
                            // the list stays empty. If "data" is absent, the !! throws and the
                            // catch below logs it.
                            for (i in 0..dataArray?.size()!!-1){
                                var dataObj= dataArray.get(i).asJsonObject
                                // Gson maps each element onto AddUserModal by field name. An
                                // element that is not an object makes asJsonObject throw.
                                val modal= Gson().fromJson(dataObj,AddUserModal::class.java)
                                list.add(modal)
                            }
                            // A new adapter over the same list is built on every successful
                            // reload, which is why the search watcher reads the adapter field each
                            // time.
                            adapter = RcvUserAdapter(this@AddUserActivity,list,list)
                            binding.auRecyclerView.adapter=adapter
                        }


                    }
                    else{
                        Log.d("callShowAllUserApi", "onResponse: response is not success: "+response.errorBody()?.string()+" Code: "+response.code())
                    }
                }
                catch (e:Exception){
                    Log.d("callShowAllUserApi", "onResponse: Exception: "+e.message)
                }

            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // A network failure is only logged, and the list on screen stays as it was.
                Log.d("callShowAllUserApi","onFailure: "+t.localizedMessage)
            }
        })
    }

}
