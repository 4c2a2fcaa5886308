/*
 * Declares the S3 operations the program uses. They cover uploading multipart files into a bucket
 * or a bucket plus folder, with public or private access, and creating folder markers. They also
 * read an object, look up its size, sign time-limited download URLs and strip a file name down to
 * key-safe characters. The upload methods return the stored object key.
 */
package com.telrenor.athena.base.aws;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

public interface S3Service {

	 String  uploadFile(String bucketName, String folderName, MultipartFile file)
		 throws S3UploadException, S3Error, IOException;

	 /**
	  * The expiry is an offset in milliseconds from the moment of the call, not an absolute time.
	  */
	 String  generatePresignedUrl( String bucketName, String objectKey, long expiryTime);

	 String  uploadFile(String bucketName, MultipartFile file)
		 throws S3UploadException, S3Error, IOException;

	 String  secureUploadFile(String bucketName, String folderName, MultipartFile file)
		 throws S3UploadException, S3Error, IOException;

	 void createFolder(String endPoint, String bucketName, String folderName) throws S3Error;

	 void readFromS3(String bucketName, String key, String baseUrl) throws S3Error, IOException,
		 AmazonClientException, AmazonServiceException;

	 String removeSpecialCharacters(String fileName);

	 Long getFileLength(String bucketName, String key);

}
