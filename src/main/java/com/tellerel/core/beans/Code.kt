/*
 * Envelopes of the server's replies. Codes adds the paging fields that loadPages follows until p
 * passes max_p. CodeString has the same shape with text data.
 */
package com.tellerel.core.beans

/** A reply of the API server: code 1 is success, else message tells why. */
class Code<T>(val code: Int, val message: String, val data: T?)

/** A paged list reply: the items of the asked page; p is the next page to ask for, max_p the number of pages. */
class Codes<T>(val code: Int, val message: String, val data: ArrayList<T>?, val p: Int, val max_p: Int)

class CodeString(val code: Int, val message: String, val data: String?)
