/*
 * One task; TaskCenterActivity lists only its name.
 */
package com.tellerel.core.beans

class Task(val name: String = "", val content: String = "")
