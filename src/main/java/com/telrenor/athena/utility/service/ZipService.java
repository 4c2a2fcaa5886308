package com.telrenor.athena.utility.service;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Streams a zip of the files downloaded from the given URLs.
 */
public interface ZipService {
  public void downloadFilesAndWriteZipToStream(List<String> urls, String folder, OutputStream outputStream) throws IOException,
          ExecutionException, InterruptedException;
}
