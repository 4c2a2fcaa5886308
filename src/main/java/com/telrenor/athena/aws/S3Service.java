package com.telrenor.athena.aws;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.s3.model.CopyObjectResult;
import com.amazonaws.services.s3.model.S3ObjectId;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * Bucket operations. S3ServiceImpl is the primary implementation; AWSS3ServiceImpl is chosen only
 * through the "AWSS3Service" qualifier.
 */
public interface S3Service {

    // Method to create a folder in S3 bucket
    public void createFolder(String bucketName, String folderName) throws S3Error;

    /**
     * Uploads file to S3
     * @param bucketName bucket name for file to be uploaded
     * @param fileKey file name to be stored on s3
     * @param file file that has to be uploaded
     * @return id of the uploaded s3 object
     */
    public S3ObjectId uploadFile(String bucketName, String fileKey, MultipartFile file) throws S3UploadException, S3Error, IOException;

    /**
     * Uploads thumbnail for image to S3
     * @param bucketName
     * @param thumbNailFileKey
     * @param file
     * @return id of the uploaded s3 object
     * @throws S3UploadException
     * @throws S3Error
     * @throws IOException
     */
    @Deprecated
    public S3ObjectId uploadThumbnailForFile(String bucketName, String thumbNailFileKey, MultipartFile file) throws S3UploadException, S3Error, IOException;

    /**
     * Uploads thumbnail for image to S3
     * @param bucketName
     * @param thumbNailFileKey
     * @param inputStream
     * @return id of the uploaded s3 object
     * @throws IOException
     */
    public S3ObjectId uploadThumbnailForImageStream(String bucketName, String thumbNailFileKey,
            BufferedInputStream inputStream) throws IOException;

    /**
     * Fetches Presigned Url for string object id
     * @param objectId
     * @param expiryInMillis
     * @return presigned url
     */
    public String getPresignedUrl(S3ObjectId objectId, long expiryInMillis);

    /**
     * Uploads file to S3 under its original file name
     * @param bucketName
     * @param file
     * @return id of the uploaded s3 object
     * @throws S3UploadException
     * @throws S3Error
     * @throws IOException
     */
    public S3ObjectId uploadFile(String bucketName, MultipartFile file) throws S3UploadException, S3Error, IOException;

    /**
     * Uploads stream to S3 under the given file name
     * @param bucketName
     * @param source
     * @param filename
     * @return id of the uploaded s3 object
     * @throws S3UploadException
     * @throws S3Error
     * @throws IOException
     */
    public S3ObjectId uploadFileFromInputStream(String bucketName, BufferedInputStream source, String filename)
            throws S3UploadException, S3Error, IOException;

    /**
     * Creates zip file from a list of files on s3
     * @param bucketName
     * @param fileNames
     * @return zip content
     * @throws S3UploadException
     * @throws S3Error
     * @throws IOException
     */
    public ByteArrayInputStream createZipStreamForDownload(String bucketName, Map<String, String> fileNames)
            throws S3UploadException, S3Error, IOException;

    /**
     * Uploads file to S3
     * @param bucketName bucket name for file to be uploaded
     * @param file file that has to be uploaded
     * @param fileKey file name to be stored on s3
     * @return id of the uploaded s3 object
     */
    public S3ObjectId uploadFile(String bucketName, MultipartFile file, String fileKey) throws S3UploadException, S3Error, IOException;

    /**
     * In S3ServiceImpl the key is folderName, then "/", then the original file name, all passed
     * through removeSpecialCharacters. The object gets a private ACL, unlike the other uploads,
     * which are public-read, so it is read back through getPresignedUrl.
     */
    public S3ObjectId secureUploadFile(String bucketName, String folderName, MultipartFile file) throws S3UploadException, S3Error, IOException;

    /**
     * Reads file and prints its content.
     * Also used to test if s3 credentials are working fine.
     * @param bucketName
     * @param key
     * @throws S3Error
     * @throws IOException
     * @throws AmazonClientException
     */
    public void readFromS3(String bucketName, String key) throws S3Error, IOException, AmazonClientException, AmazonServiceException;

    /**
     * Keeps only ASCII letters, digits, '-', '.' and '/'. For example, "my file (1).png" becomes
     * "myfile1.png". Non-ASCII names can shrink to the extension alone or to nothing.
     */
    public String removeSpecialCharacters(String fileName);

    /**
     * In S3ServiceImpl, any failure gives null instead of an exception. This covers empty
     * credentials, a missing object and network errors, so null alone doesn't tell which happened.
     */
    public Long getFileLength(String bucketName, String key);

    /**
     * Copies an object from one bucket to another bucket
     * @param sourceBucketName
     * @param sourceKey
     * @param targetBucketName
     * @param targetKey
     * @return copy result
     * @throws S3Error
     */
    public CopyObjectResult copyFile(String sourceBucketName, String sourceKey, String targetBucketName,
            String targetKey) throws S3Error;

    /**
     * Copies an object from one bucket to another bucket
     * @param sourceObjectUrl
     * @param destBucketName
     * @param destKey
     * @return copy result
     * @throws S3Error
     */
    public CopyObjectResult copyFile(String sourceObjectUrl, String destBucketName, String destKey)
            throws S3Error;
}
