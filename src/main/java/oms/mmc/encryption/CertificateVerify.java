/*
 * Computes an uppercase-or-lowercase-agnostic SHA-1 hex digest of an installed package's signing
 * certificate, either for the calling app or for a named package. SignKeyTool supplies the
 * signature array, the first entry is hashed by SHA1.hexDigest, and a null array from the lookup
 * yields null.
 */
package oms.mmc.encryption;

import android.content.Context;
import android.content.pm.Signature;

public class CertificateVerify {
    public static final String[] knownSha1Hashes = new String[]{"67F9AFC6729316FEDFBE540A68BD481774CDB695", "30077724CFC8CAB51E48C954285C7D783AD01E46", "C861143660C3428FEC1AB60479C8B244EBFA6710", "D4DED8EC2787459479F4325DA6AD8E2C9993F702"};

    public CertificateVerify() {
    }

    /**
     * Uses the calling app's own package name as the target.
     */
    public static String getSignatureSha1(Context context) {
        return getPackageSignatureSha1(context, context.getPackageName());
    }

    public static String getPackageSignatureSha1(Context context, String packageName) {
        Signature[] s = SignKeyTool.getSignatures(context, packageName);
        if (s == null) {
            return null;
        } else {
            byte[] cer = s[0].toByteArray();
            String sha1 = SHA1.hexDigest(cer);
            return sha1;
        }
    }
}
