/*
 * Replaces backslash-u escapes that carry four hex digits with their character, and copies
 * everything else unchanged.
 */
package com.melterio.livesdk.util

object UnicodeUtil {

    /**
     * 用 \\u 解码Unicode
     * @return 解码后的字符串
     */
    fun decodeUnicode(unicodeStr: String): String {
        val buffer = StringBuffer()
        var i = 0
        val count = unicodeStr.length
        while (i < count) {
            // Requires six characters from i, so a short escape at the end stays literal.
            if (unicodeStr[i] == '\\' && i < count - 5 && (unicodeStr[i + 1] == 'u' || unicodeStr[i + 1] == 'U')) {
                try {
                    val data = unicodeStr.substring(i + 2, i + 6).toInt(16)
                    buffer.append(data.toChar())
                    i += 5
                } catch (e: NumberFormatException) {
                    // Invalid hex keeps the backslash, and scanning resumes at the next character.
                    buffer.append(unicodeStr[i])
                }

            } else {
                buffer.append(unicodeStr[i])
            }
            i++
        }
        return buffer.toString()
    }

}
