/*
 * File-backed singleton of string pairs. init decrypts and verifies the file into a
 * ConcurrentHashMap, get and put touch only that cache, and save writes the whole cache back. The
 * encryption key comes from ResourceManager, so ResourceManager.init must run before init here.
 */
package com.evteria.game.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EncryptedStore implements KeyValueStore {
   private File file;
   private Context context;
   private String key;
   private ConcurrentHashMap cache;
   /**
    * Null until init succeeds, so getInstance() before init returns null.
    */
   private static EncryptedStore instance;

   private EncryptedStore(Context context, File file) throws VerifyException {
      this.cache = new ConcurrentHashMap();
      this.context = context;
      this.key = ResourceManager.getInstance().getString(-1288853949);
      // load runs before file is set. A VerifyException aborts the constructor, and init leaves
      // instance null.
      this.load(file);
      this.file = file;
   }

   public static EncryptedStore getInstance() {
      return instance;
   }

   /**
    * Only the first successful call creates the store, and later calls are ignored even with
    * another file. After a VerifyException, instance stays null, so a later init tries again.
    */
   public static void init(Context context, File file) throws VerifyException {
      if(instance == null) {
         instance = new EncryptedStore(context, file);
      }

   }

   private synchronized void load(File file) throws VerifyException {
      byte[] sourceBytes = null;

      // A missing or unreadable file breaks out of this block with sourceBytes still null, so the
      // cache starts empty without error.
      read: {
         byte[] allBytes;
         try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
               allBytes = new byte[(int)randomAccessFile.length()];
               randomAccessFile.readFully(allBytes);
            } finally {
               randomAccessFile.close();
            }
         } catch (Exception e) {
            break read;
         }

         sourceBytes = allBytes;
      }

      // file layout: 16-byte checksum followed by the encrypted body
      if(sourceBytes != null && sourceBytes.length >= 16) {
         byte[] checksumBytes = new byte[16];
         byte[] bodyBytes = new byte[sourceBytes.length - 16];
         System.arraycopy(sourceBytes, 0, checksumBytes, 0, 16);
         System.arraycopy(sourceBytes, 16, bodyBytes, 0, sourceBytes.length - 16);
         // Only the first 16 digest bytes are compared. Any difference throws VerifyException
         // before decryption is attempted.
         byte[] digestBytes = HashUtil.digest(bodyBytes);

         for(int i = 0; i < checksumBytes.length; ++i) {
            if(checksumBytes[i] != digestBytes[i]) {
               throw new VerifyException();
            }
         }

         byte[] decryptedBytes;
         try {
            decryptedBytes = CryptoUtil.decrypt(bodyBytes, this.key.getBytes());
         } catch (Exception e) {
            // A decryption failure returns quietly with an empty cache.
            return;
         }

         ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decryptedBytes);
         DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);

         try {
            // The count is a signed short. If reading stops early with an exception, the pairs
            // already read stay in the cache.
            int count = dataInputStream.readShort();

            for(int i = 0; i < count; ++i) {
               this.cache.put(dataInputStream.readUTF(), dataInputStream.readUTF());
            }
         } catch (Exception e) {
            ;
         }
      }

   }

   public final synchronized String get(String key) {
      // Returns null for an absent key.
      return (String)this.cache.get(key);
   }

   public final synchronized void put(String key, String value) {
      // Null or empty keys and values are refused with IllegalArgumentException, so a pair can't
      // be cleared through put.
      if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
         this.cache.put(key, value);
      } else {
         throw new IllegalArgumentException("key or value is null ");
      }
   }

   /**
    * Writes the layout load() expects: a short entry count, then UTF key and value pairs,
    * encrypted, with the first 16 digest bytes of the ciphertext in front. It is written beside the
    * file and renamed over it, so a failure leaves the old file untouched.
    */
   public final synchronized void save() {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      DataOutputStream dataOutputStream = new DataOutputStream(outputStream);

      try {
         // The count is written in 16 bits, and load reads it back as a signed short, so entries
         // round-trip only while the cache holds at most 32767 pairs.
         dataOutputStream.writeShort(this.cache.size());

         Iterator iterator = this.cache.entrySet().iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            dataOutputStream.writeUTF((String)entry.getKey());
            dataOutputStream.writeUTF((String)entry.getValue());
         }
      } catch (Exception e) {
         // writeUTF throws when a string encodes to more than 65535 bytes. Save then returns
         // without touching the file.
         e.printStackTrace();
         return;
      }

      byte[] allBytes = outputStream.toByteArray();
      byte[] encryptedBytes;

      try {
         encryptedBytes = CryptoUtil.encrypt(allBytes, this.key.getBytes());
      } catch (Exception e) {
         // An encryption failure also returns without writing anything.
         return;
      }

      byte[] checksum = HashUtil.digest(encryptedBytes);

      try {
         File temp = new File(this.file.getPath() + ".tmp");
         FileOutputStream stream = new FileOutputStream(temp);
         try {
            // Only the first 16 digest bytes are stored, matching what load compares.
            stream.write(checksum, 0, 16);
            stream.write(encryptedBytes);
         } finally {
            stream.close();
         }
         temp.renameTo(this.file);
      } catch (Exception e) {
         ;
      }

   }
}
