/*
 * Exercises the three file services against one local HttpServer started for the whole class. The
 * services download URLs into a folder under /tmp named for a user id or key, zip what was
 * downloaded, or stream a zip of several URLs. Each test unzips the result into a map from entry
 * name to content, so the checks show how each service names entries and renames clashing file
 * names. The tests also check cleanup, open file handles, failures on 404, and that FileDownloader
 * refuses a target outside its folder.
 */
package com.telrenor.athena.utility.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telrenor.athena.utility.service.constants.FileDownloaderConstants;
import com.telrenor.athena.utility.service.dto.FileInfo;
import com.telrenor.athena.utility.service.impl.CompressFilesServiceImpl;
import com.telrenor.athena.utility.service.impl.DownloadFileServiceImpl;
import com.telrenor.athena.utility.service.impl.ZipServiceImpl;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.util.FileSystemUtils;

/** Downloads from a file host played by a local HTTP server: each path serves "content of PATH", /missing/* is 404. */
@SpringJUnitConfig({DownloadFileServiceImpl.class, CompressFilesServiceImpl.class, ZipServiceImpl.class})
class FileServicesTest {

    private static HttpServer server;
    private static String base;

    @Autowired
    private DownloadFileService downloadFileService;
    @Autowired
    private CompressFilesService compressFilesService;
    @Autowired
    private ZipService zipService;

