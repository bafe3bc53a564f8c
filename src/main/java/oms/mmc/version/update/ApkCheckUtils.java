package oms.mmc.version.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Whether a downloaded apk is complete enough to install: the file exists and starts as a zip
 * archive ("PK").
 */
public class ApkCheckUtils {

    public static boolean isApkValid(String path) {
        File file = new File(path);
        if (!file.isFile() || file.length() < 4) {
            return false;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return in.read() == 'P' && in.read() == 'K';
        } catch (IOException e) {
            return false;
        }
    }
}
