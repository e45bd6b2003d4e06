/*
 * Model for one row in a music list. It holds display values and a play state that views can
 * observe; a click marks the row as playing and passes it to the registered callback.
 */
package li.yapp.sdk.features.music.domain.model

import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.gson.YLLink

class YLMusicCell(
    val index : Int = 0,
    val indexString : String = "",
    val title : String = "",
    val imageUrl : String = "",
    val link : YLLink? = null,
    val designConfig: DesignConfig = DesignConfig()
) {

    enum class PlayState {
        NotSelect,
        Stop,
        Play
    }
    /**
     * postValue delivers the value later on the main thread, so until then the value reads as
     * null.
     */
    var playState = MutableLiveData<PlayState>().apply {
        postValue(PlayState.NotSelect)
    }

    interface CallBack {
        fun onSelectMusic(data: YLMusicCell)
    }

    var callback: CallBack? = null

    /**
     * Setting the value directly must happen on the main thread.
     */
    fun onClick() {
        playState.value = PlayState.Play
        callback?.onSelectMusic(this)
    }

    data class DesignConfig(
        val backgroundColor: Int  = 0,
        val titleColor: Int = 0,
        val iconColor: Int = 0
    )

    companion object {
        val TAG: String = YLMusicCell::class.java.simpleName
    }
}
