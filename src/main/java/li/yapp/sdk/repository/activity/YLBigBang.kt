/*
 * Connects the device-id and bootstrap calls to local storage. The remote source calls YLService
 * with the caller's headers. The local source reads and writes adid through YLDefaultManager. The
 * repository stores the adid from each successful device-id answer before passing that answer on.
 */
package li.yapp.sdk.repository.activity

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Single
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.api.YLBigBangJSON
import li.yapp.sdk.model.api.YLService

class YLBigBangLocalDataSource(private val defaultManager: YLDefaultManager) {
    /**
     * Nothing is cached here: each read and write goes straight to defaultManager.
     */
    var adid: String?
        get() = defaultManager.adid
        set(value) {
            defaultManager.adid = value
        }
}

class YLBigBangRemoteDataSource(private val service: YLService, private val defaultManager: YLDefaultManager) {
    fun requestApplicationDeviceId(headers: Map<String, String>): Single<YLBigBangJSON> =
        service.requestApplicationDeviceId(headers)

    fun requestBootstrap(headers: Map<String, String>): Completable = service.requestBootstrap(headers)
}

class YLBigBangRepository(
    private val application: Application,
    private val localDataSource: YLBigBangLocalDataSource,
    private val remoteDataSource: YLBigBangRemoteDataSource
) {
    /** Asks the server for the device id and keeps it. */
    fun requestApplicationDeviceId(headers: Map<String, String>): Single<YLBigBangJSON> =
        remoteDataSource.requestApplicationDeviceId(headers).doOnSuccess { localDataSource.adid = it.adid }

    /**
     * Passed straight through; nothing is stored.
     */
    fun requestBootstrap(headers: Map<String, String>): Completable = remoteDataSource.requestBootstrap(headers)
}
