package com.tellerel.core.beans

/** A gift code the user has received. */
class Gift(val id: String = "", val name: String = "", val code: String = "")
