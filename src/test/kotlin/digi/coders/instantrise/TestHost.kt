package digi.coders.instantrise

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.StubServer
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.ui.activity.DashboardActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.ProxySelector
import java.net.ServerSocket
import java.time.Duration
import kotlin.random.Random

/**
 * What the tests run on: the stub backend on 127.0.0.1, which the app's BASE_URL setting points
 * at, and Firebase started as its content provider would start it on a phone.
 */
object TestHost {
    val backend: StubServer = StubServer.start(0)

    init {
        System.setProperty("instantrise.base_url", "http://127.0.0.1:${backend.port()}/")
    }

    /** A server on this machine that answers every request with HTTP 500. */
    private val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        start()
    }

    /** Runs [block] with the app's requests sent through a proxy on [port] of this machine. */
    private fun <T> through(port: Int, block: () -> T): T {
        val before = ProxySelector.getDefault()
        ProxySelector.setDefault(ProxySelector.of(InetSocketAddress("127.0.0.1", port)))
        try { return block() } finally { ProxySelector.setDefault(before) }
    }

    /** Requests made in [block] fail as with no network: nothing listens on the proxy's port. */
    fun <T> offline(block: () -> T): T = through(ServerSocket(0).use { it.localPort }, block)

    /** Requests made in [block] get HTTP 500. */
    fun <T> serverError(block: () -> T): T = through(broken.address.port, block)

    val context: Context get() = RuntimeEnvironment.getApplication()

    fun start() {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    }

    /** Runs the main looper until [done] holds, as replies arrive from the backend. */
    fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting on the main looper")
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Logs in through the backend, as from another device; returns the reply. */
    fun login(mobile: String, mpin: String): JsonObject =
        RetrofitClient.getClient().userLogin(mobile, System.nanoTime().toString(), mpin).execute().body()!!

    /** Logs in through the backend and stores the user, as LoginActivity does. */
    fun loginAs(mobile: String, mpin: String) {
        SharedPrefManager.getInstance(context).userLogin(login(mobile, mpin).get("mobile").toString())
    }

    /** The dashboard of a user logged in on this device. */
    fun dashboardAs(mobile: String, mpin: String): DashboardActivity {
        loginAs(mobile, mpin)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /** A mobile number, valid for the app, that no user is likely to hold yet. */
    fun newMobile() = "9" + (100_000_000 + Random.nextInt(899_999_999))

    /** Registers and verifies a new user through the backend; returns its mobile number. */
    fun registerUser(mpin: String): String {
        val mobile = newMobile()
        val api = RetrofitClient.getClient()
        api.signUp("Test User", mobile, mpin, "", "key", "token").execute()
        api.verifyOTP(backend.otpFor(mobile), mobile, "register").execute()
        return mobile
    }
}
