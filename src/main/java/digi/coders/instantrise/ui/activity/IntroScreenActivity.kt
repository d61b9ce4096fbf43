/*
 * Shows the intro pages fetched from the server in a ViewPager and leads on to login. onCreate
 * wires Skip and Next, then calls callGraphicalsApi. That method shows the progress bar and
 * fetches the pages. A reply whose "res" is "success" is parsed from its "data" array into
 * introList, then wrapped in IntroPagerAdapter and linked to the indicator. Any other reply toasts
 * its "msg" or is logged. Skip, and Next on the last page, both go through openLogin, which starts
 * LoginActivity and finishes this screen.
 */
package digi.coders.instantrise.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityIntroScreenBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.modal.IntroScreenModal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Intro pages shown before login. Skip, or Next on the last page, opens the login screen.
 */
class IntroScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIntroScreenBinding
    /**
     * The adapter holds this same list instance, and the Next handler reads its size. It is
     * cleared and refilled only on a successful reply.
     */
    private val introList = ArrayList<IntroScreenModal>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.aisSkipBtn.setOnClickListener { openLogin() }

        binding.aisNextButton.setOnClickListener {
            // For example, with 3 pages and the pager on index 2, next is 3, which is not below 3,
            // so login opens.
            val next = binding.aisViewPager.currentItem + 1
            // With no pages loaded, Next behaves like Skip.
            if (next < introList.size) {
                binding.aisViewPager.currentItem = next
            } else {
                openLogin()
            }
        }

        callGraphicalsApi()
    }

    /**
     * finish removes the intro from the back stack, so Back from login does not return here.
     */
    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun callGraphicalsApi() {
        binding.aisProgressbar.visibility = View.VISIBLE
        Log.d("callGraphicalsApi", "callGraphicalsApi: Function Call")
        val call = RetrofitClient.getClient().getGraphicals()

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful) {
                        Log.d("callGraphicalsApi", "onResponse: response is success: " + response.body())
                        val jsonObject = response.body()
                        // A missing "res" gives null, which is not "success", so the reply falls
                        // through to the toast branch.
                        val res = jsonObject?.get("res")?.asString
                        if (res == "success") {
                            // If "data" is absent, the !! below throws. The catch logs it and the
                            // progress bar is still hidden.
                            val dataArray = jsonObject?.get("data")?.asJsonArray
                            introList.clear()
                            for (i in 0 until dataArray!!.size()) {
                                // Each array element is deserialized separately into an
                                // IntroScreenModal with Gson.
                                introList.add(Gson().fromJson(dataArray.get(i).asJsonObject, IntroScreenModal::class.java))
                            }
                            // The adapter is set only after the list is complete, and the
                            // indicator is attached once the pager already has its pages.
                            binding.aisViewPager.adapter = IntroPagerAdapter(introList)
                            binding.aisIndicator.attachTo(binding.aisViewPager)
                        } else {
                            // When "msg" is absent, the safe call gives null and toString shows
                            // the text "null".
                            Toast.makeText(this@IntroScreenActivity, jsonObject?.get("msg")?.asString.toString(), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Log.d("callGraphicalsApi", "onResponse: response is not success: " + response.errorBody()?.string() + " Code: " + response.code())
                    }
                } catch (e: Exception) {
                    Log.d("callGraphicalsApi", "onResponse: Exception: " + e.message)
                }
                // This runs after the try/catch, so every onResponse path hides the progress bar.
                binding.aisProgressbar.visibility = View.GONE
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.aisProgressbar.visibility = View.GONE
                Log.d("callGraphicalsApi", "onFailure: " + t.localizedMessage)
            }
        })
    }

    /**
     * Inflates each page's view only when the pager asks for it, and fills it from the modal at
     * that position. The view itself serves as the page key.
     */
    private class IntroPagerAdapter(private val list: ArrayList<IntroScreenModal>) : PagerAdapter() {

        override fun getCount() = list.size

        /**
         * instantiateItem returns the page view as its key, so the match is by identity.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.vp_intro_screen_layout, container, false)
            val modal = list[position]
            Glide.with(container.context).load(modal.image).into(view.findViewById<ImageView>(R.id.islImageView))
            view.findViewById<TextView>(R.id.islTextView).text = modal.title
            view.findViewById<TextView>(R.id.islSubTitle).text = modal.description
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // This removes exactly the view that instantiateItem returned for the page.
            container.removeView(`object` as View)
        }
    }
}
