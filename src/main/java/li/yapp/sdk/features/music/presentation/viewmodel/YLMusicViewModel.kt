/*
 * Loads a music album and plays one track at a time. load builds the use case on first use and
 * asks it for the album, with on-device tracks included when storage reading is granted. It points
 * each cell's callback at this view model and publishes the album in data or the failure in error.
 * A selected cell calls onSelectMusic, which unselects the other cells, releases the old player
 * and starts a new one. onCleared disposes the load and releases the player.
 */
package li.yapp.sdk.features.music.presentation.viewmodel

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.features.music.data.YLMusicLocalDataSource
import li.yapp.sdk.features.music.data.YLMusicRemoteDataSource
import li.yapp.sdk.features.music.data.YLMusicRepository
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.domain.model.YLMusicData
import li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLGsonUtil
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The music screen's state: the album, and the track that plays. */
@HiltViewModel
class YLMusicViewModel @Inject constructor(
    application: Application,
    requestCacheObservable: RequestCacheObservable
) : AndroidViewModel(application), YLMusicCell.CallBack {

    /**
     * The screen's colours, carried with each album in YLMusicData.
     */
    data class DesignConfig(
        val backgroundColor: Int,
        val featurePartBackgroundColor: Int,
        val loadingViewBackground: Int,
        val playListBackground: Int,
        val productTitleColor: Int,
        val productDescriptionColor: Int,
        val productPublishTimeColor: Int,
        val controlButtonBackgroundColor: Int,
        val controlButtonBackgroundPressedColor: Int,
        val controlButtonTextColor: Int,
        val controlButtonTextPressedColor: Int,
        val controlButtonBorderColor: Int,
        val controlButtonBackgroundInactiveColor: Int,
        val controlButtonBackgroundInactivePressedColor: Int,
        val controlButtonTextInactiveColor: Int,
        val controlButtonTextInactivePressedColor: Int,
        val titleColor: Int,
        val playListTitleColor: Int,
        val playListSubTitleColor: Int,
        val playListTextColor: Int,
        val playListPubDateColor: Int,
        val playListTextNotActiveColor: Int,
        val playListBorderColor: Int,
        val playListLineColor: Int
    )

    /**
     * Built once, on first access. The Retrofit base URL is the app's absolute URL for an empty
     * path, and requests share requestCacheObservable's OkHttp client.
     */
    private val useCase: YLMusicUseCase by lazy {
        val service = Retrofit.Builder()
            .baseUrl(YLAPIUtil.getAbsoluteUrl(application, ""))
            .client(requestCacheObservable.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(YLGsonUtil.gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(YLService::class.java)
        YLMusicUseCase(
            application as YLApplication,
            YLMusicRepository(YLMusicRemoteDataSource(service), YLMusicLocalDataSource(application))
        )
    }

    /**
     * data holds the latest album and error the last failure; both are set on the main thread.
     */
    val data = MutableLiveData<YLMusicData>()
    val error = MutableLiveData<Throwable>()

    /** The player of the selected track. */
    var player: SimpleExoPlayer? = null
        /**
         * Only this class replaces the player.
         */
        private set

    private var loading: Disposable? = null

    /** Loads the album at [url]; on-device tracks take part when the user allowed reading them. */
    fun load(url: String) {
        val useLocalMusic = ContextCompat.checkSelfPermission(
            getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        // A new load disposes the one in flight, so only the latest url's result reaches data.
        loading?.dispose()
        loading = useCase.reloadData(url, useLocalMusic)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ music ->
                music.items.forEach { it.callback = this }
                data.value = music
            }, {
                Log.e(TAG, "[load] ${it.message}", it)
                error.value = it
            })
    }

    /** Plays the selected track; the others are no longer selected. */
    override fun onSelectMusic(data: YLMusicCell) {
        // The comparison is by identity (!==), so only the cell that reported keeps its play
        // state; this method does not change that cell.
        this.data.value?.items?.filter { it !== data }?.forEach { it.playState.value = YLMusicCell.PlayState.NotSelect }
        // The old player is released before a new one is made, so at most one player is kept.
        player?.release()
        val link = data.link
        // A null link passes null href and type. If createPlayer returns null, player stays null.
        player = YLExoPlayer.createPlayer(
            getApplication(), link?._href, link?._type, false, videoType = YLExoPlayer.Companion.VideoType.Music
        )?.apply { playWhenReady = true }
    }

    /**
     * Ending the subscription and player here keeps them from outliving the view model.
     */
    override fun onCleared() {
        loading?.dispose()
        player?.release()
    }

    companion object {
        private const val TAG = "YLMusicViewModel"
    }
}
