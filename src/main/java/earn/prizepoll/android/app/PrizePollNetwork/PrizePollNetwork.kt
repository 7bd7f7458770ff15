package earn.prizepoll.android.app.PrizePollNetwork

import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The one backend call: the operation label is the last path segment, the token travels as a
 * header (absent before login) and the AES-encrypted hex params as a form field.
 */
interface PrizePollNetwork {
    @FormUrlEncoded
    @POST("{dynamicLabel}")
    fun apiCall(
        @Header("token") token: String?,
        @Field("random_number") random_number: String,
        @Path("dynamicLabel") dynamicLabel: String,
        @Field("params") params: String?
    ): Call<Encrypt>
}
