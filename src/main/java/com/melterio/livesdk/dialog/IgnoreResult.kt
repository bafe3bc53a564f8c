/*
 * A no-op callback for requests whose HTTP result is not needed.
 */
package com.melterio.livesdk.dialog

import com.melterio.livesdk.http.HttpModel

val IgnoreResult: (HttpModel<Any>) -> Unit = {}
