/*
 * Builds ExoPlayer instances for media URLs and routes all their reads through a disk cache, with
 * one cache per folder. createPlayer chooses a progressive or HLS source from the MIME type and
 * feeds it through CacheDataSourceFactory. It then prepares the player and sets autoplay and
 * volume from the VideoType. The two loadVideo overloads both go through createPlayer: one binds
 * the player to a PlayerView and reveals the view once playback is ready, the other renders onto a
 * SurfaceTexture. YLSimpleCache is shared by every factory, so players of the same VideoType reuse
 * one SimpleCache.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.View
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import li.yapp.sdk.util.YLAPIUtil
import java.io.File

class YLExoPlayer {
	// One SimpleCache per cache directory, keyed by its canonical path
	object YLSimpleCache {
		/**
		 * Entries are only ever added, so the first SimpleCache built for a folder serves every
		 * later player of that VideoType; reads and writes are guarded by the lock in
		 * createDataSource.
		 */
		val CACHES = mutableMapOf<String, SimpleCache>()
	}

	/**
	 * Each source it creates reads from the cache first, fetches misses from the network, and
	 * writes what it fetches back into the cache.
	 */
	class CacheDataSourceFactory(
		val context: Context,
		private val videoType: Companion.VideoType,
		userAgent: String? = null
	) : DataSource.Factory {
		private val dataSourceFactory: DataSource.Factory
		/**
		 * Computed even when a userAgent is passed; it is used only when that argument is null.
		 */
		private val defaultUserAgent: String = YLAPIUtil.getUserAgent(context)

		init {
			val bandwidthMeter = DefaultBandwidthMeter()
			// DefaultDataSourceFactory serves local URIs itself and hands http(s) reads to the
			// HTTP factory; both share the one bandwidth meter.
			dataSourceFactory = DefaultDataSourceFactory(
				context,
				bandwidthMeter,
				DefaultHttpDataSourceFactory(userAgent ?: defaultUserAgent, bandwidthMeter)
			)
		}

		override fun createDataSource(): DataSource {
			val cacheFile = File(context.cacheDir, videoType.cacheDirectoryName)
			// A new evictor is built on every call but only takes effect when a new SimpleCache is
			// created; an existing cache keeps the evictor it was built with.
			val evictor: CacheEvictor = LeastRecentlyUsedCacheEvictor(
				videoType.maxCacheSize
			)
			// Players prepare on their own threads; one lock keeps a folder to a single cache.
			val cache = synchronized(YLSimpleCache.CACHES) {
				YLSimpleCache.CACHES[cacheFile.canonicalPath] ?: SimpleCache(cacheFile, evictor).also {
					YLSimpleCache.CACHES[cacheFile.canonicalPath] = it
				}
			}
			// Cached bytes are read through FileDataSource, and CacheDataSink writes them in
			// fragments of up to maxFileSize bytes. FLAG_BLOCK_ON_CACHE makes a reader wait while
			// another holds the same content, and FLAG_IGNORE_CACHE_ON_ERROR falls back to the
			// network when the cache fails.
			return CacheDataSource(
				cache,
				dataSourceFactory.createDataSource(),
				FileDataSource(),
				CacheDataSink(
					cache,
					videoType.maxFileSize
				), CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
				null
			)
		}
	}

	companion object {
		val TAG: String = YLExoPlayer::class.java.simpleName

		/**
		 * Sizes are in bytes: EmbedVideo caps its folder at 100 × 1024 × 1024 = 104,857,600 bytes
		 * and writes 50 MiB fragments. A volume of 0 mutes the player and 1 plays at full level.
		 */
		enum class VideoType(val cacheDirectoryName: String, val maxCacheSize: Long, val maxFileSize: Long, val volume: Float) {
			EmbedVideo(cacheDirectoryName = "video_cache"      , maxCacheSize = 100L * 1024L * 1024L, maxFileSize = 50L  * 1024L * 1024L, volume = 0F),
			ARVideo   (cacheDirectoryName = "ar_video_cache"   , maxCacheSize = 1000L * 1024L * 1024L, maxFileSize = 100L * 1024L * 1024L, volume = 1F),
			Music     (cacheDirectoryName = "music_cache"      , maxCacheSize = 1000L * 1024L * 1024L, maxFileSize = 100L * 1024L * 1024L, volume = 1F),
			AuthVideo (cacheDirectoryName = "login_video_cache", maxCacheSize = 100L * 1024L * 1024L, maxFileSize = 50L  * 1024L * 1024L, volume = 0F),
			PointVideo(cacheDirectoryName = "point_card_video_cache", maxCacheSize = 100L * 1024L * 1024L, maxFileSize = 50L  * 1024L * 1024L, volume = 0F);
		}

		/**
		 * Returns null when url or type is missing; otherwise it returns a prepared player that is
		 * already loading, which the caller must release.
		 */
		fun createPlayer(
			context     : Context,
			url         : String?,
			type        : String?,
			isLoop      : Boolean,
			listener    : Player.EventListener? = null,
			videoType   : VideoType       = VideoType.EmbedVideo,
			userAgent   : String?         = null
		): SimpleExoPlayer? {
			if(url.isNullOrEmpty() || type.isNullOrEmpty()) return null
			val dataSourceFactory: DataSource.Factory = CacheDataSourceFactory(context, videoType, userAgent)
			val mediaUri  = Uri.parse(url)
			val mediaSource = if (type == "video/mp4" || type.startsWith("audio") && type != "audio/x-mpegurl"){
				ProgressiveMediaSource.Factory(dataSourceFactory)
					.createMediaSource(mediaUri)
			} else {
				// The playlist and its segments are fetched through the same cached factory, and
				// failed loads are retried up to 100 times.
				HlsMediaSource.Factory(DefaultHlsDataSourceFactory(dataSourceFactory))
					.setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(100))
					.createMediaSource(mediaUri)
			}
			val player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
				.setTrackSelector(DefaultTrackSelector())
				.setLoadControl(DefaultLoadControl())
				.build()
			
			
			if(isLoop)
				player.prepare(LoopingMediaSource(mediaSource))
			else
				player.prepare(mediaSource)
			
			// Music is prepared paused so the caller starts it; every other type starts playing as
			// soon as it is ready.
			player.playWhenReady = if(videoType == VideoType.Music) false else true
			player.volume = videoType.volume
			
			listener?.let{player.addListener(it)}
			return player
		}

		/**
		 * Replaces any player already on the view: it hides the view, releases the old player and
		 * attaches a muted EmbedVideo player.
		 */
		fun loadVideo(playerView: PlayerView, url: String?, type: String?, isLoop: Boolean, onStarted: (() -> Unit), onEnded: (() -> Unit)) {
			Log.d(TAG, "[loadVideo] playerView=$playerView, url=$url, type=$type")
			// Kept hidden until STATE_READY so the view shows no empty frame while buffering.
			playerView.visibility = View.GONE
			playerView.player?.release()
			playerView.player = null
			// With no context nothing is created and the view stays hidden without a player.
			playerView.context?.let { context ->
				val player = createPlayer(context, url, type, isLoop, object: Player.EventListener {
					override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

					override fun onSeekProcessed() {}

					// Callbacks fire only while playWhenReady is true, which EmbedVideo sets from
					// the start.
					override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
						if (playWhenReady) {
							when(playbackState) {
								Player.STATE_READY -> {
									// Fixed width means the height follows the video's aspect
									// ratio.
									playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
									playerView.visibility = View.VISIBLE
									onStarted()
								}
								Player.STATE_ENDED -> onEnded()
							}
						}
					}
					override fun onLoadingChanged(isLoading: Boolean) {}

					override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
					}
					override fun onPlayerError(error: ExoPlaybackException) {

					}
					override fun onPositionDiscontinuity(reason: Int) {
					}
					override fun onRepeatModeChanged(repeatMode: Int) {
					}
					override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
					}
					override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
					}
				}, videoType = VideoType.EmbedVideo)
				// This return exits loadVideo, leaving the view hidden and empty because the old
				// player is already released.
				if(player == null) return
				playerView.useController = false
				playerView.player = player
			}
		}

		/**
		 * Returns null without a SurfaceTexture or without url and type. It defaults to ARVideo,
		 * always loops and plays with sound; the caller must release the player.
		 */
		fun loadVideo(context: Context, surfaceTexture: SurfaceTexture?, url: String?, type: String?, videoType: VideoType = VideoType.ARVideo): SimpleExoPlayer? {
			Log.d(TAG, "[loadVideo] context=$context, surfaceTexture=$surfaceTexture, url=$url")
			return if(surfaceTexture == null){
				null
			}else{
				createPlayer(
					context,
					url,
					type, true, null, videoType).apply{
					this?.setVideoSurface(Surface(surfaceTexture))
				}
			}
		}
	}
}
