/*
 * Implements S3Service over one shared AmazonS3 client, built in init after Spring injects the
 * config and region, or replaced through setS3Client. Many operations first call
 * validateS3Credentials, which fails with S3Error unless the configured access key, the secret key
 * and the target bucket are non-empty. MultipartFile uploads pass through uploadFileInternal,
 * which also rejects empty files, and every file upload ends in the private
 * uploadFileFromInputStream, which puts the bytes with a known length and a canned ACL and returns
 * the bucket and key. Keys derived from original file names are cleaned by
 * removeSpecialCharacters.
 */
package com.telrenor.athena.aws.impl;

import com.amazonaws.AmazonClientException;
import com.amazonaws.HttpMethod;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.AmazonS3URI;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.CopyObjectRequest;
import com.amazonaws.services.s3.model.CopyObjectResult;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectId;
import com.amazonaws.util.IOUtils;
import com.telrenor.athena.aws.S3Error;
import com.telrenor.athena.aws.S3Parameters;
import com.telrenor.athena.aws.S3Service;
import com.telrenor.athena.aws.S3UploadException;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.PostConstruct;
import javax.imageio.ImageIO;

import net.coobird.thumbnailator.Thumbnails;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
@Primary
public class S3ServiceImpl implements S3Service {
    private static final Logger log = LoggerFactory.getLogger(S3ServiceImpl.class);

    /**
     * Separator used to build folder keys, e.g. folder "docs" becomes key "docs/".
     */
    public static final String SUFFIX = "/";

    @Autowired
    private S3Config s3Config;

    /**
     * Defaults to ap-south-1 when aws.region is not set; used by getS3Client and, through
     * getAwsRegion, by subclasses.
     */
    @Value("${aws.region:ap-south-1}")
    private String awsRegion;

    /**
     * Null until init or setS3Client runs, so any S3 call made earlier throws
     * NullPointerException.
     */
    private AmazonS3 s3Client;

    /**
     * Only the height is fixed, so Thumbnailator scales the width to keep the aspect ratio.
     */
    private static int thumbnailHeightInPixel = 200;

    @PostConstruct
    public void init() {
        // Runs after injection, so s3Config and awsRegion are already set when the client is
        // built.
        s3Client = getS3Client(s3Config.getAccessKey(), s3Config.getSecretKey(), s3Config.getEndPoint());
    }

    /**
     * Collects every empty value before throwing, so a single S3Error names all of them. For
     * example, an empty access key and an empty bucket give "The following parameters cannot be
     * empty AccessKeyId , BucketName". Null and "" count as empty, but a string of spaces passes.
     */
    private void validateS3Credentials(String accessKeyId, String secretKey, String bucketName) throws S3Error {
        List<String> emptyAwsParameters = new ArrayList<String>();
        if (StringUtils.isEmpty(accessKeyId))
            emptyAwsParameters.add(S3Parameters.ACCESS_KEY_ID);
        if (StringUtils.isEmpty(secretKey))
            emptyAwsParameters.add(S3Parameters.SECRET_KEY);
        if (StringUtils.isEmpty(bucketName))
            emptyAwsParameters.add(S3Parameters.BUCKET_NAME);

        if (emptyAwsParameters.size() > 0)
            throw new S3Error(String.format(ExceptionStrings.EMPTY_PARAMETERS, StringUtils.join(emptyAwsParameters, " , ")));
    }

    /**
     * Uses fixed access-key credentials; setEndpoint runs after setRegion, so the configured
     * endpoint overrides the regional default.
     */
    private AmazonS3 getS3Client(String accessKeyId, String secretKey, String endPoint) {
        AWSCredentials credentials = new BasicAWSCredentials(accessKeyId, secretKey);
        AmazonS3 s3client = new AmazonS3Client(credentials);
        s3client.setRegion(RegionUtils.getRegion(awsRegion));
        s3client.setEndpoint(endPoint);
        return s3client;
    }

