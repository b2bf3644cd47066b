/*
 * A deal by id and name, both empty unless given.
 */
package com.tellerel.core.beans

class Deal(val id: String = "", val name: String = "")
