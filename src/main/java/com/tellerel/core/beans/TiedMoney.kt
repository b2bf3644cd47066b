package com.tellerel.core.beans

/** A voucher. */
class TiedMoney(val name: String = "", val money: String = "")