    // Method to create a folder in S3 bucket
    @Override
    public void createFolder(String bucketName, String folderName) throws S3Error {

        // Throws S3Error before any request if the keys or bucket are empty. Otherwise it writes a
        // zero-byte object keyed folderName plus "/", e.g. "reports/", which S3 tools list as a
        // folder.
        validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
        // Set metadata for the folder
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(0L); // Set content length to 0 for folders

        // Create an empty ByteArrayInputStream
        InputStream emptyContent = new ByteArrayInputStream(new byte[0]);

        // Create PutObjectRequest with the folder name and empty content
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, folderName + SUFFIX, emptyContent, metadata);

        // Upload the object to S3
        s3Client.putObject(putObjectRequest);

    }

    /**
     * fileKey is used exactly as given, without removeSpecialCharacters, and the object is stored
     * public-read.
     */
    @Override
    public S3ObjectId uploadFile(String bucketName, String fileKey, MultipartFile file)
            throws S3UploadException, S3Error, IOException {
        return uploadFileInternal(bucketName, fileKey, file, CannedAccessControlList.PublicRead);
    }

    @Override
    @Deprecated
    public S3ObjectId uploadThumbnailForFile(String bucketName, String fileKey, MultipartFile file)
            throws S3UploadException, S3Error, IOException {
        // Delegates straight to the stream version, so neither the credentials nor an empty file
        // are checked here.
        BufferedInputStream bufferedInputStream = new BufferedInputStream(file.getInputStream());
        return uploadThumbnailForImageStream(bucketName, fileKey, bufferedInputStream);
    }

    /**
     * Decodes the whole image and scales it to thumbnailHeightInPixel high. It then re-encodes the
     * image in the format named by the key's extension and uploads it public-read without
     * validation.
     */
    @Override
    public S3ObjectId uploadThumbnailForImageStream(String bucketName, String fileKey, BufferedInputStream bufferedInputStream) throws IOException {

        BufferedImage thumbnail = Thumbnails.of(bufferedInputStream)
                .height(thumbnailHeightInPixel)
                .asBufferedImage();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // ImageIO.write returns false without writing when it has no writer for that format name;
        // bytes is then empty.
        ImageIO.write(thumbnail, getImageExtension(fileKey), byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

        // Encoding into memory first gives the exact byte count needed for the content length.
        return uploadFileFromInputStream(bucketName, fileKey, byteArrayInputStream, bytes.length, CannedAccessControlList.PublicRead);
    }

    /**
     * Returns the text after the last dot, or "jpg" if there is none; "a.b.png" gives "png" and
     * "thumb" gives "jpg".
     */
    private String getImageExtension(String fileKey) {
        int eidx = fileKey.lastIndexOf('.');
        // probably no extension
        if (eidx == -1) {
            return "jpg";
        }
        return fileKey.substring(eidx + 1);
    }

    /**
     * Encodes the image as JPEG into memory and returns a stream over those bytes.
     */
    private InputStream getInputStream(BufferedImage bufferedImage) throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ImageIO.write(bufferedImage, "jpg", byteArrayOutputStream);
        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    }

    @Override
    public S3ObjectId uploadFile(String bucketName, MultipartFile file, String fileKey)
            throws S3UploadException, S3Error, IOException {
        // Same as the three-argument uploadFile with its parameters in a different order; fileKey
        // is not cleaned.
        return uploadFileInternal(bucketName, fileKey, file, CannedAccessControlList.PublicRead);
    }

    @Override
    public S3ObjectId secureUploadFile(String bucketName, String folderName, MultipartFile file)
            throws S3UploadException, S3Error, IOException {
        // The key is the folder plus the cleaned original name, e.g. "docs" and "my file.pdf" give
        // "docs/myfile.pdf". The object gets the Private canned ACL instead of PublicRead.
        return uploadFileInternal(bucketName, getFileKey(folderName, file.getOriginalFilename()), file, CannedAccessControlList.Private);
    }

    @Override
    public String getPresignedUrl(S3ObjectId objectId, long expiryInMillis) {
        // Signing is done locally by the client, so no request reaches S3 until the link is used.
        GeneratePresignedUrlRequest generatePresignedUrlRequest =
                new GeneratePresignedUrlRequest(objectId.getBucket(), objectId.getKey());
        generatePresignedUrlRequest.setMethod(HttpMethod.GET);
        generatePresignedUrlRequest.setExpiration(getExpiration(expiryInMillis));
        return s3Client.generatePresignedUrl(generatePresignedUrlRequest).toString();
    }

    /**
     * Adds the offset to the current time, e.g. 3600000 gives one hour from now; a negative value
     * gives a time already past.
     */
    private Date getExpiration(long expiryInMillis) {
        Date date = new Date();
        date.setTime(date.getTime() + expiryInMillis);
        return date;
    }

    @Override
    public S3ObjectId uploadFile(String bucketName, MultipartFile file) throws S3UploadException, S3Error, IOException {
        // No folder prefix, so the key is the cleaned original name alone, e.g. "Report (1).pdf"
        // becomes "Report1.pdf".
        return uploadFileInternal(bucketName, getFileKey("", file.getOriginalFilename()), file, CannedAccessControlList.PublicRead);
    }

    @Override
    public S3ObjectId uploadFileFromInputStream(String bucketName, BufferedInputStream bufferedInputStream, String filename)
            throws S3UploadException, S3Error, IOException {
        // Reads the caller's stream to its end to learn the length, holding the whole file in
        // memory. The stream is not closed here, and this path does no credential check.
        byte[] bytes = IOUtils.toByteArray(bufferedInputStream);
        return uploadFileFromInputStream(bucketName, getFileKey("", filename), new ByteArrayInputStream(bytes), bytes.length, CannedAccessControlList.PublicRead);
    }

    /**
     * Builds the whole archive in memory. Each map key is fetched from the bucket and written as
     * an entry named by the map value, so {"a/1.pdf" → "one.pdf"} yields one entry "one.pdf". Two
     * identical entry names make putNextEntry throw ZipException.
     */
    @Override
    public ByteArrayInputStream createZipStreamForDownload(String bucketName, Map<String, String> fileKeyToZipEntryname)
            throws S3UploadException, S3Error, IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);

        for (Map.Entry<String, String> fileKeyZipName : fileKeyToZipEntryname.entrySet()) {
            // Validation is repeated for each entry and never runs for an empty map.
            validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
            S3Object s3object = s3Client.getObject(new GetObjectRequest(
                    bucketName, fileKeyZipName.getKey()));
            zipOutputStream.putNextEntry(new ZipEntry(fileKeyZipName.getValue()));
            // Closing the object content after each entry releases its HTTP connection before the
            // next object is fetched.
            try (BufferedInputStream bis = new BufferedInputStream(
                    s3object.getObjectContent())) {
                byte[] buffer = new byte[4096];
                int b = -1;
                // Copies in 4096-byte chunks until read returns -1 at the end of the object.
                while ((b = bis.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, b);
                }
                zipOutputStream.closeEntry();
            }
        }
        // close writes the zip's central directory, so the bytes must be taken only after it; an
        // earlier copy would be an incomplete archive.
        zipOutputStream.close();

        return new ByteArrayInputStream(outputStream.toByteArray());
    }

    /**
     * Joins prefix and name with exactly one "/", then strips disallowed characters, so ("img", "a
     * b.png") gives "img/ab.png". An empty or null prefix gives the cleaned name alone.
     */
    private String getFileKey(String folderPrefix, String fileName) {
        return removeSpecialCharacters(StringUtils.isEmpty(folderPrefix) ? fileName : StringUtils.appendIfMissing(folderPrefix, SUFFIX) + fileName);
    }

    private S3ObjectId uploadFileInternal(String bucketName, String fileKey, MultipartFile file, CannedAccessControlList accessControlList)
            throws S3Error, S3UploadException, IOException {
        /*
         * check all parameters exist at one place
         */
        validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
        // Rejects empty uploads with S3UploadException before any request is made.
        if ((file.isEmpty()) || (file.getSize() == 0L))
            throw new S3UploadException(ExceptionStrings.EMPTY_FILE);
        return uploadFileFromInputStream(bucketName, fileKey, file.getInputStream(), file.getSize(), accessControlList);

    }

    private S3ObjectId uploadFileFromInputStream(String bucketName, String fileKey, InputStream inputStream, long fileSize, CannedAccessControlList accessControlList)
            throws IOException {
        ObjectMetadata metadata = new ObjectMetadata();
        // A declared length lets the SDK stream the input instead of buffering it to measure its
        // size.
        metadata.setContentLength(fileSize);
        s3Client.putObject(new PutObjectRequest(bucketName, fileKey, inputStream, metadata)
                .withCannedAcl(accessControlList));
        // The logged value is just bucket/key, not a full URL.
        log.info("downloadUrl {}", (bucketName + "/" + fileKey));
        return new S3ObjectId(bucketName, fileKey);
    }

    @Override
    public void readFromS3(String bucketName, String key) throws S3Error, IOException, AmazonClientException {
        // Prints the content type, the length and then every line to standard output. The reader
        // decodes with the platform default charset, and closing it closes the object stream.
        validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
        S3Object s3object = s3Client.getObject(new GetObjectRequest(bucketName, key));
        System.out.println(s3object.getObjectMetadata().getContentType());
        System.out.println(s3object.getObjectMetadata().getContentLength());

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(s3object.getObjectContent()))) {
            String line = "";
            while ((line = reader.readLine()) != null) {
                System.out.println(line);
            }
        }
    }

    @Override
    public Long getFileLength(String bucketName, String key) {
        // Any failure returns null, including a missing object, denied access or empty
        // configuration, so callers must check for null.
        try {
            validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
            ObjectMetadata objectMetadata = s3Client.getObjectMetadata(bucketName, key);
            if (null == objectMetadata)
                return null;
            return objectMetadata.getContentLength();

        } catch (Exception e) {
            e.printStackTrace();
            log.info("Exception occured in getting file data");
            return null;
        }

    }

    @Override
    public CopyObjectResult copyFile(String sourceBucketName, String sourceKey, String destBucketName, String destKey)
            throws S3Error {
        // Both buckets are validated before the copy. The copy is made public-read whatever the
        // source object's ACL.
        validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), sourceBucketName);
        validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), destBucketName);
        CopyObjectRequest copyObjectRequest = new CopyObjectRequest(sourceBucketName, sourceKey, destBucketName, destKey)
                .withCannedAccessControlList(CannedAccessControlList.PublicRead);
        return s3Client.copyObject(copyObjectRequest);
    }

    @Override
    public CopyObjectResult copyFile(String sourceObjectUrl, String destBucketName, String destKey)
            throws S3Error {
        AmazonS3URI s3URI = new AmazonS3URI(sourceObjectUrl);
        return copyFile(s3URI.getBucket(), s3URI.getKey(), destBucketName, destKey);
    }

    @Override
    public String removeSpecialCharacters(String fileName) {
        // Keeps only ASCII letters, digits, '-', '.' and '/', so "mon_fichier é.txt" becomes
        // "monfichier.txt". A null name throws NullPointerException.
        return fileName.replaceAll("[^a-zA-Z0-9-./]", "");
    }

    /**
     * Exposed so AWSS3ServiceImpl can build its client for the same region.
     */
    public String getAwsRegion() {
        return awsRegion;
    }

    public void setS3Client(AmazonS3 s3Client) {
        // Replaces the client that init built; every later S3 call uses this one.
        this.s3Client = s3Client;
    }

}
