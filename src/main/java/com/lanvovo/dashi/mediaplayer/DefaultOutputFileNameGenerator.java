/*
 * Names a file root, then current epoch milliseconds, then extension, with no separator added.
 */
package com.lanvovo.dashi.mediaplayer;

public class DefaultOutputFileNameGenerator implements OutputFileNameGenerator {
    @Override
    public String generateFileName(String root, String extension) {
        return root + System.currentTimeMillis() + extension;
    }
}
