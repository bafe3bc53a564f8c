package com.opensource.svgaplayer.entities

/**
 * The path commands SvgPathParser accepts, upper case (absolute) and lower case (relative).
 */
private val SEGMENT_COMMANDS: Set<String> = "MLHVCSQRAZmlhvcsqraz".map { it.toString() }.toSet()

internal fun segmentCommands(): Set<String> = SEGMENT_COMMANDS
