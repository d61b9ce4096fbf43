/*
 * Declares the server's HTTP endpoints for Retrofit, which turns each method into a request whose
 * path is resolved against the base URL it is built with. Every method returns an unstarted
 * Call<JsonObject>, so nothing is sent until the caller runs execute or enqueue. The JSON reply
 * comes back untyped, for the caller to read field by field. Most endpoints post form-encoded
 * fields; two are parameterless GETs and one is a multipart upload.
 */
package digi.coders.instantrise.helper

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths carry no leading slash, so Retrofit appends them to the base URL's path rather than
 * replacing it.
 */
interface ApiServices {

    @FormUrlEncoded
    @POST("forget_password")
    fun forgetPassword(
        @Field("mobile") mobile: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("user_login")
    fun userLogin(
        @Field("mobile") mobile: String,
        @Field("login_key") login_key: String,
        @Field("password") password: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("otp_verify")
    fun verifyOTP(
        @Field("otp") otp: String,
        @Field("mobile") mobile: String,
        @Field("type") type: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("showadduser")
    fun showUser(
        @Field("user_id") user_id: String
    ): Call<JsonObject>

    /**
     * GET with no parameters, so the request has no body and no query string.
     */
    @GET("sliders")
    fun getSliders(): Call<JsonObject>

    @GET("graphicals")
    fun getGraphicals(): Call<JsonObject>

    /**
     * The user id goes as a RequestBody part named user_id. The image part has no name in its
     * annotation because a MultipartBody.Part already carries its own name and filename in its
     * headers.
     */
    @Multipart
    @POST("update_profile")
    fun updateProfilePhoto(
        @Part("user_id") user_id: RequestBody,
        @Part image: MultipartBody.Part
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("signup")
    fun signUp(
        @Field("name") name: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("ref_by") refBy: String,
        @Field("login_key") login_key: String,
        @Field("token") token: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("add_user")
    fun addUser(
        @Field("user_id") user_id: String,
        @Field("name") name: String,
        @Field("mobile") mobile: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("send_token")
    fun sendTokenToServer(
        @Field("user_id") user_id: String,
        @Field("token") token: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("notificaton")
    fun getNotification(@Field("user_id") user_id: String): Call<JsonObject>

    @FormUrlEncoded
    @POST("show_transaction_history")
    fun showTransactionHistory(@Field("user_id") user_id: String): Call<JsonObject>

    @FormUrlEncoded
    @POST("update_bank_details")
    fun sentAccDetailToServer(
        @Field("user_id") user_id: String,
        @Field("bank_name") bank_name: String,
        @Field("upi_id") upi_id: String,
        @Field("ac_name") ac_name: String,
        @Field("ifsc_code") ifsc_code: String,
        @Field("account") account: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("kyc_status")
    fun getKYC_Status(@Field("user_id") user_id: String): Call<JsonObject>

    @FormUrlEncoded
    @POST("show_reward_history")
    fun getRewardHistory(@Field("user_id") user_id: String): Call<JsonObject>

    @FormUrlEncoded
    @POST("show_wallet_amount ")
    fun showWalletAmount(
        @Field("user_id") userId: String,
        @Field("login_key") login_key: String
    ): Call<JsonObject>

    /**
     * Amount is sent as the string given, with no conversion here.
     */
    @FormUrlEncoded
    @POST("transfer_to_wallet")
    fun transferToWallet(
        @Field("sender_id") senderId: String,
        @Field("receiver_id") receiverId: String,
        @Field("amount") amount: String,
    ): Call<JsonObject>

    /**
     * The three passwords map to opass, npass and cpass; nothing here checks that the new and
     * confirmation values match.
     */
    @FormUrlEncoded
    @POST("user_changepasswordset")
    fun userChangeMPIN(
        @Field("user_id") userId: String,
        @Field("opass") oldPass: String,
        @Field("npass") newPass: String,
        @Field("cpass") cnfPass: String,
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("EarnWalletToWallet")
    fun getEarnWalletToWallet(
        @Field("user_id") user_id: String,
        @Field("amount") amount: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("GetNameByAcNo")
    fun getNameByAccNo(@Field("ac_no") ac_no: String): Call<JsonObject>

    @FormUrlEncoded
    @POST("withdrawWallet")
    fun withdrawWallet(
        @Field("ac_no") ac_no: String,
        @Field("amount") amount: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("create_password")
    fun createPassword(
        @Field("user_id") user_id: String,
        @Field("crt_pass") crt_pass: String,
        @Field("cnf_pass") cnf_pass: String
    ): Call<JsonObject>
}
