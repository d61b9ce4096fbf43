/*
 * Shows the user stored in SharedPrefManager and uploads a new profile photo. pickImage opens the
 * system content picker for images. A picked Uri goes to callUpdateProfilePhotoApi, which reads
 * the file into memory and sends it with the user id as a multipart request to updateProfilePhoto.
 * On a "success" reply, the returned "data" replaces the stored user, and setUserData redraws the
 * fields if the fragment is still attached. The callback uses only the application context, so a
 * reply that arrives after the user leaves does not need this fragment's context.
 */
package digi.coders.instantrise.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import digi.coders.instantrise.databinding.FragmentProfileBinding
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the stored user and lets them change the profile photo.
 */
class ProfileFragment : Fragment() {

    /**
     * This is reassigned each time onCreateView runs; the network callbacks use whichever binding
     * is current when they fire.
     */
    private lateinit var binding: FragmentProfileBinding

    /**
     * Registering in a property initializer makes the launcher exist before the fragment is
     * created, as the Activity Result API requires. A cancelled pick delivers null and does
     * nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            callUpdateProfilePhotoApi(uri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        setUserData()
        binding.fpChooseImgBtn.setOnClickListener {
            pickImage.launch("image/*")
        }
        return binding.root
    }

    /**
     * This can run again after an upload. A null user leaves every field empty, and the image
     * loads only for a non-empty URL.
     */
    private fun setUserData() {
        val user = SharedPrefManager.getInstance(requireContext()).user
        binding.fpUserName.text = user?.name
        binding.fpMobile.text = user?.mobile
        binding.fpUserId.text = user?.id
        binding.fpCode.text = user?.ref_code
        binding.fpAccNo.text = user?.ac_no
        binding.fpDoCreation.text = user?.created_at
        binding.fpDate.text = user?.updated_at
        if (!user?.image.isNullOrEmpty()) {
            Glide.with(this).load(user?.image).into(binding.fpProfileImage)
        }
    }

    private fun callUpdateProfilePhotoApi(uri: Uri) {
        // The application context outlives this fragment if the user leaves before the reply.
        val appContext = requireContext().applicationContext
        val resolver = appContext.contentResolver
        // runCatching turns a read failure into null, and so does a null stream. use closes the
        // stream after the whole file is read into memory.
        val bytes = runCatching { resolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
        if (bytes == null) {
            Log.d("callUpdateProfilePhotoApi", "callUpdateProfilePhotoApi: could not read $uri")
            return
        }
        // A missing user is sent as the text "null".
        val userId = SharedPrefManager.getInstance(appContext).user?.id.toString()
        Log.d("callUpdateProfilePhotoApi", "callUpdateProfilePhotoApi: UserId: $userId")

        val userIdBody = userId.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageBody = bytes.toRequestBody((resolver.getType(uri) ?: "image/*").toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData("image", "profile.jpg", imageBody)

        // The progress bar is shown only after the file was read, so the early return above never
        // leaves it visible.
        binding.fpProgressbar.visibility = View.VISIBLE
        val call = RetrofitClient.getClient().updateProfilePhoto(userIdBody, imagePart)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The bar is hidden before parsing, so it is gone even if parsing throws below.
                binding.fpProgressbar.visibility = View.GONE
                try {
                    if (response.isSuccessful) {
                        Log.d("callUpdateProfilePhotoApi", "onResponse: response is success: " + response.body())
                        val jsonObject = response.body()
                        val res = jsonObject?.get("res")?.asString
                        if (res == "success") {
                            val data = jsonObject?.get("data")
                            // The "data" element is turned back into JSON text and stored through
                            // userLogin, replacing the saved user, which now carries the new image
                            // URL.
                            SharedPrefManager.getInstance(appContext).userLogin(data.toString())
                            // setUserData calls requireContext, which would throw once the
                            // fragment is detached.
                            if (isAdded) setUserData()
                        }
                        // The server's "msg" is toasted for any successful HTTP reply, whether or
                        // not "res" is "success".
                        Toast.makeText(appContext, jsonObject?.get("msg")?.asString.toString(), Toast.LENGTH_SHORT).show()
                    } else {
                        Log.d("callUpdateProfilePhotoApi", "onResponse: response is not success: " + response.errorBody()?.string() + " Code: " + response.code())
                    }
                } catch (e: Exception) {
                    Log.d("callUpdateProfilePhotoApi", "onResponse: Exception: " + e.message)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.fpProgressbar.visibility = View.GONE
                Log.d("callUpdateProfilePhotoApi", "onFailure: " + t.localizedMessage)
            }
        })
    }
}
