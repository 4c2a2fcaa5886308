/*
 * Builds zip archives in memory from files on disk, grouped by folder name.
 * downloadAndCompressFiles first has the injected DownloadFileService fetch the URLs for the key,
 * then passes the resulting folder-to-files map to zipSetOfFolders. zipSetOfFolders writes each
 * file that exists as an entry named folder/file and returns the archive as a byte array.
 */
package com.telrenor.athena.utility.service.impl;

import com.telrenor.athena.utility.service.CompressFilesService;
import com.telrenor.athena.utility.service.DownloadFileService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The class is to provide implementation to convert files into zip format.
 *
 * @categories: Utility
 */
@Service
public class CompressFilesServiceImpl implements CompressFilesService {
  private static final Logger log = LoggerFactory.getLogger(CompressFilesServiceImpl.class);

  @Autowired
  private DownloadFileService downloadFileService;

  /**
   * The following methods downloads the files from the list of URL and
   * returns them in zip format.
   * @param fileUrlList
   * @param key
   * @throws Exception conversion
   * @return
   */
  @Override
  public byte[] downloadAndCompressFiles(List<String> fileUrlList, String key) throws Exception {
    Map<String, List<File>> folderNameToFilesMap = downloadFileService.downloadFileFromUrl(fileUrlList, key);
    return zipSetOfFolders(folderNameToFilesMap);
  }

  @Override
  public byte[] zipSetOfFolders(Map<String, List<File>> folderToFileListMap) throws Exception {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    ZipOutputStream zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
    // A null or empty map still yields a valid archive, one with no entries.
    if (!CollectionUtils.isEmpty(folderToFileListMap)) {
      for (Map.Entry<String, List<File>> folderToFileListEntry : folderToFileListMap.entrySet()) {
        String folderName = folderToFileListEntry.getKey();
        List<File> fileList = folderToFileListEntry.getValue();
        try {
          addFolderToZipOutputStream(fileList, folderName, zipOutputStream);
        } catch (IOException e) {
          e.printStackTrace();
          log.error("Error while adding files {} to zip folder", fileList.size());
          // Stops at the first folder that fails; the log notes only that folder's file count, and
          // the caller receives a plain Exception.
          throw new Exception("Error while adding files {} to zip folder");
        }
      }
    }
    // finish writes the zip's central directory; it and the close must run before toByteArray so
    // that the returned bytes form a complete archive.
    zipOutputStream.finish();
    zipOutputStream.flush();
    IOUtils.closeQuietly(zipOutputStream);
    return byteArrayOutputStream.toByteArray();
  }

  /**
   * Helper function to add files to the ZipStream.
   * @param fileList
   * @param folderName
   * @param zipOutputStream
   * @throws IOException
   */
  private void addFolderToZipOutputStream(List<File> fileList, String folderName, ZipOutputStream zipOutputStream)
          throws IOException {
    for (File file : fileList) {
      // Files that no longer exist are skipped without notice, so the archive can hold fewer
      // entries than the list has files.
      if (file.exists()) {
        // Only the file's own name is kept, so two files with the same name in one folder would
        // give the same entry name, which ZipOutputStream rejects with a ZipException.
        ZipEntry zipEntry = new ZipEntry(folderName + "/" + file.getName());
        zipOutputStream.putNextEntry(zipEntry);
        FileInputStream fileInputStream = new FileInputStream(file);
        IOUtils.copy(fileInputStream, zipOutputStream);
        fileInputStream.close();
        zipOutputStream.closeEntry();
      }
    }
  }
}
