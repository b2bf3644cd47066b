/*
 * Reply of the welcome request; UserRequest runs its block on member_id.
 */
package com.tellerel.core.beans

class Launch(val member_id: String = "")
