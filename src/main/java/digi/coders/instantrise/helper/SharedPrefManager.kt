package digi.coders.instantrise.helper

import android.content.Context
import com.google.gson.Gson
import digi.coders.instantrise.modal.UserModal

//the class is singleton as we need only one instance of this class throughout the application
class SharedPrefManager private constructor(private val mCtx: Context) {
    /**
     * Stores the user as a JSON string. commit() writes synchronously, so isLoggedIn is true as
     * soon as this returns.
     */
    fun userLogin(user: String) {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(KEY_USER, user)
        editor.commit()
    }

    //this method checks whether the user is already logged in or not
    val isLoggedIn: Boolean
        get() {
            val sharedPreferences =
                mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            // Any stored string counts as logged in; its content is not checked.
            return sharedPreferences.getString(KEY_USER, null) != null
        }

    //this method will give the logged in user
    val user: UserModal?
        get() {
            val sharedPreferences =
                mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            val userModel = sharedPreferences.getString(KEY_USER, null)
            // With nothing stored, Gson yields null.
            return Gson().fromJson(userModel, UserModal::class.java)
        }

    //this method will logout the user
    fun logout() {
        val sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Clears every key in this preference file, not only the user.
        editor.clear()
        editor.commit()
    }

    companion object {
        private const val SHARED_PREF_NAME = "FINNWAY"
        private const val KEY_USER = "user"
        private var mInstance: SharedPrefManager? = null

        //this method will checks for current class instance
        @Synchronized
        fun getInstance(context: Context): SharedPrefManager {
            if (mInstance == null) {
                mInstance = SharedPrefManager(context)
            }
            return mInstance!!
        }
    }
}
