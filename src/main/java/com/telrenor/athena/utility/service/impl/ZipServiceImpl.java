/*
 * Downloads a list of URLs concurrently into a folder under the temporary base directory, streams
 * them as one zip to the caller's OutputStream, then deletes the downloaded files and the folder.
 * File names come from each URL's decoded path, with ' (n)' counters added to repeated names, and
 * each download runs as a FileDownloader task on a fixed thread pool. Only downloads that
 * completed normally are zipped; failures are logged and left out.
 */
package com.telrenor.athena.utility.service.impl;

import com.telrenor.athena.utility.service.FileDownloader;
import com.telrenor.athena.utility.service.ZipService;
import com.telrenor.athena.utility.service.constants.FileDownloaderConstants;
import com.telrenor.athena.utility.service.constants.ZipServiceConstants;
import com.telrenor.athena.utility.service.dto.FileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class ZipServiceImpl implements ZipService {
    private final static Logger log = LoggerFactory.getLogger(ZipServiceImpl.class);

    @Override
    public void downloadFilesAndWriteZipToStream(List<String> urls, String folder, OutputStream outputStream) throws IOException {
        List<FileInfo> fileInfoList = downloadFilesFromUrls(urls, folder);
        if(CollectionUtils.isEmpty(fileInfoList)) {
            // When nothing was downloaded the stream receives no bytes at all, not even an empty
            // archive, and no cleanup runs.
            return ;
        }
        writeFilesToZipStream(fileInfoList, outputStream);
        // Cleanup runs only after the zip has been written; an exception while zipping leaves the
        // files on disk.
        cleanUpFiles(folder, fileInfoList);
    }

    private List<FileInfo> downloadFilesFromUrls(List<String> urls, String folder) throws IOException {
        List<FileInfo> fileInfoList = new ArrayList<>();
        if(CollectionUtils.isEmpty(urls)) {
            return fileInfoList;
        }
        // Five worker threads, so at most five downloads run at once.
        ExecutorService threadPool = Executors.newFixedThreadPool(ZipServiceConstants.THREAD_POOL_SIZE);
        List<FileInfo> filesInfoList = getFileInfoList(folder, urls);
        if(CollectionUtils.isEmpty(filesInfoList)) {
            threadPool.shutdown();
            return fileInfoList;
        }
        // mkdirs returns false for a directory that already exists, so the folder must be new for
        // each call or createDirectory throws.
        createDirectory(FileDownloaderConstants.BASE_DIRECTORY + FileDownloaderConstants.PATH_DELIMITER + folder);

        List<Future<FileInfo>> downloadFileFutureList = new ArrayList<>();
        for(FileInfo fileInfo: filesInfoList) {
            FileDownloader task = new FileDownloader(fileInfo);
            Future<FileInfo> downloadFileFuture = threadPool.submit(task);
            downloadFileFutureList.add(downloadFileFuture);
        }
        // Already submitted downloads still run; the pool threads end afterwards
        threadPool.shutdown();

        // Futures are read in submission order, so the result keeps the order of the URLs; get
        // blocks until each task ends.
        for(Future<FileInfo> downloadFileFuture: downloadFileFutureList) {
            try {
                FileInfo fileInfo = downloadFileFuture.get();
                fileInfoList.add(fileInfo);
            } catch (ExecutionException e) {
                // A failed download is logged and dropped, and the remaining files are still
                // zipped.
                log.info("Downloading of file to disk threw ExecutionException:: {}", e);
            } catch (InterruptedException e) {
                log.info("thread which was downloading the file to disk was interrupted while waiting, {} ", e);
            }
        }

        return fileInfoList;
    }

    private List<FileInfo> getFileInfoList(String folder, List<String> urls) {
        List<FileInfo> filesInfoList = new ArrayList<>();
        Map<String, Integer> fileNameToCountMap = new HashMap<>();

        for(String url: urls) {
            URL urlObject;
            try {
                urlObject = new URL(url);
            } catch (MalformedURLException e) {
                log.info("MalformedURLException: skipping file at url: {} because the url is malformed", url);
                continue;
            }
            // Only the URL's path is used, so the host and any query string never reach the file
            // name.
            String fileName = getFileNameFromUrl(urlObject.getPath(), fileNameToCountMap);
            filesInfoList.add(new FileInfo(url, folder, fileName));
        }

        return filesInfoList;
    }

    private String getFileNameFromUrl(String url, Map<String, Integer> fileNameToCountMap) {
        try {
            // URLDecoder turns '%20' and also '+' into spaces, so '/docs/my%20file.pdf' yields 'my
            // file.pdf'.
            String decodedUrl = URLDecoder.decode(url, ZipServiceConstants.URL_ENCODING);
            String fileName = FilenameUtils.getName(decodedUrl);
            String baseName = FilenameUtils.getBaseName(decodedUrl);
            String extension = FilenameUtils.getExtension(decodedUrl);
            // The map counts repeats of each original name, starting at 0: a second 'a.pdf'
            // becomes 'a (1).pdf' and a third becomes 'a (2).pdf'.
            if (fileNameToCountMap.containsKey(fileName)) {
                fileNameToCountMap.put(fileName, fileNameToCountMap.get(fileName) + 1);
                fileName = baseName + ZipServiceConstants.DUPLICATE_FILE_NAME_SUFFIX_BEGIN_DELIMITER
                        + fileNameToCountMap.get(fileName) + ZipServiceConstants.DUPLICATE_FILE_NAME_SUFFIX_END_DELIMITER;
                // A name without an extension gets no trailing dot, so a repeated 'readme' becomes
                // 'readme (1)'.
                if(!StringUtils.isEmpty(extension)) {
                    fileName += "." + extension;
                }
            } else {
                fileNameToCountMap.put(fileName, 0);
            }
            return fileName;
        } catch (UnsupportedEncodingException e) {
            // Falls back to a random UUID name, which has no extension.
            return UUID.randomUUID().toString();
        }

    }

    private void writeFilesToZipStream(List<FileInfo> fileInfoList, OutputStream outputStream) throws IOException {
        // The ZipOutputStream is only finished, not closed, so the caller's stream stays open and
        // the caller remains responsible for closing it.
        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
        for(FileInfo fileInfo: fileInfoList) {
            log.info("Writing file : \'" + fileInfo.getAbsoluteFilePath() + "\' to zip file");
            File file = new File(fileInfo.getAbsoluteFilePath());
            FileInputStream fileInputStream = new FileInputStream(file);
            // Entry names are folder/fileName, so the archive has one top-level folder named after
            // the request's folder.
            ZipEntry zipEntry = new ZipEntry(fileInfo.getRelativeFilePath());
            zipOutputStream.putNextEntry(zipEntry);
            byte[] bytes = new byte[ZipServiceConstants.FILE_ZIP_CHUNK_SIZE_IN_BYTES];
            int length;
            // read returns -1 at end of file, and the loop writes exactly the bytes read.
            while((length = fileInputStream.read(bytes)) >= 0) {
                zipOutputStream.write(bytes, 0, length);
            }
            zipOutputStream.closeEntry();
            fileInputStream.close();
        }
        zipOutputStream.finish();
    }

    private void createDirectory(String path) throws IOException {
        log.info("Creating Directory {}", path);
        File file = new File(path);
        Boolean directoryCreated = file.mkdirs();
        if(directoryCreated) {
            log.info("Successfully created directory {}", path);
            return;
        }
        log.error("Failed to create directory {}", path);
        throw new IOException("Failed to create directory");
    }

    private void cleanUpFiles(String folder, List<FileInfo> fileInfoList) {
        for(FileInfo fileInfo: fileInfoList) {
            // Files are deleted before the folder because File.delete removes only empty
            // directories.
            deleteFile(fileInfo.getAbsoluteFilePath());
        }
        String absoluteFolderPath = FileDownloaderConstants.BASE_DIRECTORY + FileDownloaderConstants.PATH_DELIMITER + folder;
        // If a file could not be deleted, or a failed download left a partial file behind, the
        // folder stays and the failure is only logged.
        deleteFile(absoluteFolderPath);
    }

    private void deleteFile(String filePath) {
        File file = new File(filePath);
        // A failed deletion is logged and never thrown, so cleanup does not fail the request.
        if (file.delete()) {
            log.info("File " + filePath + " deleted successfully");
        } else {
            log.error("error deleting file " + filePath);
        }
    }
}
