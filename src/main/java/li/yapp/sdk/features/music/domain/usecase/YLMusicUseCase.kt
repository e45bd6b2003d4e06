/*
 * Turns the repository's music feed into screen data. The feed is loaded on the IO scheduler, and
 * colors are read from the application config. Each feed entry becomes a YLMusicCell with a
 * 1-based label such as "1.". The cells, feed metadata and a screen-wide design config are wrapped
 * in one YLMusicData.
 */
package li.yapp.sdk.features.music.domain.usecase

import android.graphics.Color
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.features.music.data.YLMusicRepository
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.domain.model.YLMusicData
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel

class YLMusicUseCase(
    private val application: YLApplication,
    private val repository: YLMusicRepository
)
{
    /**
     * Read once on first use; a null config becomes an empty map, so every resolveColor call then
     * returns TRANSPARENT.
     */
    private val config by lazy {
        application.config ?: mapOf()
    }

    // Parses the configured color; a non-1 alpha replaces the first two hex digits after '#'
    private fun resolveColor(key: String, alpha: Float = 1f): Int {
        // Stays transparent when the key is absent from the config.
        var color = Color.TRANSPARENT
        config[key]?.let {
            if (alpha != 1f) {
                // Example: alpha 0.4 gives 255*0.4 = 102, which is "66" in hex, so "#FF112233"
                // becomes "#66112233".
                var alphaStr = (255 * alpha).toInt().toString(16)
                color = Color.parseColor(it.replaceRange(startIndex = 0, endIndex = 3, replacement = "#$alphaStr"))
            }
            else {
                color = Color.parseColor(it)
            }
        }
        return color
    }

    // MARK - ViewModel Use Case

    fun reloadData(url: String,useLocalMusic: Boolean): Single<YLMusicData> {
        // No extra parameters are sent. Both subscribeOn and observeOn use IO, so the mapping
        // below and the subscriber's callback run off the main thread.
        return repository.reloadData(url, emptyMap(), useLocalMusic)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                val viewModels = mutableListOf<YLMusicCell>()

                // These four config keys are the only configurable colors; everything else in the
                // design config below is fixed.
                val backgroundColor = resolveColor("tableview-background-color")
                val cellBackgroundColor = resolveColor("tableviewcell-background-color")
                val tableViewTextColor = resolveColor("tableviewcell-text-color")
                val tableViewCellBorderColor = resolveColor("tableviewcell-border-color")

                // Screen-level colors: the table background comes from config, and the cell text
                // color is reused for every playlist text field.
                val designConfig = YLMusicViewModel.DesignConfig(
                    backgroundColor = backgroundColor,
                    featurePartBackgroundColor = Color.WHITE,
                    loadingViewBackground = Color.parseColor("#66000000"),
                    playListBackground = cellBackgroundColor,
                    productTitleColor = Color.WHITE,
                    productDescriptionColor = Color.WHITE,
                    productPublishTimeColor = tableViewCellBorderColor,
                    controlButtonBackgroundColor = Color.WHITE,
                    controlButtonBackgroundPressedColor = Color.WHITE,
                    controlButtonTextColor = Color.parseColor("#FF777777"),
                    controlButtonTextPressedColor = Color.parseColor("#FF555555"),
                    controlButtonBorderColor = Color.parseColor("#FFEEEEEE"),
                    controlButtonBackgroundInactiveColor = Color.WHITE,
                    controlButtonBackgroundInactivePressedColor = Color.WHITE,
                    controlButtonTextInactiveColor = Color.WHITE,
                    controlButtonTextInactivePressedColor = Color.WHITE,
                    titleColor = Color.WHITE,
                    playListTitleColor = tableViewTextColor,
                    playListSubTitleColor = tableViewTextColor,
                    playListTextColor = tableViewTextColor,
                    playListPubDateColor = tableViewTextColor,
                    playListTextNotActiveColor = tableViewTextColor,
                    playListBorderColor = Color.parseColor("#FFA4A4A4"),
                    playListLineColor = Color.parseColor("#FFDDDDDD")
                )

                // One instance is shared by every cell, with a transparent background so the
                // playlist background shows through.
                val musicDesignConfig = YLMusicCell.DesignConfig(
                    backgroundColor = Color.TRANSPARENT,
                    titleColor = tableViewTextColor,
                    iconColor = tableViewTextColor
                )

                // Entries keep feed order, and the index is zero-based. An entry with an empty
                // link list throws inside map, and the Single then ends with that error.
                it.feed.entry.forEachIndexed { index, it ->
                    viewModels.add(
                        YLMusicCell(
                            index = index,
                            indexString = "${index + 1}.",
                            title =  it.title,
                            imageUrl = it.contentImageUrl,
                            link = it.link[0],
                            designConfig = musicDesignConfig
                        )
                    )
                }

                // The description reuses the feed title, and the creator is the first author, so
                // an empty author list also fails the Single.
                YLMusicData(
                    id = it.feed.id,
                    name = it.feed.title,
                    description = it.feed.title,
                    createBy = it.feed.author[0].name,
                    imageUrl = it.feed.icon,
                    items = viewModels,
                    designConfig = designConfig
                )
            }
    }
}
