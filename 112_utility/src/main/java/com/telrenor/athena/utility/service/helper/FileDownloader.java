/*
 * Downloads one URL to a local file as a Callable task: call creates the target folder, checks
 * that the canonical file path lies inside the canonical folder, then copies the URL stream to the
 * file in fixed-size chunks and returns the FileInfo it was given.
 */
package com.telrenor.athena.utility.service.helper;

import com.telrenor.athena.utility.service.constants.FileDownloaderConstants;
import com.telrenor.athena.utility.service.dto.FileInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileDownloader implements Callable<FileInfo> {
  private static final Logger log = LoggerFactory.getLogger(FileDownloader.class);

  private final FileInfo fileInfo;

  public FileDownloader(FileInfo fileInfo) {
    this.fileInfo = fileInfo;
  }


  @Override
  public FileInfo call() throws IOException {
    return downloadFile(fileInfo);
  }

  /**
   * mkdirs also creates missing parents; its boolean result is ignored, so an existing folder is
   * not an error.
   */
  public static void createDirectory(String path) {
    File file = new File(path);
    file.mkdirs();
  }


  private FileInfo downloadFile(FileInfo fileInfo) throws IOException {

    FileDownloader.createDirectory(fileInfo.getAbsoluteFolderPath());
    File targetFile = resolveTargetFile(fileInfo);
    URL url = new URL(fileInfo.getUrl());
    System.out.println("downloading file : '" + fileInfo.getFullName() + "'");

    // Open the stream from the URL
    BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream());


    // Start the file output
    FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
    byte data[] = new byte[FileDownloaderConstants.FILE_READ_CHUNK_SIZE_IN_BYTES];

    // Read data
    int count = 0;
    // read returns -1 only at end of stream; each pass writes just count bytes, since a chunk may
    // be partly filled.
    while ((count = bufferedInputStream.read(data, 0, FileDownloaderConstants.FILE_READ_CHUNK_SIZE_IN_BYTES)) != -1) {

      fileOutputStream.write(data, 0, count);
    }


    fileOutputStream.close();
    bufferedInputStream.close();

    return fileInfo;
  }

  private static File resolveTargetFile(FileInfo fileInfo) throws IOException {
    File folder = new File(fileInfo.getAbsoluteFolderPath()).getCanonicalFile();
    File target = new File(fileInfo.getAbsoluteFilePath()).getCanonicalFile();
    // Path.startsWith compares whole name elements, so folder /a/b does not match /a/bc/x;
    // canonical forms resolve ".." first.
    if (!target.toPath().startsWith(folder.toPath())) {
      throw new IOException("File path '" + fileInfo.getAbsoluteFilePath()
          + "' is outside of folder '" + fileInfo.getAbsoluteFolderPath() + "'");
    }
    return target;
  }
}
