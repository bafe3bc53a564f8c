/*
 * Turns SVG-style path data text into an android.graphics.Path, parsing the text once and copying
 * the cached result on later calls. The constructor swaps commas for spaces. toPath splits the
 * text at command letters, remembers the latest letter and hands each following run of numbers to
 * applyCommand. applyCommand reads up to six numbers by position and appends the matching segment.
 * currentPoint carries the previous end point between applyCommand calls so H, V and relative
 * commands can build on it.
 */
package com.opensource.svgaplayer.entities

import android.graphics.Path
import com.opensource.svgaplayer.utils.Vector3
import java.util.StringTokenizer

internal class SvgPathParser(originValue: String) {

    /**
     * Commas become spaces so the single space delimiter used for arguments also splits pairs,
     * e.g. "M10,20" becomes "M10 20".
     */
    private val replacedValue = if (originValue.contains(",")) originValue.replace(",", " ") else originValue

    /**
     * Stays null until the first toPath call finishes parsing; after that the text is not parsed
     * again.
     */
    private var cachedPath: Path? = null

    // The current point carries over from one command to the next while the path is parsed.
    private var currentPoint = Vector3(0.0f, 0.0f, 0.0f)

    // Parses the path data once and reuses the cached result afterwards
    fun toPath(toPath: Path) {
        val lastPath = cachedPath
        if (lastPath != null) {
            toPath.set(lastPath)
        } else {
            val d: String = replacedValue
            val finalPath = Path()
            var currentCommand = ""
            // Returning delimiters makes every command letter its own token, so "M10 20L30 40"
            // yields "M", "10 20", "L", "30 40".
            val tokens = StringTokenizer(d, "MLHVCSQRAZmlhvcsqraz", true)
            while (tokens.hasMoreTokens()) {
                val method = tokens.nextToken()
                if (method.isEmpty()) {
                    continue
                }
                val segmentCommands = segmentCommands()
                val token = segmentCommands.contains(method)
                if (token) {
                    // Close takes no numbers, so it is applied here rather than waiting for an
                    // argument run that may never follow.
                    if (method == "Z" || method == "z") {
                        this.applyCommand(finalPath, method, StringTokenizer("", ""))
                    }
                    currentCommand = method
                    continue
                }
                // Each run of numbers goes to the latest command letter; numbers before any letter
                // get an empty command and add nothing.
                val args = StringTokenizer(method, " ")
                applyCommand(finalPath, currentCommand, args)
            }
            cachedPath = finalPath
            // Path.set replaces the caller's contents with a copy, so the cached path itself is
            // not handed out.
            toPath.set(finalPath)
        }
    }

    private fun applyCommand(finalPath: Path, method: String, args: StringTokenizer) {
        var x = 0.0f
        var y = 0.0f
        var x1 = 0.0f
        var y1 = 0.0f
        var x2 = 0.0f
        var y2 = 0.0f
        var argIndex = 0
        // Numbers are taken by position; missing ones stay 0, and a token that fails to parse
        // stops reading but keeps the values already read.
        try {
            while (args.hasMoreTokens()) {
                val arg = args.nextToken()
                if (arg.isEmpty()) {
                    continue
                }
                if (argIndex == 0) {
                    x = arg.toFloat()
                }

                if (argIndex == 1) {
                    y = arg.toFloat()
                }

                if (argIndex == 2) {
                    x1 = arg.toFloat()
                }

                if (argIndex == 3) {
                    y1 = arg.toFloat()
                }

                if (argIndex == 4) {
                    x2 = arg.toFloat()
                }

                if (argIndex == 5) {
                    y2 = arg.toFloat()
                }
                argIndex++
            }
        } catch (e: Exception) {
        }

        // M
        if (method == "M") {
            finalPath.moveTo(x, y)
            currentPoint = Vector3(x, y, 0.0f)
        } else if (method == "m") {
            finalPath.rMoveTo(x, y)
            // Relative moves add to the tracked point, e.g. from (10,20) "m 5 5" gives (15,25).
            currentPoint = Vector3(currentPoint.x + x, currentPoint.y + y, 0.0f)
        }

        // L
        if (method == "L") {
            finalPath.lineTo(x, y)
            currentPoint = Vector3(x, y, 0.0f)
        } else if (method == "l") {
            finalPath.rLineTo(x, y)
            currentPoint = Vector3(currentPoint.x + x, currentPoint.y + y, 0.0f)
        }

        // C
        if (method == "C") {
            finalPath.cubicTo(x, y, x1, y1, x2, y2)
            currentPoint = Vector3(x2, y2, 0.0f)
        } else if (method == "c") {
            finalPath.rCubicTo(x, y, x1, y1, x2, y2)
            // For a relative cubic the third pair is the end offset, so only x2 and y2 move the
            // point.
            currentPoint = Vector3(currentPoint.x + x2, currentPoint.y + y2, 0.0f)
        }

        // Q
        if (method == "Q") {
            finalPath.quadTo(x, y, x1, y1)
            currentPoint = Vector3(x1, y1, 0.0f)
        } else if (method == "q") {
            finalPath.rQuadTo(x, y, x1, y1)
            currentPoint = Vector3(currentPoint.x + x1, currentPoint.y + y1, 0.0f)
        }

        // H
        if (method == "H") {
            // H reads its one number from the x slot and keeps the current y.
            finalPath.lineTo(x, currentPoint.y)
            currentPoint = Vector3(x, currentPoint.y, 0.0f)
        } else if (method == "h") {
            finalPath.rLineTo(x, 0.0f)
            currentPoint = Vector3(currentPoint.x + x, currentPoint.y, 0.0f)
        }

        // V
        if (method == "V") {
            // V's single number also lands in x but is used as the new y coordinate.
            finalPath.lineTo(currentPoint.x, x)
            currentPoint = Vector3(currentPoint.x, x, 0.0f)
        } else if (method == "v") {
            finalPath.rLineTo(0.0f, x)
            currentPoint = Vector3(currentPoint.x, currentPoint.y + x, 0.0f)
        }

        // Z
        if (method == "Z") {
            finalPath.close()
        } else if (method == "z") {
            finalPath.close()
        }
    }
}
