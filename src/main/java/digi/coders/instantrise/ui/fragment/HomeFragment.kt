/*
 * Drives the home screen of a wallet app: it shows the signed-in user's stored details, an image
 * slider, a wallet balance that refreshes every five seconds, and a grid of eight actions. Tapping
 * an action opens another activity or one of several dialogs built in code: coin transfer, the
 * user's own QR code, and main-wallet withdrawal. A transfer starts either from manual entry or
 * from a QR scan that needs camera permission. Either way it fills the send dialog with a
 * 12-character number, which must be checked by a lookup call before the send button is enabled.
 * Every server call is an asynchronous Retrofit request. Each reply is a JSON object whose "res"
 * field must be exactly "success", and whose "msg" field carries text for the user.
 */
package digi.coders.instantrise.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.BsdPaymentSuccessBinding
import digi.coders.instantrise.databinding.BsdTransferLayBinding
import digi.coders.instantrise.databinding.DlgQrCodeDataBinding
import digi.coders.instantrise.databinding.DlgSendCoinsBinding
import digi.coders.instantrise.databinding.DlgWithdrawMainWalletBinding
import digi.coders.instantrise.databinding.FragmentHomeBinding
import digi.coders.instantrise.helper.CaptureAct
import digi.coders.instantrise.helper.OpenDialog
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.helper.Validation
import digi.coders.instantrise.modal.HomeScreenModal
import digi.coders.instantrise.modal.ImageSliderModal
import digi.coders.instantrise.ui.activity.AddUserActivity
import digi.coders.instantrise.ui.activity.ChangeMPINActivity
import digi.coders.instantrise.ui.activity.DashboardActivity
import digi.coders.instantrise.ui.activity.HelpCenterActivity
import digi.coders.instantrise.ui.activity.LoginActivity
import digi.coders.instantrise.ui.activity.RewardCashbackActivity
import digi.coders.instantrise.ui.adapter.RcvHomeScreenAdapter
import digi.coders.instantrise.ui.adapter.VPImageSliderAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView before initUi runs, so every method that touches views depends on
     * onCreateView having run first.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Reused across loads; callImageSliderAPI clears it before refilling, and the same list is
     * handed to the slider adapter.
     */
    private val imageSliderList = ArrayList<ImageSliderModal>()
    /**
     * Request code sent by checkCameraPermission and matched in onRequestPermissionsResult; the
     * two must use the same value.
     */
    private val PERMISSION_REQUEST_CAMERA = 122

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before initUi, because initUi and the calls it starts write straight into
        // binding's views.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        initUi()
        // The first periodic refresh comes 5 s later, since initUi has already fetched the balance
        // once.
        startPeriodicFunctionCall()
        val recyclerOptionAdapter = RcvHomeScreenAdapter(getHomeScreenList())
        binding.fhOptionRecycler.adapter = recyclerOptionAdapter
        // Positions follow the order of entries in getHomeScreenList, so reordering that list
        // changes which action each tile runs; positions outside 0..7 do nothing.
        recyclerOptionAdapter.OnItemClickedListener(object : RcvHomeScreenAdapter.OnItemClicked {
            override fun onItemClickListener(position: Int) {
                when (position) {
                    //Add User
                    0 -> {
                        startActivity(Intent(context, AddUserActivity::class.java))
                    }
                    //Transfer
                    1 -> handleTransferDialog()
                    //My QR
                    2 -> handleQrCodeDialog()
                    //Refer & Earn
                    3 -> shareTheReferLink();
                    //Withdraw
                    4 -> handleWithdrawFromMainWalletDialog()
                    //Mpin
                    5 -> startActivity(Intent(context, ChangeMPINActivity::class.java))
                    //Rewards & Cashback
                    6 -> startActivity(Intent(context, RewardCashbackActivity::class.java))
                    //Complaint
                    7 -> startActivity(Intent(context, HelpCenterActivity::class.java))
                }
            }
        })

        return binding.root
    }

    /**
     * removeCallbacks drops every pending post of runnable, which ends the self-rescheduling
     * refresh loop even if it was posted more than once.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
    }
    /**
     * Bound to the main looper, so the periodic refresh is started from the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    private fun startPeriodicFunctionCall() {
        val delayMillis = 5000L // 5 seconds
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * Reschedules itself after each run. Started at t=0, it fetches at 5 s, 10 s, 15 s and so on,
     * until onDestroy removes it.
     */
    val runnable = object : Runnable {
        override fun run() {
            getWalletAmount()
            handler.postDelayed(this, 5000)
        }
    }


    /**
     * Opens the send-coins dialog prefilled with userId: an empty string from manual transfer, or
     * a 12-character scanned value from barLauncher.
     */
    private fun handleManualTransferDlg(userId: String) {
        val sendCoinsBinding  = DlgSendCoinsBinding.inflate(LayoutInflater.from(context),null,false)
        val sendCoinsDlg = OpenDialog.openDialog(requireContext(),sendCoinsBinding.root)
        sendCoinsBinding.dscClose.setOnClickListener {
            sendCoinsDlg.dismiss()
        }
        sendCoinsBinding.dscUserId.setText(userId)
        // Only a prefilled number is verified at once; an empty one waits until the user types 12
        // characters.
        if (userId.length>0){
            callVerifyAccNoApi(
                sendCoinsBinding.dscSendBtn,
                sendCoinsBinding.dlgVerifyUserProgressbar,
                sendCoinsBinding.dscUserIdErr,
                userId
            )
        }
        // Each edit re-checks the number, so the send button follows whatever the field currently
        // holds.
        sendCoinsBinding.dscUserId.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("checkingData", "beforeTextChanged: $s")
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("checkingData", "onTextChanged: $s")
                // Exactly 12 characters triggers a lookup. Typing the 12th digit calls the API,
                // deleting one back to 11 disables the button again, and pasting 13 also leaves it
                // disabled.
                if (s?.length == 12) {
                    callVerifyAccNoApi(
                        sendCoinsBinding.dscSendBtn,
                        sendCoinsBinding.dlgVerifyUserProgressbar,
                        sendCoinsBinding.dscUserIdErr,
                        s.toString()
                    )
                }else{
                    sendCoinsBinding.dscSendBtn.isClickable = false
                    sendCoinsBinding.dscSendBtn.setBackgroundColor(context?.resources!!.getColor(R.color.textColorExLight))
                }

            }

            override fun afterTextChanged(s: Editable?) {
                Log.d("checkingData", "afterTextChanged: $s")
            }

        })

        sendCoinsBinding.dscSendBtn.setOnClickListener {

            val acc_number = sendCoinsBinding.dscUserId.text.toString()
            val amount = sendCoinsBinding.dscAmount.text.toString()

            // `or` evaluates both validators even when the first fails, so both error labels are
            // updated together; the click stops if either fails.
            if (!Validation.validateAmount(sendCoinsBinding.dscAmount,sendCoinsBinding.dscAmountErr)
                or !Validation.validateDigitalPocketNo(sendCoinsBinding.dscUserId,sendCoinsBinding.dscUserIdErr)){
                return@setOnClickListener
            }

            // Reached only after a successful lookup made the button clickable and both validators
            // passed.
            callTransferToWalletApi(
                sendCoinsBinding.dscSendBtn,
                sendCoinsBinding.dscProgressbar,
                sendCoinsDlg,
                acc_number,
                amount,
            )

        }
        // The dialog opens with sending disabled; only a successful callVerifyAccNoApi result
        // enables it.
        sendCoinsBinding.dscSendBtn.isClickable = false
        sendCoinsBinding.dscSendBtn.setBackgroundColor(context?.resources!!.getColor(R.color.textColorExLight))
        sendCoinsDlg.show()
    }

    /**
     * Looks up the account holder's name for accNumber. While waiting, the button is disabled and
     * the spinner shown. A "success" reply shows "Transferring to <name>" in green and enables the
     * button. Any other "res" shows the server's msg in red and keeps the button disabled.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun callVerifyAccNoApi(
        dscSendBtn: MaterialButton,
        dlgVerifyUserProgressbar: ProgressBar,
        dscUserIdErr: TextView,
        accNumber: String
    ) {
        dlgVerifyUserProgressbar.visibility = View.VISIBLE
        dscUserIdErr.visibility = View.INVISIBLE
        dscSendBtn.isClickable = false
        dscSendBtn.setBackgroundColor(context?.resources!!.getColor(R.color.textColorExLight))
        Log.d("callVerifyAccNoApi", "callVerifyAccNoApi: function call: "+accNumber)
        val call: Call<JsonObject> = RetrofitClient.client.getNameByAccNo(accNumber)

        call.enqueue(object : Callback<JsonObject>{
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful){
                        Log.d("callVerifyAccNoApi", "onResponse: response is success: "+response.body())
                        val jsonObject = response.body()
                        val res = jsonObject?.get("res")?.asString
                        // Case-sensitive match; a missing "res" gives null, which Kotlin's
                        // nullable equals treats as not equal, so the else branch runs.
                        if (res.equals("success",ignoreCase = false)){
                            dscUserIdErr.text = "Transferring to ${jsonObject?.get("msg")?.asString}"
                            dscUserIdErr.setTextColor(context?.resources!!.getColor(R.color.green))
                            dscUserIdErr.visibility = View.VISIBLE
                            dscSendBtn.isClickable = true
                            dscSendBtn.setBackgroundColor(context?.resources!!.getColor(R.color.primaryColor))
                        }else{
                            // If "msg" is absent, toString on the null value shows the text
                            // "null".
                            dscUserIdErr.text = jsonObject?.get("msg")?.asString.toString()
                            dscUserIdErr.setTextColor(context?.resources!!.getColor(R.color.red))
                            dscUserIdErr.visibility = View.VISIBLE
                        }
                        dlgVerifyUserProgressbar.visibility = View.INVISIBLE
                        dscUserIdErr.visibility = View.VISIBLE
                    }else {
                        Log.d("callVerifyAccNoApi", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                    }
                }catch (e: Exception){
                    Log.d("callVerifyAccNoApi", "onResponse: Exception: ${e.message}")
                }
            }

            // On network failure the button stays disabled, so the user must edit the number to
            // retry the lookup.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("callVerifyAccNoApi", "onFailure: ${t.localizedMessage}")
                dlgVerifyUserProgressbar.visibility = View.INVISIBLE
                Toast.makeText(dscUserIdErr.context, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Sends amount from the signed-in user's account to receiverAccNo, swapping the button for a
     * spinner while the call runs. On "success" it opens the payment-success dialog and closes the
     * send dialog.
     */
    private fun callTransferToWalletApi(
        btn: MaterialButton,
        progressBar: ProgressBar,
        sendCoinsDlg: Dialog,
        receiverAccNo: String,
        amount: String,
    ) {
        val user = SharedPrefManager.getInstance(requireContext()).user
        // The string template yields "null" when no user is stored.
        val accNumber = "${user?.ac_no}"
        //Loading
        btn.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        val call: Call<JsonObject> = RetrofitClient.client.transferToWallet(accNumber,receiverAccNo, amount)
        call.enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful){
                        Log.d("callTransferToWalletApi", "onResponse: response is success: "+response.body())
                        val jsonObject = response.body()
                        val res = jsonObject?.get("res")?.asString
                        if (res.equals("success",ignoreCase = false)){
                            btn.visibility = View.VISIBLE
                            progressBar.visibility = View.INVISIBLE
                            // The success dialog is shown before the send dialog is dismissed, so
                            // one dialog is on screen throughout.
                            handlePaymentSuccessBottomSheet()
                            sendCoinsDlg.dismiss()
                        }
                        // The server's msg is toasted on every HTTP-successful reply, whether the
                        // transfer succeeded or not.
                        Toast.makeText(context, jsonObject?.get("msg")?.asString, Toast.LENGTH_SHORT).show()
                        btn.visibility = View.VISIBLE
                        progressBar.visibility = View.INVISIBLE
                    }else {
                        Log.d("callTransferToWalletApi", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                    }
                    // Runs after both branches, so any HTTP response restores the button; the
                    // catch and onFailure do the same for parse errors and network failures.
                    btn.visibility = View.VISIBLE
                    progressBar.visibility = View.INVISIBLE
                }catch (e: Exception){
                    Log.d("callTransferToWalletApi", "onResponse: Exception: ${e.message}")
                    btn.visibility = View.VISIBLE
                    progressBar.visibility = View.INVISIBLE
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("callTransferToWalletApi", "onFailure: ${t.localizedMessage}")
                btn.visibility = View.VISIBLE
                progressBar.visibility = View.INVISIBLE
                Toast.makeText(btn.context, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Shows the payment-success dialog and closes it itself after 5 s; because it is cancelable,
     * the user can also close it sooner.
     */
    @SuppressLint("SetTextI18n")
    internal fun handlePaymentSuccessBottomSheet() {
        val btmBinding = BsdPaymentSuccessBinding.inflate(LayoutInflater.from(context),null,false)
        val bsd = OpenDialog.openDialog(requireContext(),btmBinding.root)
        bsd.setCancelable(true)
        bsd.show()

        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 3999 ms left shows "Redirect in 3 seconds".
                val secondsRemaining = millisUntilFinished / 1000
                btmBinding.redirectText.text = "Redirect in $secondsRemaining seconds"
            }

            override fun onFinish() {
                bsd.dismiss()
            }
        }.start()


    }

    /**
     * Bottom sheet offering manual entry or QR scan; either choice closes the sheet after starting
     * its flow.
     */
    private fun handleTransferDialog() {
        val layBinding = BsdTransferLayBinding.inflate(LayoutInflater.from(context),null,false)
        val btmSheetDlg = OpenDialog.openBottomSheet(requireContext(),layBinding.root)
        btmSheetDlg.setCancelable(true)
        btmSheetDlg.show()

        layBinding.btlManualTransfer.setOnClickListener{
            // An empty id opens a blank send dialog and skips the immediate lookup.
            handleManualTransferDlg("");
            btmSheetDlg.dismiss()
        }

        layBinding.btlScanQrCode.setOnClickListener {

            //First check camera permission
            checkCameraPermission()
            btmSheetDlg.dismiss()
        }
    }

    /**
     * If the camera permission is missing, it is requested and the answer arrives in
     * onRequestPermissionsResult, which starts the scan on grant. Otherwise the scan starts at
     * once.
     */
    fun checkCameraPermission(){
        if (
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CAMERA
            )
        } else {
            //Launch the QR scanner
            scanQrCode()
        }
    }

    /**
     * Shares the app logo as an image stream, together with text carrying the user's referral
     * code, through the system chooser. Any exception is logged and nothing is shared.
     */
    private fun shareTheReferLink() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.app_logo)
            // The logo is written into MediaStore to get a content Uri that receiving apps can
            // read; each share inserts another copy.
            val imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context?.contentResolver, bitmap, "App Image", "Share Image"))

            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            // A missing user or code shows as "null" in the shared text.
            val referralCode = SharedPrefManager.getInstance(requireContext()).user?.ref_code
            val shareText = "Check out our awesome app!\nDownload link: https://play.google.com/store/apps/details?id=digi.coders.instantrise\nReferral Code: $referralCode"

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out our app!")

            val chooserIntent = Intent.createChooser(shareIntent, "Share via")
            startActivity(chooserIntent)
        }catch (e: Exception){
            Log.d("shareTheReferLink", "shareTheReferLink: ${e.message}")
        }
    }


    /**
     * Launches the barcode scanner with CaptureAct as its screen; the result is delivered to
     * barLauncher.
     */
    private fun scanQrCode() {
        val options = ScanOptions()
        options.setPrompt("Volume up to flash on")
        options.setBeepEnabled(true)
        options.setOrientationLocked(true)
        options.setCaptureActivity(CaptureAct::class.java)
        barLauncher.launch(options)
    }

    /**
     * Registered in a property initializer, during construction, which meets the rule that
     * activity-result launchers be registered before the fragment is started. contents is null
     * when the scan is cancelled, and then nothing happens.
     */
    private val barLauncher = registerForActivityResult(ScanContract()) {result: ScanIntentResult ->
        val scanContent = result.contents
        if (scanContent != null) {
            // Requires the same 12-character length as the send dialog's check. A 12-character
            // code opens the dialog and verifies it at once; a 10-character one only shows a
            // toast.
            if (scanContent.length==12){
                handleManualTransferDlg(scanContent)
            }else{
                Toast.makeText(context, "Invalid QR Code", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Starts the slider and balance requests and fills in the stored user details; the requests
     * are asynchronous, so their results can arrive in any order.
     */
    private fun initUi() {
        callImageSliderAPI()
        getWalletAmount()
        setTheUserDataOnScreen()
    }

    /**
     * Fetches both wallet balances using the stored id and login_key. A non-success reply whose
     * msg is exactly "User Logout" clears the stored session, opens LoginActivity and finishes the
     * host activity. Other non-success messages are ignored.
     */
    fun getWalletAmount() {
        val user = SharedPrefManager.getInstance(requireContext()).user
        val userId = "${user?.id}"

        val login_key = "${user?.login_key}"

        Log.d("getWalletAmount", "getWalletAmount: function call: UserId: "+userId)
        val call: Call<JsonObject> = RetrofitClient.client.showWalletAmount(userId, login_key)

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful){
                        Log.d("getWalletAmount", "onResponse: response is success: "+response.body())
                        val jsonObject = response.body()
                        val res = jsonObject?.get("res")?.asString
                        if (res.equals("success",ignoreCase = false)){
                            val dataObject = jsonObject?.get("data")?.asJsonObject
                            val walletAmount = dataObject?.get("wallet")?.asString
                            val earnWallet = dataObject?.get("earn_wallet")?.asString

                            // With wallet "100" and earn_wallet "20", the shared header reads
                            // "Value: ₹100 | Earn Value: ₹20" and this screen shows "₹100".
                            DashboardActivity.wallet.setText("Value: ₹$walletAmount | Earn Value: ₹$earnWallet")
                            binding.fhUserWallet.setText("₹$walletAmount")
                        }else{
                            val msg = jsonObject?.get("msg")?.asString
                            if (msg.equals("User Logout",ignoreCase = false)){
                                SharedPrefManager.getInstance(requireContext()).logout()
                                startActivity(Intent(context, LoginActivity::class.java))
                                activity?.finish()
                            }
                        }
                    }else {
                        Log.d("getWalletAmount", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                    }
                }catch (e: Exception){
                    Log.d("getWalletAmount", "onResponse: Exception: ${e.message}")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("getWalletAmount", "onFailure: ${t.localizedMessage}")
            }

        })
    }

    /**
     * Uses only locally stored data, with no network call. A null user leaves code and account
     * empty and shows "Name: null".
     */
    private fun setTheUserDataOnScreen() {
        val userDetails = SharedPrefManager.getInstance(requireContext()).user

        binding.fhUserCode.text = userDetails?.ref_code
        binding.fhUserName.text = "Name: ${userDetails?.name}"
        binding.fhUserAccNo.text = userDetails?.ac_no
    }

    /**
     * The index of each entry is the position handled in onCreateView's when, 0 for Add User
     * through 7 for Complaints.
     */
    fun getHomeScreenList(): ArrayList<HomeScreenModal> {
        val list = ArrayList<HomeScreenModal>()

        list.add(HomeScreenModal(R.drawable.ic_add_account,"Add User"))
        list.add(HomeScreenModal(R.drawable.ic_transaction,"Transfer"))
        list.add(HomeScreenModal(R.drawable.ic_qr,"My QR"))
        list.add(HomeScreenModal(R.drawable.ic_refer_and_earn,"Refer & Earn"))
        list.add(HomeScreenModal(R.drawable.ic_withdraw,"Withdraw"))
        list.add(HomeScreenModal(R.drawable.ic_mpin,"MPIN"))
        list.add(HomeScreenModal(R.drawable.ic_reward,"Rewards & Cashback"))
        list.add(HomeScreenModal(R.drawable.ic_complaints,"Complaints"))

        return list
    }

    /**
     * Handles only the camera request code; results for any other code are ignored.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d("checkPermission", "onRequestPermissionsResult: OnRequestPers")
        when (requestCode) {
            PERMISSION_REQUEST_CAMERA -> {
                // An empty grantResults, as when the request is interrupted, is treated as a
                // denial.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Camera permission granted
                    scanQrCode()
                } else {
                    // Camera permission denied, display a message
                    Toast.makeText(context, "Camera permission is required", Toast.LENGTH_LONG).show()
                }
                return
            }
        }
    }
    var days: String? = null
    /**
     * Shows the spinner and hides the slider until the reply arrives. A successful load rebuilds
     * the list and the adapter. An exception or network failure also hides the spinner and shows
     * the slider area, which keeps whatever it held before.
     */
    private fun callImageSliderAPI() {
        binding.fhProgressbar.visibility  = View.VISIBLE
        binding.fhSliderLay.visibility  = View.INVISIBLE
        Log.d("callImageSliderAPI", "callImageSliderAPI: Function Call")
        val call: Call<JsonObject> = RetrofitClient.client.getSliders()

        call.enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful){
                        Log.d("callImageSliderAPI", "onResponse: response is success: "+response.body())
                        val jsonObject = response.body()
                        val res = jsonObject?.get("res")?.asString
                        if (res.equals("success",ignoreCase = false)){
                            val dataArray = jsonObject?.get("data")?.asJsonArray
                            // Cleared first so a repeated load replaces the slides rather than
                            // appending to them.
                            imageSliderList.clear()
                            // A missing "data" array makes !! throw, which the catch below turns
                            // into the spinner-hidden state.
                            for (x in 0 until dataArray!!.size()) {
                                    val sliderObject = dataArray.get(x).asJsonObject
                                    // Each array element is mapped by Gson onto ImageSliderModal's
                                    // fields.
                                    val slider = Gson().fromJson(sliderObject, ImageSliderModal::class.java)
                                    imageSliderList.add(slider)
                            }
                            binding.fhImageSlider.adapter = VPImageSliderAdapter(context,imageSliderList)
                            binding.fhSliderIndicator.attachTo(binding.fhImageSlider)
                            binding.fhProgressbar.visibility  = View.GONE
                            binding.fhSliderLay.visibility  = View.VISIBLE

                        }
                    }else {
                        Log.d("callImageSliderAPI", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                    }
                }catch (e: Exception){
                    binding.fhProgressbar.visibility  = View.GONE
                    binding.fhSliderLay.visibility  = View.VISIBLE
                    Log.d("callImageSliderAPI", "onResponse: Exception: ${e.message}")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("callImageSliderAPI", "onFailure: ${t.localizedMessage}")
                binding.fhProgressbar.visibility  = View.GONE
                binding.fhSliderLay.visibility  = View.VISIBLE
            }

        })
    }

    /**
     * Shows a dialog with the user's name and a QR code encoding their account number; tapping
     * anywhere on the dialog's root closes it.
     */
    private fun handleQrCodeDialog() {
        val qrCodeInflater = LayoutInflater.from(context)
        val qrCodeDlg = DlgQrCodeDataBinding.inflate(qrCodeInflater,null,false)
        val dlg = OpenDialog.openDialog(context,qrCodeDlg.root)
        dlg.setCancelable(true)
        val user = SharedPrefManager.getInstance(requireContext()).user
        val accNumber = "${user?.ac_no}"
        val userName = "${user?.name}"
        qrCodeDlg.qrCodeUserName.text = userName
        Log.d("handleQrCodeDialog", "handleQrCodeDialog: $accNumber")
        // A scan of this code by another user yields the account number, which barLauncher accepts
        // only if it is 12 characters long.
        qrCodeDlg.qrCodeImage.setImageBitmap(generateQRCode(accNumber))
        qrCodeDlg.qrCodeRoot.setOnClickListener {
            dlg.dismiss()
        }
        dlg.show()

    }

    /**
     * Encodes text as a 400×400 QR bitmap. On WriterException it returns null, which leaves the
     * ImageView without an image.
     */
    fun generateQRCode(text: String): Bitmap? {
        val mWriter = MultiFormatWriter()
        try {
            val mMatrix: BitMatrix = mWriter.encode(text, BarcodeFormat.QR_CODE, 400, 400)
            val mEncoder = BarcodeEncoder()
            return mEncoder.createBitmap(mMatrix)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleWithdrawFromMainWalletDialog() {
        val withdrawDlgBinding = DlgWithdrawMainWalletBinding.inflate(LayoutInflater.from(context),null,false)
        val dlg = OpenDialog.openDialog(context,withdrawDlgBinding.root)
        withdrawDlgBinding.dmwClose.setOnClickListener {
            dlg.dismiss()
        }

        // Copies the checked chip's label into the amount field, which the user can still edit. A
        // failed lookup is caught and logged, leaving the field unchanged.
        withdrawDlgBinding.dwmChipGroup.setOnCheckedChangeListener { group, checkedId ->
            try {
                val chip = dlg.findViewById<Chip>(checkedId)
                withdrawDlgBinding.dmwAmount.setText(chip.text.toString())
            }catch (e: Exception){
                Log.d("handleWithdrawFromMainWalletDialog", "onCheckedChanged: ${e.message}")
            }
        }

        withdrawDlgBinding.dmwWidthDraw.setOnClickListener {
            val user = SharedPrefManager.getInstance(requireContext()).user
            val ac_no = "${user?.ac_no}"
            val amount = withdrawDlgBinding.dmwAmount.text.toString()
            // Only an empty amount is rejected here; a non-empty value goes to callWithDrawApi as
            // typed.
            if (amount.length>0){
                callWithDrawApi(
                    withdrawDlgBinding.dmwWidthDraw,
                    withdrawDlgBinding.dmwProgressbar,
                    dlg,
                    ac_no,
                    amount
                )
            }else{
                Toast.makeText(context, "Please enter amount", Toast.LENGTH_SHORT).show()
            }
        }

        dlg.show()
    }

    /**
     * Submits the withdrawal, swapping the button for a spinner while the call runs; the server's
     * msg is toasted on any HTTP-successful reply.
     */
    private fun callWithDrawApi(
        dmwWidthDraw: MaterialButton,
        dwProgressbar: ProgressBar,
        dlg: Dialog,
        ac_no: String,
        amount: String
    ) {
        dmwWidthDraw.visibility = View.INVISIBLE
        dwProgressbar.visibility = View.VISIBLE
        val call : Call<JsonObject> = RetrofitClient.client.withdrawWallet(ac_no,amount)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful){
                        Log.d("callWithDrawApi", "onResponse: response is success: "+response.body())
                        val jsonObject = response.body()
                        val res = jsonObject?.get("res")?.asString
                        if (res.equals("success",ignoreCase = false)){
                            // The dialog closes only on "success"; otherwise it stays open with
                            // the entered amount so the user can retry.
                            dlg.dismiss()
                        }
                        val msg = jsonObject?.get("msg")?.asString
                        Toast.makeText(
                            requireContext(),
                            "$msg",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }else {
                        Log.d("callWithDrawApi", "onResponse: response is not success: ${response.errorBody()?.string()} Code: ${response.code()}")
                    }
                    // Restored after any HTTP response, whether or not the withdrawal succeeded.
                    dmwWidthDraw.visibility = View.VISIBLE
                    dwProgressbar.visibility = View.INVISIBLE
                }catch (e: Exception){
                    Log.d("callWithDrawApi", "onResponse: Exception: ${e.message}")
                    dmwWidthDraw.visibility = View.VISIBLE
                    dwProgressbar.visibility = View.INVISIBLE
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("callWithDrawApi", "onFailure: ${t.localizedMessage}")
                dmwWidthDraw.visibility = View.VISIBLE
                dwProgressbar.visibility = View.INVISIBLE
                Toast.makeText(dmwWidthDraw.context, "Something Went Wrong! Try Again", Toast.LENGTH_SHORT).show()
            }

        })
    }
}
