/*
 * Encrypts and decrypts strings with a key built through DESKeySpec and the algorithm named in
 * StringConstants, and carries the ciphertext as hex text. encrypt produces upper-case hex with
 * two digits per byte, and decrypt parses that same form back before decrypting, so the two work
 * as a pair with the same key string.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Cipher utility for encryption and decryption
 * Uses a DES key spec; encrypted data is hex encoded
 */
public class DesCipher {
    
    /**
     * Encrypt data and return it as upper-case hex
     */
	public static String encrypt(String key, String data) throws InvalidKeyException, 
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher encryptCipher = null;
        StringBuffer buffer = new StringBuffer();
        // DESKeySpec uses the first eight bytes of the key's default-charset encoding and throws
        // InvalidKeyException when there are fewer than eight.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = null;
        try {
            keyFactory = SecretKeyFactory.getInstance(StringConstants.CIPHER_ALGORITHM);
            encryptCipher = Cipher.getInstance(StringConstants.CIPHER_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        encryptCipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(keySpec));
        byte[] encrypted = encryptCipher.doFinal(data.getBytes());
        
        for (int i = 0; i < encrypted.length; i++) {
            // Masking with 0xff maps the signed byte to 0..255, and a single-digit result is
            // padded: -1 becomes ff and 10 becomes 0a, which keeps exactly two characters per
            // byte.
            String hex = Integer.toHexString(encrypted[i] & 0xff);
            if (hex.length() == 1) {
                buffer.append("0" + hex);
            } else {
                buffer.append(hex);
            }
        }
        
        return buffer.toString().toUpperCase();
    }

    /**
     * Decrypt hex-encoded data
     */
    public static String decrypt(String key, String data) throws InvalidKeyException, 
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher decryptCipher = null;
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = null;
        
        try {
            keyFactory = SecretKeyFactory.getInstance(StringConstants.CIPHER_ALGORITHM);
            decryptCipher = Cipher.getInstance(StringConstants.CIPHER_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        decryptCipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(keySpec));
        // The input must have even length, since each pair of hex digits becomes one byte and an
        // odd trailing digit makes substring throw. Upper and lower case both parse, so "0A" and
        // "0a" both give 10.
        byte[] encryptedData = new byte[data.length() / 2];
        
        for (int i = 0; i < data.length(); i += 2) {
            encryptedData[i / 2] = (byte) Integer.parseInt(data.substring(i, i + 2), 16);
        }
        
        byte[] decrypted = decryptCipher.doFinal(encryptedData);
        // The plaintext is rebuilt with the platform default charset, so it matches
        // data.getBytes() in encrypt only when both run with the same default.
        return new String(decrypted);
    }
}
