/*
 * One good of the points mall list: id, name, thumbnail and price, all empty by default.
 */
package com.tellerel.core.beans

class PointMallBean(
    val goods_id: String = "",
    val goods_name: String = "",
    val goods_thumb: String = "",
    val market_price: String = ""
)
