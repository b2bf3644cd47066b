/*
 * One favourite of the user; BaseFragmentActivity lists only its name.
 */
package com.tellerel.core.beans

class Collection(val name: String = "")
