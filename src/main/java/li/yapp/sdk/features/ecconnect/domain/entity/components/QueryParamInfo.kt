/*
 * Models the filter and sort options a product search can offer, with Gson's SerializedName
 * mapping snake_case JSON keys onto the Kotlin properties. Each option type pairs a display label,
 * shared through BaseParam, with a nested Value that holds the actual query parameter. Sort
 * options keep their item and order as raw strings, and the nested enums turn those strings into
 * typed constants, with an INVALID fallback instead of an exception.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.components

import com.google.gson.annotations.SerializedName

data class QueryParamInfo(
    val labels: Map<String, String>,
    val names: List<Name>,
    val categories: List<Category>,
    val colors: List<Color>,
    val sizes: List<Size>,
    val prices: List<Price>,
    val sales: List<Sale>,
    val stocks: List<Stock>,
    val sorts: List<Sort>
) {
    /**
     * The shared label lets callers read the display text of any option type without knowing which
     * concrete type they hold.
     */
    interface BaseParam {
        val label: String
    }

    data class Name(
        override val label: String,
        val icon: String,
        val placeholder: String,
        val value: Value
    ) : BaseParam {
        data class Value(
            @SerializedName("product_name")
            val productName: String
        )
    }

    /**
     * Categories form a tree through children, and each child is itself a Category with its own
     * value and nested children.
     */
    data class Category(
        override val label: String = "",
        val icon: String = "",
        @SerializedName("id_bread_crumb")
        val idBreadCrumb: List<String> = emptyList(),
        val children: List<Category> = emptyList(),
        val value: Value
    ) : BaseParam {
        data class Value(
            @SerializedName("category_id")
            val categoryId: String
        )
    }

    data class Color(
        override val label: String = "",
        val icon: String = "",
        @SerializedName("category_id")
        val categoryId: String = "",
        val value: Value = Value()

    ) : BaseParam {
        data class Value(
            @SerializedName("color_id")
            val colorId: String = ""
        )
    }

    data class Size(
        override val label: String = "",
        val icon: String = "",
        @SerializedName("category_id")
        val categoryId: String = "",
        val value: Value = Value()
    ) : BaseParam {
        data class Value(
            @SerializedName("size_id")
            val sizeId: String = ""
        )
    }

    /**
     * Without a value, min and max both default to 0, so the range is 0 to 0.
     */
    data class Price(
        override val label: String = "",
        val icon: String = "",
        val value: Value = Value(0, 0)
    ) : BaseParam {
        data class Value(
            val min: Long = 0,
            val max: Long = 0
        )
    }

    data class Sale(
        override val label: String,
        val icon: String,
        val value: Value
    ) : BaseParam {
        data class Value(val sale: Boolean)
    }

    data class Stock(
        override val label: String,
        val icon: String,
        val value: Value
    ) : BaseParam {
        data class Value(
            @SerializedName("in_stock")
            val inStock: Boolean
        )
    }

    data class Sort(
        override val label: String,
        @SerializedName("default_flg")
        val defaultFlg: Boolean,
        val value: Value
    ) : BaseParam {

        /**
         * Both fields stay raw strings here, and callers convert them with Item.fromString and
         * Order.fromString.
         */
        data class Value(
            val item: String,
            val order: String
        )

        enum class Item {
            QUERY_PARAM_SORT_ITEM_INVALID,
            QUERY_PARAM_SORT_ITEM_RELEASE,
            QUERY_PARAM_SORT_ITEM_PRICE;

            companion object {
                /**
                 * valueOf matches the exact constant name, case included, so
                 * "QUERY_PARAM_SORT_ITEM_PRICE" gives PRICE, while "price" or an empty string
                 * falls through to QUERY_PARAM_SORT_ITEM_INVALID.
                 */
                fun fromString(value: String): Item {
                    return try {
                        Item.valueOf(value)
                    } catch (e: IllegalArgumentException) {
                        QUERY_PARAM_SORT_ITEM_INVALID
                    }
                }
            }
        }

        enum class Order {
            QUERY_PARAM_SORT_ORDER_INVALID,
            QUERY_PARAM_SORT_ORDER_ASC,
            QUERY_PARAM_SORT_ORDER_DESC;

            companion object {
                /**
                 * The same fallback applies here, so any unrecognised order string becomes
                 * QUERY_PARAM_SORT_ORDER_INVALID rather than throwing IllegalArgumentException.
                 */
                fun fromString(value: String): Order {
                    return try {
                        Order.valueOf(value)
                    } catch (e: IllegalArgumentException) {
                        QUERY_PARAM_SORT_ORDER_INVALID
                    }
                }
            }
        }
    }
}
