/*
 * Downloads URL files into a local directory per key or per user, and zips such directories into
 * bytes. Each download method opens every URL, takes a file name from the URL's last path segment,
 * adds a counter to names that clash, copies the stream to disk and records the file in a map from
 * directory path to files; in each call that map holds at most one key. getZippedDirectory and its
 * static helper then write every listed file as an entry named directory/file.
 */
package com.telrenor.athena.utility.service.impl;

import static com.telrenor.athena.utility.common.Constants.USER_DOCUMENTS_DOWNLOAD_DIRECTORY_PREFIX;
import static com.telrenor.athena.utility.common.Constants.USER_DOCUMENTS_DOWNLOAD_FILE_PREFIX;

import com.telrenor.athena.utility.service.DownloadFileService;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/***
 * The class is basically to provide the implementation to download the URL based files to local machine.
 *
 * @categories: Utility.
 */
@Service
public class DownloadFileServiceImpl implements DownloadFileService {
  private static final Logger log = LoggerFactory.getLogger(DownloadFileServiceImpl.class);

  /***
   * The following method is used to download the document/images at local machine from the URL.
   *
   * @param fileUrlList
   * @param key
   * @throws IOException
   * @return
   */
  @Override
  public Map<String, List<File>> downloadFileFromUrl(List<String> fileUrlList, String key) throws IOException {
    Map<String, List<File>> folderNameToFilesMap = new HashMap<>();
    if (!CollectionUtils.isEmpty(fileUrlList)) {
      for (String imageUrl : fileUrlList) {
        URL fileUrl = new URL(imageUrl);
        // An unreachable URL throws here and ends the whole call; files already written for
        // earlier URLs stay on disk.
        ReadableByteChannel rbc = Channels.newChannel(fileUrl.openStream());
        // Name Of the Folder
        String directoryPath = getDirectoryPath(key);
        // Example: key 'k' and URL '.../a/x.pdf' give '/tmp/user-k/tmp-x.pdf'.
        String filePath = getFilePathForFile(directoryPath, imageUrl);
        // a file of the same name from another path is kept beside the first
        for (int copy = 1; folderNameToFilesMap.getOrDefault(directoryPath, new ArrayList<>()).contains(new File(filePath)); copy++) {
          // Each pass rebuilds the name from the URL's last segment with the counter in front:
          // '.../b/x.pdf' after '.../a/x.pdf' becomes 'tmp-1-x.pdf', and a third 'x.pdf' becomes
          // 'tmp-2-x.pdf'. The check compares File paths, and only against files from this call.
          filePath = getFilePathForFile(directoryPath, copy + "-" + imageUrl.substring(imageUrl.lastIndexOf("/") + 1));
        }

        FileOutputStream fos = new FileOutputStream(filePath);
        // Download the actual file
        fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
        fos.close();
        rbc.close();

        // Getting the list of the file present in the folder
        List<File> fileList = folderNameToFilesMap.get(directoryPath);
        // The list is created for the first file and reused after that, so the files keep the
        // order of their URLs.
        if (CollectionUtils.isEmpty(fileList)) {
          fileList = new ArrayList<>();
        }
        fileList.add(new File(filePath));

        // Setting the folder name to list of the files object.
        folderNameToFilesMap.put(directoryPath, fileList);
      }
    }

    return folderNameToFilesMap;
  }

/**
 * To get the directory path.
 * @param userId
 * @return
 */
private String getDirectoryPath(String userId) {
  // mkdir creates only the last level, so '/tmp' has to exist already; a failed creation is not
  // reported here and shows up when FileOutputStream cannot open the file.
  String directoryPath = "/tmp/user-" + userId;
  File directory = new File(directoryPath);
  if (!directory.exists()) {
    directory.mkdir();
  }
  return directoryPath;
}

/**
 * To get the file path.
 * @param directoryPath
 * @param imageUrl
 * @return
 */
private String getFilePathForFile(String directoryPath, String imageUrl) {
  // Takes everything after the last '/', so a query string stays in the name, and a string without
  // any '/' is used whole.
  String fileName = "tmp-" + imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
  return directoryPath + "/" + fileName;
}

