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
  private ResourceManager decoder;
  private HashMap strings;

  public StringResources(ResourceManager paramResourceManager)
  {
    this.decoder = paramResourceManager;
    loadStrings();
  }

  private void loadStrings()
  {
    this.strings = new HashMap();
    InputStream localInputStream = StringResources.class.getResourceAsStream("/com/evteria/g/sdk/resource/mistr.bin");
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte1 = new byte[1024];
    try
    {
      while (true)
      {
        int i = localInputStream.read(arrayOfByte1);
        if (i == -1)
          break;
        localByteArrayOutputStream.write(arrayOfByte1, 0, i);
      }
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
      System.exit(-1);
      return;
    }
    finally
    {
      try
      {
        localInputStream.close();
      }
      catch (Exception localException3)
      {
      }
    }
    byte[] arrayOfByte2 = localByteArrayOutputStream.toByteArray();
    if (arrayOfByte2.length < 128)
      return;
    // The resource ends with 16 bytes used to decrypt the data before them
    byte[] arrayOfByte3 = new byte[16];
    byte[] arrayOfByte5 = new byte[arrayOfByte2.length - 16];
    System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte5.length);
    System.arraycopy(arrayOfByte2, arrayOfByte2.length - 16, arrayOfByte3, 0, arrayOfByte3.length);
    byte[] arrayOfByte4;
    try
    {
      arrayOfByte4 = CryptoUtil.decrypt(arrayOfByte5, arrayOfByte3);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return;
    }
    DataInputStream localDataInputStream = new DataInputStream(new ByteArrayInputStream(arrayOfByte4));
    byte b;
    try
    {
      b = localDataInputStream.readByte();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      b = 0;
    }
    for (int j = 0; j < b; j++)
    {
      try
      {
        String str = localDataInputStream.readUTF();
        int k = localDataInputStream.readShort();
        HashMap localHashMap = new HashMap();
        for (int m = 0; m < k; m++)
          localHashMap.put(Integer.valueOf(localDataInputStream.readInt()), localDataInputStream.readUTF());
        this.strings.put(str, localHashMap);
      }
      catch (Exception localException4)
      {
        try
        {
          localDataInputStream.close();
        }
        catch (IOException localIOException1)
        {
          localIOException1.printStackTrace();
        }
        localException4.printStackTrace();
        return;
      }
    }
  }

  final String getString(int paramInt)
  {
    String str1 = Locale.getDefault().getLanguage();
    HashMap localHashMap = (HashMap)this.strings.get(str1);
    if (localHashMap == null)
      localHashMap = (HashMap)this.strings.get("zh");
    String str2 = (String)localHashMap.get(Integer.valueOf(paramInt));
    if (str2 == null)
      str2 = (String)((HashMap)this.strings.get("zh")).get(Integer.valueOf(paramInt));
    return str2;
  }
}
