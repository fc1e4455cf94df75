/*
 * Derives a device identifier. generateHashDeviceUUID first hashes the app key joined to the
 * secure Android ID into 32 lowercase hex characters. If that yields fewer than 32 characters, it
 * falls back to an MD5 of digits taken from Build field lengths, given in uppercase hex, or null
 * if that also fails. Nothing is stored here; Settings persists the result.
 */
package com.pribelix.android.sdk.internal.settings;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribelix.android.sdk.internal.log.Logger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUuidService {

    /**
     * Returns null if building the string or hashing it throws.
     */
    @Nullable
    private static String generateDeviceUUIDUsingBuildClass() {
        Logger.d("PribeLix: Generating Device Id Using Build Class");

        try {
            // Fallback device id built from the Build class, hashed with MD5.
            String OLDeviceId =
                    //35 - prepend value
                    "35" +
                            //one digit per Build field: its length modulo 10
                            Build.BOARD.length() % 10 +
                            Build.BRAND.length() % 10 +
                            Build.CPU_ABI.length() % 10 +
                            Build.DEVICE.length() % 10 +
                            Build.DISPLAY.length() % 10 +
                            Build.HOST.length() % 10 +
                            Build.ID.length() % 10 +
                            Build.MANUFACTURER.length() % 10 +
                            Build.MODEL.length() % 10 +
                            Build.PRODUCT.length() % 10 +
                            Build.TAGS.length() % 10 +
                            Build.TYPE.length() % 10 +
                            Build.USER.length() % 10;

            String md5Result = null;

            try {
                MessageDigest m = MessageDigest.getInstance("MD5");
                // The input is only ASCII digits, so its character count equals its byte count.
                // Because the left operand above is a String, each length % 10 is appended as one
                // digit rather than summed: "35" plus 13 digits gives 15 characters.
                m.update(OLDeviceId.getBytes(), 0, OLDeviceId.length());

                byte p_md5Data[] = m.digest();
                StringBuilder m_szUniqueID = new StringBuilder();

                //loop all of the bytes in source md5 digest
                for (byte p_md5Datum : p_md5Data) {
                    //convert bytes into hex
                    int b = (0xFF & p_md5Datum);

                    //if there is only one digit, prepend with a 0
                    if (b <= 0xF) {
                        // Integer.toHexString drops leading zeros, so byte 0x0A would give "a".
                        // Padding it to "0a" keeps each byte at two characters and the whole
                        // result at 32.
                        m_szUniqueID.append("0");
                    }

                    m_szUniqueID.append(Integer.toHexString(b));
                }

                // Upper case, unlike the lowercase output of returnMD5Hash, so the two paths never
                // produce the same string.
                md5Result = m_szUniqueID.toString().toUpperCase();

                StringBuilder sb = new StringBuilder(md5Result);

                Logger.d("PribeLix: Device Id Generated: " + sb);

                md5Result = sb.toString();
            } catch (NoSuchAlgorithmException p_e) {
                Logger.e("PribeLix: ###ERROR### - Exception Hashing Device Id", p_e);
            }

            return md5Result;
        } catch (Exception p_e) {
            Logger.e("PribeLix: ###ERROR### - Exception Generating Device Id: ", p_e);
            return null;
        }
    }

    /**
     * Never returns null. It returns "" when the ID is empty, or when any exception is caught,
     * including a null ID failing on length().
     */
    @NonNull
    private static String generateDeviceUUIDUsingSecureAndroidId(@NonNull String appKey, @NonNull Context context) {
        String deviceUUID = "";
        try {
            Logger.d("PribeLix: Using Secure Android Id Method to Generate Device Id");
            String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            Logger.d("PribeLix: Secure Android Id:" + androidId);
            if (androidId.length() > 0) {
                // The ID is lowercased before joining. For app key "abc" and ID "9F", the hash
                // input is "abc-9f".
                deviceUUID = returnMD5Hash(appKey + "-" + androidId.toLowerCase());
            } else {
                Logger.d("PribeLix: ###ERROR### - Problem Generating Device Id Using Secure Android Id");
            }
        } catch (Exception ex) {
            Logger.e("PribeLix: ###ERROR### - Exception Generating Device Id Using Secure Android Id", ex);
        }
        return deviceUUID;
    }

    @Nullable
    public static String generateHashDeviceUUID(@NonNull String appKey, @NonNull Context context) {
        String secureDeviceUUID = generateDeviceUUIDUsingSecureAndroidId(appKey, context);
        String deviceUUID = secureDeviceUUID;
        // The secure path returns either "" or exactly 32 characters, so this test amounts to "the
        // secure path failed".
        if (secureDeviceUUID.length() < 32) {
            deviceUUID = generateDeviceUUIDUsingBuildClass();
        }
        return deviceUUID;
    }

    /**
     * BigInteger with signum 1 reads the digest as a positive number, and toString(16) drops
     * leading zeros. A digest starting with byte 0x00 gives 30 characters, and the loop pads it
     * back to 32. getBytes uses the platform default charset.
     */
    @NonNull
    private static String returnMD5Hash(@NonNull String value) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(value.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

        BigInteger hashBigInt = new BigInteger(1, hash);
        String hashToUse = hashBigInt.toString(16);
        while (hashToUse.length() < 32) {
            hashToUse = "0" + hashToUse;
        }

        return hashToUse;
    }

}
