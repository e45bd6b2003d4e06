package li.yapp.sdk.model.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import li.yapp.sdk.features.music.data.api.YLMusicJSON
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The app server's API (Retrofit). */
interface YLService {
    /** A device id for the headers X-UUID, X-UDID and X-SKU. */
    @GET("api/bigbang/device")
    fun requestApplicationDeviceId(@HeaderMap headers: Map<String, String>): Single<YLBigBangJSON>

    /** Announces the start of the device the X-ADID header names. */
    @POST("api/bigbang/bootstrap")
    fun requestBootstrap(@HeaderMap headers: Map<String, String>): Completable

    /** A music album's layout. */
    @GET
    fun requestMusicLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLMusicJSON>
}

data class YLBigBangJSON(val adid: String)
