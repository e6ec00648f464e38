/*
 * Encrypts payloads with AES-GCM under a random 32-byte key and 12-byte IV made per instance, and
 * moves that key material by RSA-OAEP wrapping. The encrypting side calls encryptPayload and then
 * wrapKeyMaterial. The decrypting side passes the Base64 header and the ciphertext to
 * decryptPayload, which opens the header with the keystore's private key through
 * unwrapKeyMaterial. The wrapped block is always 44 bytes, with the key first and the IV second.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public final class KeystoreEncryptor {
   public final EncryptionConfig config;
   public final CodecHolder codec;
   /**
    * Holds the raw key bytes and the IV bytes. encryptPayload refills the IV array in place, so
    * its length stays 12.
    */
   public final SelectionResult keyMaterial;
   /**
    * Stays false until the first payload is encrypted with the constructor's IV.
    */
   private boolean ivUsed;

   public KeystoreEncryptor(EncryptionConfig config) {
      this.config = config;
      Request scope = SharedScopes.defaultScope;
      CodecHolder holder = new CodecHolder();
      holder.scope = scope;
      this.codec = holder;
      SecureRandom random = new SecureRandom();
      byte[] key = new byte[32];
      random.nextBytes(key);
      byte[] iv = new byte[12];
      random.nextBytes(iv);
      this.keyMaterial = new SelectionResult(key, iv);
      new ReentrantLock();
   }

   // Decrypts the RSA-wrapped AES key (32 bytes) and IV (12 bytes) with the private key from the keystore file.
   public static SelectionResult unwrapKeyMaterial(Context context, EncryptionConfig config, String wrappedKey) throws EncryptionException {
      byte[] plain;
      try {
         // OAEP uses SHA-256 for both the digest and MGF1, matching wrapKeyMaterial so that a
         // header it makes can be opened here.
         Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
         OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
         String fileName = config.keystoreFileName;
         // The keystore file is read from app-private storage under the configured name, and the
         // finally block closes it even if loading fails.
         FileInputStream stream = context.openFileInput(fileName);
         KeyStore keyStore;
         try {
            Objects.toString(stream);
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            Objects.toString(keyStore);
            char[] password = "".toCharArray();
            keyStore.load(stream, password);
         } finally {
            stream.close();
         }
         char[] keyPassword = "".toCharArray();
         Key key = keyStore.getKey("z_iam_pri_key", keyPassword);
         // Mode 2 is Cipher.DECRYPT_MODE. Base64 flag 2 is NO_WRAP, the same flag used when
         // wrapping.
         cipher.init(2, key, spec);
         Semaphore semaphore = CryptoLocks.semaphore;
         byte[] cipherText = Base64.decode(wrappedKey, 2);
         plain = cipher.doFinal(cipherText);
      } catch (Exception e) {
         e.printStackTrace();
         throw new EncryptionException(EncryptionError.HEADER_DECRYPTION_ERROR, e);
      }

      // These buffer reads sit outside the try, so a plaintext shorter than 44 bytes raises
      // BufferUnderflowException rather than EncryptionException.
      ByteBuffer buffer = ByteBuffer.wrap(plain);
      byte[] keyBytes = new byte[32];
      buffer.get(keyBytes, 0, 32);
      SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
      byte[] iv = new byte[12];
      buffer.get(iv, 0, 12);
      return new SelectionResult(secretKey, iv);
   }

   // Encrypts this instance's AES key and IV with the RSA public key stored in encrypted preferences.
   public final String wrapKeyMaterial(Context context) {
      try {
         Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
         OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
         String prefKey = this.config.publicKeyPrefKey;
         EncryptedPrefsFactory prefs;
         try {
            String masterKey = MasterKeyStore.getOrCreate(MasterKeyStore.defaultSpec);
            // The RSA public key is looked up in preferences encrypted under a master key. Errors
            // opening those preferences are printed and rethrown.
            prefs = EncryptedPrefsFactory.create("encrypted_prefs", masterKey, context, PrefKeyScheme.AES256_SIV, PrefValueScheme.AES256_GCM);
         } catch (Exception e) {
            e.printStackTrace();
            throw e;
         }

         String encodedKey = prefs.getString(prefKey, null);
         Semaphore semaphore = CryptoLocks.semaphore;
         byte[] keyBytes = Base64.decode(encodedKey, 2);
         X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
         PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
         // Mode 1 is Cipher.ENCRYPT_MODE.
         cipher.init(1, publicKey, spec);
         byte[] key = (byte[])this.keyMaterial.getFirst();
         byte[] iv = (byte[])this.keyMaterial.getSecond();
         // Key then IV, 32 + 12 = 44 bytes, which is the layout unwrapKeyMaterial splits apart.
         ByteBuffer buffer = ByteBuffer.allocate(key.length + iv.length);
         buffer.put(key);
         buffer.put(iv);
         byte[] material = buffer.array();
         byte[] cipherText = cipher.doFinal(material);
         return Base64.encodeToString(cipherText, 2);
      } catch (Throwable thrown) {
         // Checked exceptions leave without being declared or wrapped.
         throw sneakyThrow(thrown);
      }
   }

   public final byte[] decryptPayload(Context context, byte[] encrypted, String wrappedKey) {
      try {
         try {
            SelectionResult material = unwrapKeyMaterial(context, this.config, wrappedKey);
            SecretKey key = (SecretKey)material.getFirst();
            byte[] iv = (byte[])material.getSecond();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag is 128 bits. A ciphertext altered after encryption fails the tag check in
            // doFinal and surfaces as DECRYPTION_ERROR.
            cipher.init(2, key, new GCMParameterSpec(128, iv));
            return cipher.doFinal(encrypted);
         } catch (EncryptionException e) {
            throw e;
         } catch (Exception e) {
            e.printStackTrace();
            throw new EncryptionException(EncryptionError.DECRYPTION_ERROR, e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final byte[] encryptPayload(byte[] decrypted) {
      try {
         SelectionResult material = this.keyMaterial;
         // A GCM IV serves one payload: a later payload takes a fresh IV, which wrapKeyMaterial then wraps.
         if (this.ivUsed) {
            new SecureRandom().nextBytes((byte[])material.getSecond());
         }
         // The flag is set before the cipher runs, so even if encryption throws, the next call
         // still refreshes the IV.
         this.ivUsed = true;
         SecretKeySpec key = new SecretKeySpec((byte[])material.getFirst(), "AES");
         GCMParameterSpec spec = new GCMParameterSpec(128, (byte[])material.getSecond());
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         cipher.init(1, key, spec);
         return cipher.doFinal(decrypted);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
