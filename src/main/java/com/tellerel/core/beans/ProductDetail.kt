/*
 * What ProductDetailActivity shows of a good: name, price and content text.
 */
package com.tellerel.core.beans

class ProductDetail(val goods_name: String = "", val market_price: String = "", val content: String = "")
