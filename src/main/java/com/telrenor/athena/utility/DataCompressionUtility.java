/*
 * Turns text into a Base64 string of its GZIP-compressed bytes and back; uncompressString expects
 * a string made by compressString and undoes it by Base64-decoding, inflating and reading the
 * bytes as UTF-8.
 */
package com.telrenor.athena.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.Charsets;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

public final class DataCompressionUtility {
  private DataCompressionUtility() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }

  public static String compressString(String srcTxt) throws IOException {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    GZIPOutputStream zos = new GZIPOutputStream(byteArrayOutputStream);
    zos.write(srcTxt.getBytes());
    // Closing the GZIP stream writes its trailer into the byte buffer, so it has to happen before
    // toByteArray or the returned data would be cut short.
    IOUtils.closeQuietly(zos);

    byte[] bytes = byteArrayOutputStream.toByteArray();

    return Base64.encodeBase64String(bytes);
  }

  public static String uncompressString(String zippedBase64Str) throws IOException {
    byte[] bytes = Base64.decodeBase64(zippedBase64Str);
    try(GZIPInputStream zi = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
      return IOUtils.toString(zi, Charsets.UTF_8);
    }
  }
}
