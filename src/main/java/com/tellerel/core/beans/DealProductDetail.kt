package com.tellerel.core.beans

/** A deal's detail; shoucang_id is the user's favourite record of it, empty when not favourited. */
class DealProductDetail(val id: String = "", val name: String = "", val shoucang_id: String = "")
