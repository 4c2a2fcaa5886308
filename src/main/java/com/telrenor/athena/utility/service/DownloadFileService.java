/*
 * Declares how a list of URLs is downloaded to local files grouped by directory name, either by
 * string key or by user id, and how such a grouping is zipped into bytes.
 */
package com.telrenor.athena.utility.service;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DownloadFileService {
  public Map<String, List<File>> downloadFileFromUrl(List<String> fileUrlList, String key) throws IOException;

  Map<String, List<File>> downloadFileFromUrl(List<String> fileUrlList,  Integer userId) throws Exception;

  byte[] getZippedDirectory(Map<String, List<File>> directoryNameToFileList) throws IOException;
}
