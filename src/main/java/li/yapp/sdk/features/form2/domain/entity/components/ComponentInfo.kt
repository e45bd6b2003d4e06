package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcel
import android.os.Parcelable

/** フォームの部品 */
interface ComponentInfo : Parcelable

/** 値を入力する部品: [key]で送信される */
interface InputComponentInfo : ComponentInfo {
    val key: String
    val required: Boolean

    fun hasValue(): Boolean
}

/** 複数の入力部品をまとめた部品(日付、住所) */
interface CompositeInputComponentInfo : InputComponentInfo {
    val inputComponents: List<InputComponentInfo>

    /** All required parts have a value; with none required, any part has one. */
    override fun hasValue(): Boolean {
        val required = inputComponents.filter { it.required }
        return if (required.isEmpty()) inputComponents.any { it.hasValue() } else required.all { it.hasValue() }
    }
}

internal fun Parcel.writeBoolean(value: Boolean) = writeInt(if (value) 1 else 0)

internal fun Parcel.readBool(): Boolean = readInt() != 0

/** A count, then each element as [write] puts it. */
internal fun <T> Parcel.writeList(list: List<T>, write: (T) -> Unit) {
    writeInt(list.size)
    list.forEach(write)
}

internal fun <T> Parcel.readList(read: () -> T): List<T> = List(readInt()) { read() }
