/*
 * Reads an installed package's signatures from PackageManager with GET_SIGNATURES. An unknown
 * package name is caught and printed, so callers get null rather than an exception.
 */
package oms.mmc.encryption;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignKeyTool {

    public static Signature[] getSignatures(Context context, String packagename) {
        // Stays null whenever the lookup throws.
        Signature[] sig = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packagename, PackageManager.GET_SIGNATURES);
            sig = pi.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sig;
    }
}
