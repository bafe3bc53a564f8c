/*
 * Strategy for naming recording files; RecorderOption uses DefaultOutputFileNameGenerator when
 * none is given.
 */
package com.lanvovo.dashi.mediaplayer;

/**
 * 文件名称生成器
 *
 */

public interface OutputFileNameGenerator {

    String generateFileName(String prefix, String suffix);

}
