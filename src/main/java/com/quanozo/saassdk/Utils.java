package com.quanozo.saassdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Utils {

    /**
     * AES-GCM under a 128-bit key taken from the SHA-256 of the key string. The text form is Base64
     * of a random 12-byte IV followed by the ciphertext and tag.
     */
    static class StringCipher {
        private static final int IV_BYTES = 12;

        static String encrypt(String plain, String key) {
            try {
                byte[] iv = new byte[IV_BYTES];
                new SecureRandom().nextBytes(iv);
                byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv)
                        .doFinal(plain.getBytes(StandardCharsets.UTF_8));
                byte[] out = Arrays.copyOf(iv, IV_BYTES + sealed.length);
                System.arraycopy(sealed, 0, out, IV_BYTES, sealed.length);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                return "";
            }
        }

        /**
         * Returns "" for anything that is not a value encrypted under this key (bad Base64, too
         * short, or a failed tag check).
         */
        static String decrypt(String enc, String key) {
            try {
                byte[] in = Base64.decode(enc, Base64.NO_WRAP);
                byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, IV_BYTES))
                        .doFinal(in, IV_BYTES, in.length - IV_BYTES);
                return new String(plain, StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | RuntimeException e) {
                return "";
            }
        }

        private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"), new GCMParameterSpec(128, iv));
            return cipher;
        }
    }
}
