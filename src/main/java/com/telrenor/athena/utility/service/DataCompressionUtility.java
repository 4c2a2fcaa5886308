package com.telrenor.athena.utility.service;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.Charsets;
import org.apache.commons.io.IOUtils;

/**
 * Unlike the Base64 variant, output is a raw Latin-1 string. It must reach uncompressString
 * unchanged and must not be re-encoded in another charset on the way.
 */
public final class DataCompressionUtility {

    /**
     * Compresses the textual string using gzip compression
     *
     * @param srcTxt the text to be compressed
     * @return gzip compressed text, one character per compressed byte
     * @throws IOException throws exception if compression fails.
     */
    public static String compressString(String srcTxt) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream zos = new GZIPOutputStream(byteArrayOutputStream);
        // UTF-8 here matches the decoding in uncompressString.
        zos.write(srcTxt.getBytes(Charsets.UTF_8));
        // Closing writes the gzip trailer before the bytes are read out.
        IOUtils.closeQuietly(zos);

        byte[] bytes = byteArrayOutputStream.toByteArray();

        // ISO-8859-1 maps every byte to one character, so the binary data survives the round trip
        return new String(bytes, Charsets.ISO_8859_1);
    }

    /**
     * @param zippedStr GZip compressed text which need to be decompressed.
     * @return decompressed text.
     * @throws IOException general IO exception.
     */
    public static String uncompressString(String zippedStr) throws IOException {
        // Must use the same charset as compressString. Any other charset alters bytes above 0x7F,
        // and inflating then fails.
        byte[] bytes = zippedStr.getBytes(Charsets.ISO_8859_1);
        try (GZIPInputStream zi = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return IOUtils.toString(zi, Charsets.UTF_8);
        }
    }

    private DataCompressionUtility() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
