/*
 * Downloads one URL into the file its FileInfo names under the temporary base directory, as a task
 * to run on an executor. It creates the folder, checks that the target lies inside that folder,
 * then copies the URL's stream into the file in chunks and returns the same FileInfo.
 */
package com.telrenor.athena.utility.service;

import com.telrenor.athena.utility.service.constants.FileDownloaderConstants;
import com.telrenor.athena.utility.service.dto.FileInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileDownloader implements Callable<FileInfo> {
    private final static Logger log = LoggerFactory.getLogger(FileDownloader.class);

    private final FileInfo fileInfo;

    public FileDownloader(FileInfo fileInfo) {

        this.fileInfo = fileInfo;
    }

    @Override
    public FileInfo call() throws IOException {
        // Any IOException propagates, so a Future that wraps this task reports it as an
        // ExecutionException.
        return downloadFile(fileInfo);
    }

    public static void createDirectory(String path) {
        File file = new File(path);
        // Also creates any missing parent directories; the boolean result is ignored, so a folder
        // that already exists is fine.
        file.mkdirs();
    }

    private FileInfo downloadFile(FileInfo fileInfo) throws IOException {
        FileDownloader.createDirectory(fileInfo.getAbsoluteFolderPath());
        File targetFile = resolveTargetFile(fileInfo);
        URL url = new URL(fileInfo.getUrl());
        BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream());
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(targetFile);
        } catch(FileNotFoundException e) {
            log.info("Unable to open file {} while opening output stream", fileInfo.getAbsoluteFilePath());
            // Rethrown after logging so that the caller's Future sees the failure.
            throw e;
        }
        byte dataBuffer[] = new byte[FileDownloaderConstants.FILE_READ_CHUNK_SIZE_IN_BYTES];
        int bytesRead;
        // read returns -1 only at end of stream, and each pass writes exactly the bytes read,
        // which can be fewer than the chunk size.
        while ((bytesRead = bufferedInputStream.read(dataBuffer, 0, FileDownloaderConstants.FILE_READ_CHUNK_SIZE_IN_BYTES)) != -1) {
            fileOutputStream.write(dataBuffer, 0, bytesRead);
        }

        fileOutputStream.close();
        bufferedInputStream.close();

        return fileInfo;
    }

    private static File resolveTargetFile(FileInfo fileInfo) throws IOException {
        File folder = new File(fileInfo.getAbsoluteFolderPath()).getCanonicalFile();
        File target = new File(fileInfo.getAbsoluteFilePath()).getCanonicalFile();
        // Both paths are made canonical first, so a name such as '../x' that resolves outside the
        // folder is rejected before the URL is opened.
        if (!target.toPath().startsWith(folder.toPath())) {
            throw new IOException("File path '" + fileInfo.getAbsoluteFilePath()
                + "' is outside of folder '" + fileInfo.getAbsoluteFolderPath() + "'");
        }
        return target;
    }
}
