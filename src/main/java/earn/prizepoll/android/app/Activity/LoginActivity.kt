/*
 * Sets up the login screen. It draws under a tinted status bar, gets the FirebaseAuth instance,
 * and builds a Credential Manager request for Sign in with Google using the web client ID
 * resource. auth, credentialRequest and progres are public lateinit fields that other classes use;
 * LoginNowCallback dismisses progres and signs in through auth. They must therefore be set here
 * before any credential callback runs.
 */
package earn.prizepoll.android.app.Activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.GetCredentialRequest

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.valmenex.MultiActionClickListener

import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {


    lateinit var binding: ActivityLoginBinding


    lateinit var progres: APPProgres


    lateinit var auth: FirebaseAuth
    lateinit var credentialRequest: GetCredentialRequest
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor=getColor(R.color.md_toolbar)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        auth = FirebaseAuth.getInstance()
        credentialRequest = GetCredentialRequest.Builder().addCredentialOption(GetSignInWithGoogleOption.Builder(getString(R.string.default_web_client_id)).build()).build()
        auth= FirebaseAuth.getInstance()
        // The app instance ID is stored under "ApplicationInstanceID" only when the lookup succeeds.
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener {
            if (it.isSuccessful) {
                PPPreferences().setApplicationInstanceID(it.result)
            }
        }

        // Created before any sign-in can start, because the credential callbacks call dismiss on
        // it.
        progres = APPProgres(this@LoginActivity)



        binding.imageView.setOnClickListener(MultiActionClickListener(this, 4))

    }


}
