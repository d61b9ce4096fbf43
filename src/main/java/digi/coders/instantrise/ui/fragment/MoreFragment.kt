/*
 * Builds a settings-style menu screen. onCreateView inflates the layout and initUis looks up the
 * rows, sends every click to one dispatcher, and starts a network check that decides whether the
 * add-account row is shown. The dispatcher, fmClickOptions, picks an action from the clicked
 * view's id: it opens the store listing, starts an activity, loads one of four Constants URLs into
 * WebViewActivity under the "webViewUrl" extra, navigates to the bank-detail destination, or logs
 * out. Logging out clears the stored session before LoginActivity starts and the hosting activity
 * finishes.
 */
package digi.coders.instantrise.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.helper.Constants
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.ui.activity.ChangeMPINActivity
import digi.coders.instantrise.ui.activity.HelpCenterActivity
import digi.coders.instantrise.ui.activity.LoginActivity
import digi.coders.instantrise.ui.activity.WebViewActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoreFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_more, container, false)

        // This runs on every view creation, so returning to this fragment sends the KYC status
        // request again.
        initUis(view)

        return view
    }

    private fun initUis(view: View) {

        /**
         * fmAddAccount -> Account Addition
         * fmMerchantDir -> Merchant directory
         * fmChangePIn -> Mpin change
         * fmAboutUs -> About us
         * fmPrivacyPolicy
         * fmTermAndCondition
         * fmHelpCenter
         * fmRateUs
         *
         */

        val fmAddAccount: LinearLayout = view.findViewById(R.id.fmAddAccount)
        val fmChangePIn: LinearLayout = view.findViewById(R.id.fmChangePIn)
        val fmMerchantDir: LinearLayout = view.findViewById(R.id.fmMerchantDir)
        val fmAboutUs: LinearLayout = view.findViewById(R.id.fmAboutUs)
        val fmTermAndCondition: LinearLayout = view.findViewById(R.id.fmTermAndCondition)
        val fmPrivacyPolicy: LinearLayout = view.findViewById(R.id.fmPrivacyPolicy)
        val fmHelpCenter: LinearLayout = view.findViewById(R.id.fmHelpCenter)
        val fmRateUs: LinearLayout = view.findViewById(R.id.fmRateUs)
        val fmLogOutBtn: MaterialButton = view.findViewById(R.id.fmLogOutBtn)

        // All nine listeners share one handler that branches on view.id, so a new row needs both a
        // listener here and a branch in fmClickOptions.
        fmLogOutBtn.setOnClickListener { fmClickOptions(it) }
        fmAddAccount.setOnClickListener { fmClickOptions(it) }
        fmChangePIn.setOnClickListener { fmClickOptions(it) }
        fmAboutUs.setOnClickListener { fmClickOptions(it) }
        fmPrivacyPolicy.setOnClickListener { fmClickOptions(it) }
        fmTermAndCondition.setOnClickListener { fmClickOptions(it) }
        fmMerchantDir.setOnClickListener { fmClickOptions(it) }
        fmHelpCenter.setOnClickListener { fmClickOptions(it) }
        fmRateUs.setOnClickListener { fmClickOptions(it) }

        // The row keeps its layout-defined visibility until the asynchronous KYC response arrives.
        checkVisiblityOfAddAccount(fmAddAccount)
    }

    private fun checkVisiblityOfAddAccount(fmAddAccount: LinearLayout?) {
        // If no user is stored, user?.id is null and toString() turns it into the string "null",
        // which is then sent as the customer id.
        val user = SharedPrefManager.getInstance(requireContext()).user
        val customerId = user?.id.toString()
        val call = RetrofitClient.getClient().getKYC_Status(customerId)
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so changing visibility inside them is allowed.
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                try {
                    if (response.isSuccessful) {
                        Log.d(
                            "checkVisiblityOfAddAccount",
                            "onResponse: response is success: " + response.body()
                        )
                        val jsonObject = response.body()
                        // With {"data":"1"} the row is shown, while {"data":"0"} or a missing
                        // "data" key hides it. A JSON null, object or array makes asString throw,
                        // and the catch below then leaves visibility unchanged.
                        val status = jsonObject?.get("data")?.asString

                        if (status == "1") {
                            fmAddAccount?.visibility = View.VISIBLE
                        } else {
                            fmAddAccount?.visibility = View.GONE
                        }

                    } else {
                        // An HTTP error is only logged, and the row keeps whatever visibility it
                        // already had.
                        Log.d(
                            "checkVisiblityOfAddAccount",
                            "onResponse: response is not success: " + response.errorBody()
                                ?.string() + " Code: " + response.code()
                        )
                    }

                } catch (e: java.lang.Exception) {
                    Log.d("checkVisiblityOfAddAccount", "onResponse: Exception: " + e.message)
                }
            }

            // A network failure is only logged, with no retry and no change to the row.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Log.d("checkVisiblityOfAddAccount", "onFailure: " + t.localizedMessage)
            }
        })
    }

    fun onClick(view: View) {

    }

    fun fmClickOptions(view: View) {
        val id = view.id
        // The web intent is created on every click, but only the four web-page branches use it,
        // each adding its own URL before starting it.
        val webIntent = Intent(context, WebViewActivity::class.java)

        if (id == R.id.fmRateUs) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context?.packageName)
            )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "No app store found", Toast.LENGTH_SHORT).show()
            }
        } else if (id == R.id.fmHelpCenter) {
            startActivity(Intent(requireContext(), HelpCenterActivity::class.java))
        } else if (id == R.id.fmPrivacyPolicy) {
            webIntent.putExtra("webViewUrl", Constants.PRIVACY_POLICY)
            startActivity(webIntent)
        } else if (id == R.id.fmTermAndCondition) {
            webIntent.putExtra("webViewUrl", Constants.TERMS_AND_CONDITION)
            startActivity(webIntent)
        } else if (id == R.id.fmAboutUs) {
            webIntent.putExtra("webViewUrl", Constants.ABOUT_US)
            startActivity(webIntent)
        } else if (id == R.id.fmMerchantDir) {
            webIntent.putExtra("webViewUrl", Constants.MERCHANT_DIR)
            startActivity(webIntent)
        } else if (id == R.id.fmChangePIn) {
            val intent = Intent(context, ChangeMPINActivity::class.java)
            startActivity(intent)
        } else if (id == R.id.fmLogOutBtn) {
            logOutUser()
        } else if (id == R.id.fmAddAccount) {
            // The navigate call requires this fragment to be hosted in a NavHost whose graph
            // defines this action; otherwise it throws.
            findNavController().navigate(R.id.action_moreFragment_to_bankDetailFragment)
        }
    }

    private fun logOutUser() {
        // The session is cleared before the login screen starts. Finishing the activity removes it
        // from the back stack, so pressing back cannot return to this menu.
        SharedPrefManager.getInstance(requireContext()).logout()
        startActivity(Intent(requireContext(), LoginActivity::class.java))
        activity?.finish()
    }

    fun navigateToWhatsApp(context: Context, phoneNumber: String, message: String? = null) {
        val packageManager = context.packageManager

        // Check if WhatsApp is installed
        isAppInstalled("com.whatsapp", packageManager)

        val intent = Intent(Intent.ACTION_VIEW)
        val url = "https://wa.me/$phoneNumber${if (!message.isNullOrBlank()) "?text=${Uri.encode(message)}" else ""}"
        intent.data = Uri.parse(url)
        // The link opens in whichever installed app handles https ACTION_VIEW intents.
        context.startActivity(intent)

    }

    private fun isAppInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the
            // try/catch turns presence into true or false. GET_ACTIVITIES only adds activity
            // details to the returned object, which is discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
