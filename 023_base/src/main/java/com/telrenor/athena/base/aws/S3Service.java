/*
 * Declares the S3 storage operations this code uses. Multipart uploads go under a folder, under an
 * explicit key or at the bucket root, with one private variant, and each returns an S3ObjectId.
 * That id can then be passed to getPresignedUrl for a time-limited link. The rest create empty
 * folder markers, clean keys and look up object sizes.
 */
package com.telrenor.athena.base.aws;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.s3.model.S3ObjectId;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

public interface S3Service {

	S3ObjectId uploadFile(String s3BucketName, String folderName, MultipartFile multipartFile) throws S3UploadException, S3Error, IOException;

	/**
	 * In S3ServiceImpl, expiry is read as milliseconds added to the current time.
	 */
	String getPresignedUrl(S3ObjectId objectId, long expiry);

	S3ObjectId uploadFile(String s3BucketName, MultipartFile multipartFile) throws S3UploadException, S3Error, IOException;

	S3ObjectId uploadFile(String s3BucketName, MultipartFile multipartFile, String filePath)
        throws S3UploadException, S3Error, IOException;

	S3ObjectId secureUploadFile(String s3BucketName, String folderName, MultipartFile multipartFile)
        throws S3UploadException, S3Error, IOException;

	void createFolder(String bucketName, String folderName) throws S3Error;

	void readFromS3(String s3BucketName, String key) throws S3Error, IOException, AmazonClientException, AmazonServiceException;

	/**
	 * Also applied by S3ServiceImpl to keys derived from a folder and an original filename.
	 */
	String removeSpecialCharacters(String fileName);

	Long getFileLength(String bucketName, String key);

}
