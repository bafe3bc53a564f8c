package oms.mmc.util;

import android.os.Environment;

import java.io.File;

/**
 * Shared constants of the library.
 */
public class MMCConstants {

    /** Folder on external storage where the library keeps files shared by its apps. */
    public static final String MMC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "mmc" + File.separator;
}
