/*
 * Declares how URL files, or files already grouped by folder name, are turned into the bytes of a
 * zip archive.
 */
package com.telrenor.athena.utility.service;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface CompressFilesService {
  public byte[] downloadAndCompressFiles(List<String> fileUrlList, String key) throws Exception;

  public byte[] zipSetOfFolders(Map<String, List<File>> folderNameToFilesMap) throws Exception;
}
