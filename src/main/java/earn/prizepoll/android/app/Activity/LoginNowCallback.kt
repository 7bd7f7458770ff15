/*
 * Handles the Credential Manager reply for LoginActivity. Both outcomes first dismiss the
 * activity's progress dialog. A Google ID token credential is then turned into a Firebase
 * credential and signed in through the activity's auth, with completion reported to a
 * DispatchingCallback bound to that activity.
 */
package earn.prizepoll.android.app.Activity

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GoogleAuthProvider
import com.valmenex.DispatchingCallback

internal class LoginNowCallback(private val activity: LoginActivity): CredentialManagerCallback<GetCredentialResponse,GetCredentialException> {
    override fun onError(e: GetCredentialException) {
        e.printStackTrace()
       activity.progres.dismiss()
    }

    override fun onResult(response: GetCredentialResponse) {
        activity.progres.dismiss()
        val credential=response.credential
        // Any other credential type is silently ignored, so no sign-in happens.
        if (credential is CustomCredential&&GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL==credential.type){
            try {
               // createFrom throws on malformed credential data; the catch only logs it.
               val authCredential=GoogleAuthProvider.getCredential(GoogleIdTokenCredential.createFrom(credential.data).idToken,null)
                // Registering the listener with the activity removes it when the activity stops.
                activity.auth.signInWithCredential(authCredential).addOnCompleteListener(activity, DispatchingCallback(activity, 0) as OnCompleteListener<AuthResult>)
            }catch (ex: Exception){
                ex.printStackTrace()
            }

        }

    }



}