    @BeforeAll
    static void startFileHost() throws IOException {
        // Port 0 picks a free port; a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = ("content of " + path).getBytes(StandardCharsets.UTF_8);
            // The length is sent before the body, so the body is built first; a 404 still carries
            // a body.
            exchange.sendResponseHeaders(path.startsWith("/missing/") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stopFileHost() {
        server.stop(0);
    }

    @Test
    void downloadForAUserAndZipItsFolder() throws Exception {
        // nanoTime may be negative, so the id lies between 800,000,002 and 999,999,998, which
        // makes a clash with a folder left by another run unlikely.
        int userId = 900_000_000 + (int) (System.nanoTime() % 99_999_999);
        File directory = new File("/tmp/user-" + userId);
        try {
            // Files land in /tmp/user-ID with a temp- prefix; the returned map of folders to files
            // is what getZippedDirectory takes.
            Map<String, List<File>> folders = downloadFileService.downloadFileFromUrl(
                    Arrays.asList(base + "/docs/rc.pdf", base + "/docs/pan.jpg"), userId);
            assertEquals("content of /docs/rc.pdf", new String(
                    Files.readAllBytes(new File(directory, "temp-rc.pdf").toPath()), StandardCharsets.UTF_8));

            Map<String, String> entries = unzip(downloadFileService.getZippedDirectory(folders));
            // Entry names are full file paths, as directory.getPath() gives them, not names
            // relative to the folder.
            assertEquals("content of /docs/rc.pdf", entries.get(directory.getPath() + "/temp-rc.pdf"));
            assertEquals("content of /docs/pan.jpg", entries.get(directory.getPath() + "/temp-pan.jpg"));
            assertEquals(2, entries.size());

            // the same user again, with two files of one name
            Map<String, String> again = unzip(downloadFileService.getZippedDirectory(downloadFileService.downloadFileFromUrl(
                    Arrays.asList(base + "/docs/rc.pdf", base + "/old/rc.pdf"), userId)));
            // The repeated name gets temp-1-; the size check of 2 shows pan.jpg from the first
            // call, though still in the folder, is not zipped again.
            assertEquals("content of /docs/rc.pdf", again.get(directory.getPath() + "/temp-rc.pdf"));
            assertEquals("content of /old/rc.pdf", again.get(directory.getPath() + "/temp-1-rc.pdf"));
            assertEquals(2, again.size());
        } finally {
            // Deletes the folder even when an assertion fails, so runs do not pile up files in
            // /tmp.
            FileSystemUtils.deleteRecursively(directory);
        }
    }

    @Test
    void downloadByKeyAndCompress() throws Exception {
        // A random key gives each run its own folder.
        String key = "athena-test-" + UUID.randomUUID();
        try {
            Map<String, String> entries = unzip(compressFilesService.downloadAndCompressFiles(
                    Arrays.asList(base + "/a/invoice.pdf", base + "/a/pod.png", base + "/b/invoice.pdf"), key));
            // The key takes the place of a user id in the folder name, but this service prefixes
            // tmp- and names the second invoice.pdf tmp-1-invoice.pdf.
            assertEquals("content of /a/invoice.pdf", entries.get("/tmp/user-" + key + "/tmp-invoice.pdf"));
            assertEquals("content of /a/pod.png", entries.get("/tmp/user-" + key + "/tmp-pod.png"));
            assertEquals("content of /b/invoice.pdf", entries.get("/tmp/user-" + key + "/tmp-1-invoice.pdf"));
            // Counts this process's descriptors pointing under the folder; zero means every stream
            // used to download and zip was closed.
            assertEquals(0, openFilesUnder("/tmp/user-" + key), "downloaded and zipped files are closed");
            // A 404 makes downloadFileFromUrl throw IOException instead of saving the error body.
            assertThrows(IOException.class,
                    () -> downloadFileService.downloadFileFromUrl(Arrays.asList(base + "/missing/x.pdf"), key));
        } finally {
            FileSystemUtils.deleteRecursively(new File("/tmp/user-" + key));
        }
    }

    @Test
    void zipOfSeveralUrlsToAStream() throws Exception {
        String folder = "athena-zip-" + UUID.randomUUID();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        zipService.downloadFilesAndWriteZipToStream(Arrays.asList(base + "/x/lr.pdf", base + "/y/lr.pdf",
                base + "/z/My%20Photo.jpg", base + "/missing/gone.pdf", "not a url"), folder, out);

        Map<String, String> entries = unzip(out.toByteArray());
        // This service names entries folder/name, relative, unlike the two services above.
        assertEquals("content of /x/lr.pdf", entries.get(folder + "/lr.pdf"));
        // A second lr.pdf becomes "lr (1).pdf".
        assertEquals("content of /y/lr.pdf", entries.get(folder + "/lr (1).pdf"));
        // The %20 in the URL is decoded in the entry name.
        assertEquals("content of /z/My Photo.jpg", entries.get(folder + "/My Photo.jpg"));
        // Three entries: the 404 and the malformed URL are skipped without failing the whole zip.
        assertEquals(3, entries.size());
        assertFalse(new File(FileDownloaderConstants.BASE_DIRECTORY, folder).exists(), "downloads cleaned up");
    }

    @Test
    void downloaderRefusesATargetOutsideItsFolder() {
        String folder = "athena-guard-" + UUID.randomUUID();
        // FileInfo takes the URL, the folder and the target name; the name climbs out of the
        // folder with ../.
        FileDownloader downloader = new FileDownloader(new FileInfo(base + "/a/x.txt", folder, "../escaped-" + folder));
        assertThrows(IOException.class, downloader::call);
        // Nothing is written at the escaped path, even though the download itself would succeed.
        assertFalse(new File(FileDownloaderConstants.BASE_DIRECTORY, "escaped-" + folder).exists());
        // Removes the folder the downloader may have created; delete does nothing if it is missing
        // or not empty.
        new File(FileDownloaderConstants.BASE_DIRECTORY, folder).delete();
    }

    private static long openFilesUnder(String path) throws IOException {
        // Each entry in /proc/self/fd is a symbolic link to a file this process has open, so this
        // works only on Linux.
        try (Stream<Path> descriptors = Files.list(Paths.get("/proc/self/fd"))) {
            return descriptors.filter(descriptor -> {
                try {
                    return Files.readSymbolicLink(descriptor).toString().startsWith(path);
                } catch (IOException e) {
                    return false; // closed while listed
                }
            }).count();
        }
    }

    private static Map<String, String> unzip(byte[] zip) throws IOException {
        // A TreeMap sorts entries by name; a repeated entry name would keep only its last content,
        // which the size checks would catch.
        Map<String, String> entries = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // ZipInputStream reports end of stream at the end of the current entry, so
                // toString reads exactly one entry.
                entries.put(entry.getName(), IOUtils.toString(in, StandardCharsets.UTF_8));
            }
        }
        return entries;
    }
}
