package li.yapp.sdk.features.music.domain.model

import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel

/** A music album as its screen shows it: the album and one cell a track. */
data class YLMusicData(
    val id: String,
    val name: String?,
    val description: String?,
    val createBy: String,
    val imageUrl: String,
    val items: List<YLMusicCell>,
    val designConfig: YLMusicViewModel.DesignConfig
)
