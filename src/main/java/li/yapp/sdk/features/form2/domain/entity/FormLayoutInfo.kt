/*
 * Holds one form screen's input pages, completion page, appearance and tracking settings as a tree
 * of data classes that can be written to and read from a Parcel. FormLayoutInfo writes the page
 * count, each page, then the completion page, appearance and tracking settings, and each nested
 * type writes its own fields in turn. Every CREATOR reads fields back in exactly the order its
 * writeToParcel wrote them, since nested values carry no type tag and are known only by position.
 * Lists are stored as a count followed by that many elements.
 */
package li.yapp.sdk.features.form2.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * フォーム画面1つの状態の情報
 *
 * @property pages 入力画面のページ
 * @property completePage 完了画面
 * @property appearance 外観の設定
 * @property trackingSettings トラッキング情報
 */
data class FormLayoutInfo(
    val pages: List<Page>,
    val completePage: Page,
    val appearance: Appearance,
    val trackingSettings: TrackingSettings
) : Parcelable {

    /**
     * Any change to the order here must be mirrored in CREATOR.createFromParcel below, otherwise
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pages.size)
        pages.forEach {
            it.writeToParcel(parcel, 0)
        }
        // The completion page follows the last input page directly; the reader can tell them apart
        // only through the count written first, e.g. two pages produce 2, page, page,
        // completePage.
        completePage.writeToParcel(parcel, 0)
        appearance.writeToParcel(parcel, 0)
        trackingSettings.writeToParcel(parcel, 0)
    }

    data class Page(
        val title: String,
        val rows: List<Row>
    ) : Parcelable {

        /**
         * Writes the title, then the row count, then each row, which is the order Page.CREATOR
         * reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(rows.size)
            rows.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Page> {
            override fun createFromParcel(parcel: Parcel): Page {
                val title = parcel.readString()
                val rowsSize = parcel.readInt()
                val rows = mutableListOf<Row>()
                repeat(rowsSize) {
                    // Rows are read inline through Row.CREATOR because writeToParcel wrote them
                    // without a class name.
                    rows.add(Row.CREATOR.createFromParcel(parcel))
                }
                return Page(
                    title = title!!,
                    rows = rows
                )
            }

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Row(
        val components: List<ComponentInfo>
    ) : Parcelable {

        /**
         * Unlike the other nested values, each component goes through writeParcelable, which
         * records its concrete class so any ComponentInfo implementation can be rebuilt.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(components.size)
            components.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Row> {
            override fun createFromParcel(parcel: Parcel): Row {
                val componentsSize = parcel.readInt()
                val components = mutableListOf<ComponentInfo>()
                repeat(componentsSize) {
                    // Row's class loader is used to resolve the recorded component classes, and
                    // the non-null assertion turns a null entry into an immediate exception.
                    components.add(parcel.readParcelable(Row::class.java.classLoader)!!)
                }
                return Row(
                    components = components
                )
            }

            override fun newArray(size: Int): Array<Row?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Appearance(
        @ColorInt val backgroundColor: Int,
        val backgroundImageUrl: Uri?,
        @ColorInt val progressBarColor: Int,
        val input: InputScreenAppearance,
        val showList: Boolean,
        val showConfirm: Boolean,
        val list: ListScreenAppearance,
        val complete: CompleteScreenAppearance
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(backgroundColor)
            // backgroundImageUrl is nullable; writeParcelable stores a null marker for it and
            // readParcelable returns null for that marker.
            parcel.writeParcelable(backgroundImageUrl, flags)
            parcel.writeInt(progressBarColor)
            input.writeToParcel(parcel, 0)
            // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
            parcel.writeInt(if (showList) 1 else 0)
            parcel.writeInt(if (showConfirm) 1 else 0)
            list.writeToParcel(parcel, 0)
            complete.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Appearance> {
            override fun createFromParcel(parcel: Parcel): Appearance {
                // Kotlin evaluates named arguments in the order they appear in the call, so this
                // argument list must stay in the write order of writeToParcel above.
                return Appearance(
                    backgroundColor = parcel.readInt(),
                    backgroundImageUrl = parcel.readParcelable(Appearance::class.java.classLoader),
                    progressBarColor = parcel.readInt(),
                    input = InputScreenAppearance.CREATOR.createFromParcel(parcel),
                    showList = parcel.readInt() != 0,
                    showConfirm = parcel.readInt() != 0,
                    list = ListScreenAppearance.CREATOR.createFromParcel(parcel),
                    complete = CompleteScreenAppearance.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Appearance?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class TrackingSettings(
        val screenName: String,
        val eventCategory: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenName)
            parcel.writeString(eventCategory)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrackingSettings> {
            override fun createFromParcel(parcel: Parcel): TrackingSettings {
                // screenName is read before eventCategory to match the write order; a null string
                // would fail the non-null assertion.
                return TrackingSettings(
                    screenName = parcel.readString()!!,
                    eventCategory = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TrackingSettings?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormLayoutInfo> {
        override fun createFromParcel(parcel: Parcel): FormLayoutInfo {
            // A count of 0 leaves pages empty, and the next read goes straight to the completion
            // page.
            val pageSize = parcel.readInt()
            val pages = mutableListOf<Page>()
            repeat(pageSize) {
                pages.add(Page.CREATOR.createFromParcel(parcel))
            }
            // The named arguments run top to bottom, so completePage, appearance and
            // trackingSettings are read in the same order writeToParcel wrote them.
            return FormLayoutInfo(
                pages = pages,
                completePage = Page.CREATOR.createFromParcel(parcel),
                appearance = Appearance.CREATOR.createFromParcel(parcel),
                trackingSettings = TrackingSettings.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FormLayoutInfo?> {
            return arrayOfNulls(size)
        }
    }
}
