package earn.prizepoll.android.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.valmenex.ValmeNex
import earn.prizepoll.android.app.Activity.ConsentActivity
import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.Activity.LoginActivity
import earn.prizepoll.android.app.Activity.ReferCodeActivity
import earn.prizepoll.android.app.Activity.SplashActivity
import earn.prizepoll.android.app.Activity.WithdrawHistoryActivity
import earn.prizepoll.android.app.Adapter.GridAdapter
import earn.prizepoll.android.app.Adapter.HomeSingleSliderAdapter
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.ReplacementServer
import java.time.Duration

/**
 * Runs the app as it starts on a device: the replacement server in-process, the real Application and
 * manifest, activities started by the intents the app itself sends.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.start(0)
        System.setProperty("prizepoll.base.url", server.baseUrl())
        // On a device Retrofit hands replies to the main thread; it decides so from the VM's name.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        // Each test gets a new data folder; FileProvider keeps the roots of the first one it saw.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // On a device the system creates the manifest's providers, and androidx.startup's starts WorkManager; Robolectric
        // creates none. Both libraries keep their instance in static fields, which would hold the first test's app.
        WorkManagerImpl.getInstance()?.workDatabase?.close()
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @After
    fun stopServer() {
        // Each test is a new process: nothing of a screen's static state is left for the next one, and no image load
        // still running finishes on the next test's main thread.
        WithdrawHistoryActivity.deliveredStatus = ""
        Glide.tearDown()
        ValmeNex.getInstance().destroy()
        server.stop()
    }

    /** Lets the main looper and the clock run until [done] holds. */
    fun idleUntil(what: String = "condition", timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The window manager shows the activity's window, as on a device (Robolectric leaves it hidden,
        // so autoplaying animations, which the splash waits for, would never start).
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "handleAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    fun launchApp(): SplashActivity =
        launch(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))

    /** Waits for the next activity the app starts and starts it. */
    fun <T : Activity> next(type: Class<T>): T {
        var intent: Intent? = null
        idleUntil("an activity to start") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null
        }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component}, not $type" }
        return launch(intent!!)
    }

    /** Consent, Google sign-in and registration as a new user does them, from a fresh start to Home. */
    fun signIn(referCode: String = ""): HomeActivity {
        launchApp()
        next(ConsentActivity::class.java).binding.b.tap()
        next(LoginActivity::class.java).binding.imageView.tap()
        val refer = next(ReferCodeActivity::class.java)
        if (referCode.isEmpty()) refer.getBinding().btnSkip.tap()
        else { refer.getBinding().editTextCode.setText(referCode); refer.getBinding().btnDone.tap() }
        return next(HomeActivity::class.java)
    }

    /** Taps the home tile that the server's home layout routes to [displayNo]. */
    fun tapTile(home: HomeActivity, displayNo: String) {
        fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun tile(): View? {
            for (list in lists(home.binding.homeContainer)) {
                val tiles = when (val adapter = list.adapter) {
                    is GridAdapter -> adapter.dayData
                    is HomeSingleSliderAdapter -> adapter.dayData
                    else -> continue
                }
                val at = tiles.indexOfFirst { it.displayNo == displayNo }
                if (at >= 0) return list.findViewHolderForAdapterPosition(at)?.itemView
            }
            return null
        }
        var tile: View? = null
        idleUntil("the home tile for $displayNo") { tile = tile(); tile != null }
        tile!!.tap()
    }

    /** Taps the view as a user does: only a view that is shown on the screen can be tapped. */
    fun View.tap() {
        check(isShown) { "tapped $this while it is not shown" }
        performClick()
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun texts(dialog: Dialog) = texts(dialog.window!!.decorView)

    /** What the info sheet shows offline. */
    val offlineSheet = listOf("Could not connect. Check your internet connection and try again.", "OK")

    /** The server's seed content, as its seed file sets it. */
    fun seed(): JsonObject = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "backend"), "seed")

    /** One of the server's own operations, through the app's client (to read or set the server's state). */
    fun serverCall(label: String, token: String?, params: JSONObject = JSONObject()): JSONObject {
        val hex = PrizePollAesCipher.bytesToHex(PrizePollAesCipher().encrypt(params.toString()))
        val reply = PrizePollClient().getApiService().apiCall(token, "1", label, hex).execute().body()!!
        return JSONObject(String(PrizePollAesCipher().decrypt(reply.encrypt)))
    }

    /**
     * Rebinds the row [loading] of [list], once its image [image] has left memory, to that row and at once to row
     * [other], as a fast scroll recycles a row whose image load is still running; returns that image view once the
     * load has had the time it takes.
     */
    fun recycleWhileLoading(list: RecyclerView, loading: Int, other: Int, image: Int): ImageView {
        idleUntil("row $loading") { list.findViewHolderForAdapterPosition(loading) != null }
        val holder = list.findViewHolderForAdapterPosition(loading)!!
        val view = holder.itemView.findViewById<ImageView>(image)
        idleUntil("the image of row $loading") { view.drawable != null }
        Glide.with(view).clear(view)
        Glide.get(view.context).clearMemory()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.onBindViewHolder(holder, loading)
        adapter.onBindViewHolder(holder, other)
        runCatching { idleUntil("a late image", 3_000) { view.isShown } }
        return view
    }
}
