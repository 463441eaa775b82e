package com.dalsadex.okwin.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords before they leave the device: AES/ECB/PKCS5Padding under the app's key, as
 * Base64 text. The cipher is deterministic, so the same password always gives the same text and
 * the server compares the texts.
 */
public class AesUtils {

    private static final byte[] KEY = "okwin.dalsadex16".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(byte[] content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(content));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
