/*
 * Loads a localized string table from an encrypted bundled resource and looks up strings by
 * integer reference. The resource is read in full, and its last 16 bytes are used as the key for
 * CryptoUtil.decrypt over the remaining bytes. The plaintext holds a language-count byte, then for
 * each language a UTF name, a short entry count, and that many int and UTF pairs. Lookups use the
 * default locale's language, falling back to the zh table.
 */
package com.evteria.game.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

class StringResources
{
  private ResourceManager resourceManager;
  private HashMap strings;

  public StringResources(ResourceManager resourceManager)
  {
    this.resourceManager = resourceManager;
    loadStrings();
  }

  private void loadStrings()
  {
    this.strings = new HashMap();
    InputStream input = StringResources.class.getResourceAsStream("/com/evteria/g/sdk/resource/mistr.bin");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    try
    {
      while (true)
      {
        int read = input.read(buffer);
        if (read == -1)
          break;
        bytes.write(buffer, 0, read);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A read failure exits the whole process with status -1.
      System.exit(-1);
      return;
    }
    finally
    {
      try
      {
        input.close();
      }
      catch (Exception e)
      {
      }
    }
    byte[] data = bytes.toByteArray();
    // Data shorter than 128 bytes leaves the map empty.
    if (data.length < 128)
      return;
    // The resource ends with 16 bytes used to decrypt the data before them
    byte[] key = new byte[16];
    byte[] encrypted = new byte[data.length - 16];
    System.arraycopy(data, 0, encrypted, 0, encrypted.length);
    System.arraycopy(data, data.length - 16, key, 0, key.length);
    byte[] decrypted;
    try
    {
      decrypted = CryptoUtil.decrypt(encrypted, key);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(decrypted));
    byte languageCount;
    try
    {
      languageCount = dataInput.readByte();
    }
    catch (IOException e)
    {
      e.printStackTrace();
      // A failed count read is treated as zero languages.
      languageCount = 0;
    }
    // languageCount is a signed byte, so a stored count above 127 reads as negative and no
    // languages are loaded.
    for (int i = 0; i < languageCount; i++)
    {
      try
      {
        String language = dataInput.readUTF();
        int count = dataInput.readShort();
        HashMap table = new HashMap();
        for (int j = 0; j < count; j++)
          table.put(Integer.valueOf(dataInput.readInt()), dataInput.readUTF());
        this.strings.put(language, table);
      }
      catch (Exception e)
      {
        // A malformed entry stops parsing. Languages already parsed stay in the map, and the
        // partial one is dropped because its table is stored only after its loop completes.
        try
        {
          dataInput.close();
        }
        catch (IOException closeError)
        {
          closeError.printStackTrace();
        }
        e.printStackTrace();
        return;
      }
    }
  }

  /**
   * For example, with locale en and no en table, the zh table is used. A reference missing from
   * the en table is looked up in zh. A reference missing from both returns null.
   */
  final String getString(int ref)
  {
    String language = Locale.getDefault().getLanguage();
    HashMap table = (HashMap)this.strings.get(language);
    if (table == null)
      table = (HashMap)this.strings.get("zh");
    String text = (String)table.get(Integer.valueOf(ref));
    if (text == null)
      text = (String)((HashMap)this.strings.get("zh")).get(Integer.valueOf(ref));
    return text;
  }
}
