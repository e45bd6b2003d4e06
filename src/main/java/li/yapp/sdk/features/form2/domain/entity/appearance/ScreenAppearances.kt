/*
 * Parcelable holders for per-screen appearance: the input screen's button text, the list screen's
 * button text and the complete screen's title style. Each one writes its single field and its
 * CREATOR reads it back.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcel
import android.os.Parcelable

/** 入力画面の外観: 次へボタンの文言 */
data class InputScreenAppearance(
    val nextButtonString: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString takes the non-null button text, so the read side can assume it is present.
        parcel.writeString(nextButtonString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputScreenAppearance> {
        override fun createFromParcel(parcel: Parcel): InputScreenAppearance {
            // The !! throws if the parcel holds a null string at this spot, for example when it is
            // read out of step with the write.
            return InputScreenAppearance(nextButtonString = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InputScreenAppearance?> {
            return arrayOfNulls(size)
        }
    }
}

/** 一覧・確認画面の外観: 登録ボタンの文言 */
data class ListScreenAppearance(
    val registerButtonString: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registerButtonString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListScreenAppearance> {
        override fun createFromParcel(parcel: Parcel): ListScreenAppearance {
            return ListScreenAppearance(registerButtonString = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ListScreenAppearance?> {
            return arrayOfNulls(size)
        }
    }
}

/** 完了画面の外観: タイトルの文字 */
data class CompleteScreenAppearance(
    val title: TextAppearance
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The title's own fields are written inline, and TextAppearance.CREATOR reads them back.
        title.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteScreenAppearance> {
        override fun createFromParcel(parcel: Parcel): CompleteScreenAppearance {
            return CompleteScreenAppearance(title = TextAppearance.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CompleteScreenAppearance?> {
            return arrayOfNulls(size)
        }
    }
}
