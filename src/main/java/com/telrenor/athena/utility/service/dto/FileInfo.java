/*
 * Holds a URL together with its target folder and file name, and builds paths from them by joining
 * the parts with '/'.
 */
package com.telrenor.athena.utility.service.dto;

import com.telrenor.athena.utility.service.constants.FileDownloaderConstants;

public class FileInfo {
    String url;
    String folder;
    String fullName;

    public FileInfo(String url, String folder, String fullName) {
        this.url = url;
        this.folder = folder;
        this.fullName = fullName;
    }

    public String getUrl() {
        return this.url;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getRelativeFilePath() {
        // With folder 'docs' and name 'a.pdf' this gives 'docs/a.pdf', which is used as the zip
        // entry name.
        return this.folder + "/" + this.fullName;
    }

    public String getAbsoluteFolderPath() {
        return FileDownloaderConstants.BASE_DIRECTORY + "/" + this.folder;
    }

    public String getAbsoluteFilePath() {
        return FileDownloaderConstants.BASE_DIRECTORY + "/" + this.folder + "/" + this.fullName;
    }
}
