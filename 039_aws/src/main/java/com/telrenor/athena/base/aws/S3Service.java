/*
 * Declares the S3 storage operations the program uses. These are: uploading a multipart file with
 * public or private access, creating an empty folder marker, building a time-limited GET link,
 * reading an object and looking up its size, and stripping a file name down to the characters
 * allowed in an object key. The upload methods return the key under which the file was stored.
 */
package com.telrenor.athena.base.aws;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

public interface S3Service {

  public String uploadFile(final String baseUrl, 
      final String bucketName, 
      final String folderName, 
      final MultipartFile file) throws S3UploadException, S3Error, IOException;

  public String generatePresignedUrl(String bucketName, 
      String objectKey, 
      long expiryInMillis);
  
  public String uploadFile(final String baseUrl, 
                      final String bucketName, 
                      final MultipartFile file) 
          throws S3UploadException, S3Error, IOException;

  public String secureUploadFile(final String baseUrl, 
	                  final String bucketName, 
                      final String folderName, 
	                  final MultipartFile file) 
	          throws S3UploadException, S3Error, IOException;
	
  public void createFolder(final String endPoint,
                      final String bucketName, 
                      final String folderName) throws S3Error;

  public void readFromS3(final String bucketName,
                         final String key, 
                         final String baseUrl)
        throws S3Error, IOException, AmazonClientException, AmazonServiceException;
  
  /**
   * May return null when the size cannot be read, so callers must check before unboxing the
   * result.
   */
  public Long getFileLength(final String baseUrl,final String bucketName, final String fileName);
  
  public String removeSpecialCharacters(String fileName);

}
