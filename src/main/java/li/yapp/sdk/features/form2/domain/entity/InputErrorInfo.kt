/*
 * Holds a summary error message plus one message per input key.
 */
package li.yapp.sdk.features.form2.domain.entity

data class InputErrorInfo(
    val summaryMessage: String,
    val messageForInputs: List<Component>
) {

    data class Component(
        val key: String,
        val message: String
    )

}
