/*
 * Implements the storage operations against an S3-compatible endpoint using the AWS SDK v1 client
 * and credentials from S3Config. Uploads and folder creation each build their own client for the
 * given endpoint and shut it down when done. Presigned URLs, reads and size lookups use the shared
 * client that init builds once from the configured endpoint, so init must have run before those
 * are called. Every upload goes through uploadFileInternal, with a public or private ACL. The
 * stored key is the original file name after removeSpecialCharacters.
 */
package com.telrenor.athena.base.aws.impl;

import com.amazonaws.AmazonClientException;
import com.amazonaws.HttpMethod;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.telrenor.athena.base.aws.S3Error;
import com.telrenor.athena.base.aws.S3Service;
import com.telrenor.athena.base.aws.S3UploadException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class S3ServiceImpl implements S3Service {
	
	private static final Logger log = LoggerFactory.getLogger(S3ServiceImpl.class);
	
	
	/**
	 * Appended to a folder name so that the empty object's key ends in a slash, which S3 tools
	 * list as a folder.
	 */
	public static final String SUFFIX = "/";

	@Autowired
	private S3Config s3Config;

	/**
	 * Shared client built from the configured endpoint and reused by every call that does not take
	 * its own endpoint.
	 */
	private AmazonS3 s3Client;

	@PostConstruct
	public void init() {
		s3Client = getS3Client(s3Config.getAccessKey(), s3Config.getSecretKey(), s3Config.getEndPoint());
	}

	/**
	 * Collects every blank value before throwing, so one message names them all, e.g. "The
	 * following parameters cannot be empty SecretKey , BucketName".
	 */
	private void validateS3Credentials(String accessKeyId, String secretKey, String bucketName) throws S3Error {
		List<String> emptyAwsParameters = new ArrayList<>();
		if (StringUtils.isEmpty(accessKeyId)) {
			emptyAwsParameters.add("AccessKeyId");
		}

		if (StringUtils.isEmpty(secretKey)) {
			emptyAwsParameters.add("SecretKey");
		}

		if (StringUtils.isEmpty(bucketName)) {
			emptyAwsParameters.add("BucketName");
		}
		
		if (emptyAwsParameters.size() > 0) {
			throw new S3Error(String.format("The following parameters cannot be empty %s",
					StringUtils.join(emptyAwsParameters, " , ")));
		}
	}

	private AmazonS3 getS3Client(String accessKeyId, String secretKey, String endPoint) {
		AWSCredentials credentials = new BasicAWSCredentials(accessKeyId, secretKey);

		AmazonS3 s3client = new AmazonS3Client(credentials);

		// The endpoint replaces the SDK's default region host, so requests go to whatever address
		// the caller or config supplies.
		s3client.setEndpoint(endPoint);
		return s3client;
	}
	

	@Override
	public void createFolder(String endPoint, String bucketName, String folderName) throws S3Error {
		validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);

		// A per-call client for the caller's endpoint rather than the shared one, and is closed in
		// the finally block below.
		AmazonS3 s3Client = getS3Client(s3Config.getAccessKey(), s3Config.getSecretKey(), endPoint);
		
		ObjectMetadata metadata = new ObjectMetadata();
		// A zero length with an empty stream stores a zero-byte object whose key is folderName
		// plus "/".
		metadata.setContentLength(0);

		// Create empty content
		InputStream emptyContent = new ByteArrayInputStream(new byte[0]);

		// Create a PutObjectRequest passing the folder name suffixed by /
		PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, folderName + S3ServiceImpl.SUFFIX,
				emptyContent, metadata);

		// Send request to S3 to create folder
		try {
			s3Client.putObject(putObjectRequest);
		} finally {
			s3Client.shutdown();
		}
		
	}
	@Override
	 public String uploadFile(final String baseUrl, 
             final String bucketName, 
             final String folderName, 
             final MultipartFile file) throws S3UploadException, S3Error, IOException {

		String fabricatedBucketName = null;

		// The folder is joined onto the bucket name and not onto the key, e.g. bucket "docs" and
		// folder "inv" give "docs/inv"; an empty or null folder leaves the bucket unchanged.
		if (StringUtils.isNotEmpty(folderName)) {
		fabricatedBucketName = bucketName + "/" + folderName;
		} else {
		fabricatedBucketName = bucketName;
		}

		return uploadFile(baseUrl, fabricatedBucketName, file);
	}

	
	@Override
	  public String secureUploadFile(final String baseUrl, 
			                           final String bucketName, 
                                       final String folderName, 
			                           final MultipartFile file) throws S3UploadException, S3Error, IOException {

			String fabricatedBucketName = null;

			if (StringUtils.isNotEmpty(folderName)) {
			fabricatedBucketName = bucketName + "/" + folderName;
			} else {
			fabricatedBucketName = bucketName;
			}
			return uploadFileInternal(baseUrl, fabricatedBucketName, file, CannedAccessControlList.Private);
	}
	
	
	 @Override
	  public String generatePresignedUrl(String bucketName, 
	                           String objectKey, 
	                           long expiryInMillis) {
	    GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest(bucketName, objectKey);

	    generatePresignedUrlRequest.setMethod(HttpMethod.GET); 
	    // Expiry is relative to now: 3600000 gives a link valid for one hour from this call.
	    generatePresignedUrlRequest.setExpiration(getExpiration(expiryInMillis));

	    return s3Client.generatePresignedUrl(generatePresignedUrlRequest).toString();
	  }

	  private Date getExpiration(long expiryInMillis) {
	    Date date = new Date();
	    date.setTime(date.getTime() + expiryInMillis);
	    return date;
	  }

	@Override
	public String uploadFile(final String baseUrl, 
			final String bucketName, 
			final MultipartFile file) throws S3UploadException, S3Error, IOException {
		
		// Public uploads get PublicRead; secureUploadFile passes Private through the same path.
		return uploadFileInternal(baseUrl, bucketName,  file, CannedAccessControlList.PublicRead);
		
	}

	private String uploadFileInternal(final String baseUrl, final String bucketName, final MultipartFile file,
			CannedAccessControlList accessControlList) throws S3Error, S3UploadException, IOException {

		// Checks only that the configured keys and the bucket are non-blank; it throws S3Error
		// before any client is created.
		validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);

		AmazonS3 s3Client = getS3Client(s3Config.getAccessKey(), s3Config.getSecretKey(), baseUrl);

		try {
		// Thrown inside the try so the new client is still shut down when the file is rejected.
		if (file.isEmpty() || file.getSize() == 0) {
			throw new S3UploadException("The file can not be empty");
		}

		
			InputStream inputStream = file.getInputStream();

			ObjectMetadata metadata = new ObjectMetadata();
			// Setting the length up front lets the SDK send the stream without buffering it to
			// learn its size.
			metadata.setContentLength(file.getSize());
			
			// A file with the same cleaned name in the same bucket and folder is stored under the
			// same key as before.
			String fileKey = removeSpecialCharacters(file.getOriginalFilename());

			s3Client.putObject(
					new PutObjectRequest(bucketName, fileKey, inputStream, metadata).withCannedAcl(accessControlList));
			// Only logged; with base "B", bucket "docs/inv" and key "a.pdf" it is
			// "B/docs/inv/a.pdf".
			String documentUrl = baseUrl + "/" + bucketName + "/" + fileKey;

			log.info("downloadUrl {}", documentUrl);


			// Callers get the key, not the URL, and must rebuild any address themselves.
			return fileKey;

		} finally {
			s3Client.shutdown();
		}
	}
	@Override
	public void readFromS3(final String bucketName,
			final String key, 
			final String baseUrl)   throws S3Error, IOException, AmazonClientException {
		
		validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
		 // Uses the shared client, so the baseUrl argument plays no part in the read.
		 final S3Object s3object = s3Client.getObject(new GetObjectRequest(bucketName, key));
		 System.out.println(s3object.getObjectMetadata().getContentType());
		    System.out.println(s3object.getObjectMetadata().getContentLength());
		    // The content is decoded with the platform default charset and written line by line to
		    // standard output; try-with-resources closes the object stream.
		    try(final BufferedReader reader = new BufferedReader(new InputStreamReader(s3object.getObjectContent()))){
		        String line;
		        while((line = reader.readLine()) != null) System.out.println(line);
		    
		 }
	}
	
	
	@Override
	public Long getFileLength(final String baseUrl,
			final String bucketName, 
			final String fileName) {
		try {
		validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
		 final ObjectMetadata objectMetadata = s3Client.getObjectMetadata(bucketName, fileName);
		 
		 
		 if (null == objectMetadata) {
			 return null;
		 }
		 return objectMetadata.getContentLength();
		    
		} catch(Exception e) {
			// Any failure, including blank credentials or a missing object, is logged and turned
			// into a null return instead of being thrown.
			e.printStackTrace();
			log.info("Exception occured in getting file data");
			return null;
		}
	}
	
	/**
	 * Remove the special characters and white space from original file name
	 */
	@Override
	public String removeSpecialCharacters(String fileName) {
		
		// Keeps only ASCII letters, digits, '-' and '.', e.g. "my file (1).pdf" becomes
		// "myfile1.pdf"; fileName must not be null.
		return fileName.replaceAll("[^a-zA-Z0-9-.]", "");
	}



}
