/*
 * A single top-level Path instance, created once and shared by every reference to sharedPath.
 */
package com.opensource.svgaplayer.entities

import android.graphics.Path

val sharedPath = Path()
