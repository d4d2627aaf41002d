/*
 * Encrypts and decrypts strings with a key string, using the algorithm named in StringConstants
 * for both the key factory and the cipher. encrypt outputs uppercase hex with two digits per byte,
 * and decrypt reads that same form back, so the two are inverses for the same key.
 */
package com.zaltano.cosmevideo.hd.classes.constants;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
   public static String encrypt(String key, String data) throws InvalidKeyException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // DESKeySpec takes the first eight bytes of the key in the platform default encoding and
      // throws InvalidKeyException if there are fewer.
      DESKeySpec keySpec = new DESKeySpec(key.getBytes());
      SecretKeyFactory keyFactory = null;
      Cipher cipher = null;

      try {
         keyFactory = SecretKeyFactory.getInstance(StringConstants.cipherAlgorithm);
         cipher = Cipher.getInstance(StringConstants.cipherAlgorithm);
      } catch (NoSuchAlgorithmException e) {
      }

      cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(keySpec));
      byte[] encrypted = cipher.doFinal(data.getBytes());
      StringBuffer hex = new StringBuffer();

      for(int i = 0; i < encrypted.length; ++i) {
         // Masking with 255 maps the signed byte to 0..255, so -1 becomes "ff"; single digits get
         // a leading zero, so 10 becomes "0a".
         String digits = Integer.toHexString(encrypted[i] & 255);
         if(digits.length() == 1) {
            hex.append("0" + digits);
         } else {
            hex.append(digits);
         }
      }

      return hex.toString().toUpperCase();
   }

   public static String decrypt(String key, String data) throws InvalidKeyException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      DESKeySpec keySpec = new DESKeySpec(key.getBytes());
      SecretKeyFactory keyFactory = null;
      Cipher cipher = null;

      try {
         keyFactory = SecretKeyFactory.getInstance(StringConstants.cipherAlgorithm);
         cipher = Cipher.getInstance(StringConstants.cipherAlgorithm);
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }

      cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(keySpec));
      // Each pair of hex characters becomes one byte, so "0AFF" yields 10 and -1; parseInt accepts
      // either letter case.
      byte[] encrypted = new byte[data.length() / 2];

      for(int i = 0; i < data.length(); i += 2) {
         encrypted[i / 2] = (byte)Integer.parseInt(data.substring(i, i + 2), 16);
      }

      // Plain bytes become a String in the platform default charset, matching the getBytes call in
      // encrypt.
      return new String(cipher.doFinal(encrypted));
   }
}
