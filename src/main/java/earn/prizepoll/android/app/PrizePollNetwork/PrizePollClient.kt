package earn.prizepoll.android.app.PrizePollNetwork

import com.valmenex.PrizePollRetrofitProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Hands out the network objects lazily. Every instance shares one OkHttpClient, and each instance
 * has its own Retrofit and API service, both built by PrizePollRetrofitProvider the first time
 * they are read.
 */
class PrizePollClient {

    val lazyOkHttpClient: Lazy<OkHttpClient> get() = sharedOkHttpClient

    val lazyRetrofit: Lazy<Retrofit> = lazy { PrizePollRetrofitProvider(this, 0).invoke() as Retrofit }

    private val lazyApiService: Lazy<PrizePollNetwork> =
        lazy { PrizePollRetrofitProvider(this, 1).invoke() as PrizePollNetwork }

    fun getApiService(): PrizePollNetwork = lazyApiService.value

    companion object {
        private val sharedOkHttpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    }
}
