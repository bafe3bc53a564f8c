/*
 * Supplies a new MultiTypeAdapter each time the lambda is called.
 */
package com.melterio.livesdk.dialog

import com.drakeet.multitype.MultiTypeAdapter

val AdapterProvider = { MultiTypeAdapter() }
