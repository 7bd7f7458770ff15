package earn.prizepoll.android.app

import android.app.Activity
import android.content.Intent
import earn.prizepoll.android.app.Activity.ConsentActivity
import earn.prizepoll.android.app.Activity.LoginActivity
import earn.prizepoll.android.app.Activity.ReferCodeActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (README): the replacement server, then the app from its launcher activity, following each
 * activity the app starts and printing each screen's visible text. A fresh install lands on the consent screen;
 * then consent is given and the stand-in Google account signs in (skipping the refer code), which lands on Home;
 * then the app is opened again from the launcher. Left out of the test run; run with -Dtest=AppStart.
 */
class AppStart : AppTest() {
    private lateinit var shown: Activity

    @Test
    fun start() {
        println("Replacement server: ${server.baseUrl()}")
        show(launchApp())
        on<ConsentActivity> { binding.b.tap() }
        on<LoginActivity> { binding.imageView.tap() }
        on<ReferCodeActivity> { getBinding().btnSkip.tap() }
        println("-- opened again from the launcher --")
        show(launchApp())
    }

    private inline fun <reified T : Activity> on(action: T.() -> Unit) {
        (shown as T).action()
        followStarted()
    }

    private fun show(activity: Activity) {
        shown = activity
        runCatching { idleUntil("the screen to load", 2_000) { false } }
        println("== ${activity.javaClass.simpleName} ==")
        texts(activity).forEach { println("   $it") }
        followStarted()
    }

    /** Starts and shows each activity the app starts, until none starts for a while. */
    private fun followStarted() {
        var intent: Intent? = null
        val started = runCatching {
            idleUntil("the next screen", 4_000) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null
            }
        }.isSuccess
        if (!started) return
        if (intent!!.component != null) show(launch(intent!!))
        else println("-> hands on to another app: ${intent!!.action} ${intent!!.dataString ?: ""}").also { followStarted() }
    }
}