  @Override
  public Map<String, List<File>> downloadFileFromUrl(List<String> fileUrlList, Integer userId) throws Exception {
    Map<String, List<File>> directoryNameToFileMap = new HashMap<>();
    // The directory depends only on the user id, so repeated calls for one user share it.
    String directoryName = USER_DOCUMENTS_DOWNLOAD_DIRECTORY_PREFIX +userId;
    File directory = new File(directoryName);
    Boolean directoryExists = directory.exists();
    if (!directory.exists()) {
      // directoryExists ends up true only if the directory was already there or mkdir just made
      // it; otherwise the call fails before any download starts.
      directoryExists = directory.mkdir();
    }
    if(directoryExists){
      if(!CollectionUtils.isEmpty(fileUrlList)){
        for(String fileUrlString : fileUrlList){
          URL fileUrl = new URL(fileUrlString);
          ReadableByteChannel rbc = Channels.newChannel(fileUrl.openStream());
          String tempDownloadFilePath = directoryName+USER_DOCUMENTS_DOWNLOAD_FILE_PREFIX +
                  fileUrlString.substring(fileUrlString.lastIndexOf("/")+1,fileUrlString.length());
          // a file of the same name from another path is kept beside the first
          for (int copy = 1; directoryNameToFileMap.getOrDefault(directoryName, new ArrayList<>()).contains(new File(tempDownloadFilePath)); copy++) {
            // Same clash rule as the key-based method, but the counter goes right after the
            // configured file prefix.
            tempDownloadFilePath = directoryName+USER_DOCUMENTS_DOWNLOAD_FILE_PREFIX + copy + "-" +
                    fileUrlString.substring(fileUrlString.lastIndexOf("/")+1,fileUrlString.length());
          }
          FileOutputStream fos = new FileOutputStream(tempDownloadFilePath);
          fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
          fos.close();
          rbc.close();
          if(CollectionUtils.isEmpty(directoryNameToFileMap.get(directoryName))){
            directoryNameToFileMap.put(directoryName, new ArrayList<>());
          }
          directoryNameToFileMap.get(directoryName).add(new File(tempDownloadFilePath));
        }
      }
      return directoryNameToFileMap;
    }else{
      throw new Exception("Unable to process request");
    }
  }

  @Override
  public byte[] getZippedDirectory(Map<String, List<File>> directoryNameToFileList) throws IOException {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream);
    ZipOutputStream zipOutputStream = new ZipOutputStream(bufferedOutputStream);
    // Entries are written per map key in the HashMap's iteration order, which need not be the
    // order the keys were added.
    for (String folderName : directoryNameToFileList.keySet()) {
      List<File> fileList = directoryNameToFileList.get(folderName);
      addZipFolderToZipOutputStream(zipOutputStream, folderName, fileList);
    }
    // finish writes the central directory and flush pushes it through the BufferedOutputStream
    // into the byte array; both are needed before toByteArray reads the bytes.
    zipOutputStream.finish();
    zipOutputStream.flush();
    IOUtils.closeQuietly(zipOutputStream);
    byte[] zipBytes = byteArrayOutputStream.toByteArray();
    IOUtils.closeQuietly(bufferedOutputStream);
    IOUtils.closeQuietly(byteArrayOutputStream);
    return zipBytes;
  }

  public static void addZipFolderToZipOutputStream(ZipOutputStream zipOutputStream, String folderName, List<File> documentList) throws IOException {
    for (File document : documentList) {
      // There is no existence check here: a missing file throws FileNotFoundException after its
      // entry has been started. With a key such as '/tmp/user-k', entry names begin with that
      // absolute path.
      zipOutputStream.putNextEntry(new ZipEntry(folderName + "/" + document.getName()));
      FileInputStream fileInputStream = new FileInputStream(document);
      IOUtils.copy(fileInputStream, zipOutputStream);
      fileInputStream.close();
      zipOutputStream.closeEntry();
    }
  }
}
