/*
 * Implements S3Service on one AmazonS3 client, built in init from S3Config's access key, secret
 * key and endpoint plus the aws.region property. init must run before any other method, because
 * s3Client is assigned only there. Each upload overload picks a key and an ACL, then hands off to
 * uploadFileInternal, which validates the configuration, rejects empty files and streams the file
 * with its declared length. createFolder, readFromS3 and getFileLength run the same credential
 * check before calling S3.
 */
package com.telrenor.athena.base.aws.impl;

import com.amazonaws.AmazonClientException;
import com.amazonaws.HttpMethod;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectId;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class S3ServiceImpl implements S3Service {

	private static final Logger log = LoggerFactory.getLogger(S3ServiceImpl.class);

	/**
	 * Appended to folder names to form folder-marker keys and key prefixes.
	 */
	public static final String SUFFIX = "/";

	@Autowired
	private S3Config s3Config;

	/**
	 * Region name passed to RegionUtils in getS3Client; ap-south-1 when the property is absent.
	 */
	@Value("${aws.region:ap-south-1}")
	private String awsRegion;

	/**
	 * Shared by every S3 call in this class.
	 */
	private AmazonS3 s3Client;

	@PostConstruct
	public void init() {
		// Credentials are not checked here; validateS3Credentials checks them again on each call
		// instead.
		s3Client = getS3Client(s3Config.getAccessKey(), s3Config.getSecretKey(), s3Config.getEndPoint());
	}

	/**
	 * Collects the name of every blank value, so one S3Error reports all of them. For example, a
	 * blank secret and bucket give "The following parameters cannot be empty SecretKey ,
	 * BucketName". StringUtils.isEmpty treats null and "" as empty, but not whitespace.
	 */
	private void validateS3Credentials(String accessKeyId, String secretKey, String bucketName) throws S3Error {
		List<String> emptyAwsParameters = new ArrayList<>();

		if (StringUtils.isEmpty(accessKeyId))
			emptyAwsParameters.add("AccessKeyId");

		if (StringUtils.isEmpty(secretKey))
			emptyAwsParameters.add("SecretKey");

		if (StringUtils.isEmpty(bucketName))
			emptyAwsParameters.add("BucketName");

		if (emptyAwsParameters.size() > 0)
			throw new S3Error(String.format("The following parameters cannot be empty %s", StringUtils.join(emptyAwsParameters, " , ")));
	}

	private AmazonS3 getS3Client(String accessKeyId, String secretKey, String endPoint) {
		AWSCredentials credentials = new BasicAWSCredentials(accessKeyId, secretKey);
		AmazonS3 s3client = new AmazonS3Client(credentials);
		s3client.setEndpoint(endPoint);
		s3client.setRegion(RegionUtils.getRegion(awsRegion));
		return s3client;
	}

	@Override
	public void createFolder(String bucketName, String folderName) throws S3Error {
		validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
		ObjectMetadata metadata = new ObjectMetadata();
		metadata.setContentLength(0);
		InputStream emptyContent = new ByteArrayInputStream(new byte[0]);
		PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, folderName + SUFFIX, emptyContent, metadata);
		s3Client.putObject(putObjectRequest);
	}

	@Override
	public S3ObjectId uploadFile(String bucketName, String folderName, MultipartFile file)
        throws S3UploadException, S3Error, IOException {

		// The key comes from the folder and the original filename, cleaned by getFileKey; the
		// object is public-read.
		return uploadFileInternal(bucketName, getFileKey(folderName, file.getOriginalFilename()), file, CannedAccessControlList.PublicRead);
	}

	@Override
	public S3ObjectId uploadFile(String bucketName, MultipartFile file, String fileKey)
        throws S3UploadException, S3Error, IOException {
		// fileKey is used as given, without removeSpecialCharacters, so the caller is responsible
		// for its form.
		return uploadFileInternal(bucketName, fileKey, file, CannedAccessControlList.PublicRead);
	}

	@Override
	public S3ObjectId secureUploadFile(String bucketName, String folderName, MultipartFile file)
        throws S3UploadException, S3Error, IOException {

		// Same key derivation as the folder upload, but with a Private ACL, so reading needs
		// credentials or a presigned URL.
		return uploadFileInternal(bucketName, getFileKey(folderName, file.getOriginalFilename()), file, CannedAccessControlList.Private);
	}

	@Override
	public String getPresignedUrl(S3ObjectId objectId, long expiryInMillis) {
		GeneratePresignedUrlRequest generatePresignedUrlRequest =
            new GeneratePresignedUrlRequest(objectId.getBucket(), objectId.getKey());
		generatePresignedUrlRequest.setMethod(HttpMethod.GET);
		generatePresignedUrlRequest.setExpiration(getExpiration(expiryInMillis));

		return s3Client.generatePresignedUrl(generatePresignedUrlRequest).toString();
	}

	//to get the expiration date for the presign url link
	private Date getExpiration(long expiryInMillis) {
		// expiryInMillis 3600000 gives a moment one hour from now; a negative value gives a moment
		// already past.
		Date date = new Date();
		date.setTime(date.getTime() + expiryInMillis);
		return date;
	}

	@Override
	public S3ObjectId uploadFile(String bucketName, MultipartFile file)
        throws S3UploadException, S3Error, IOException {

		// An empty prefix makes the key just the cleaned original filename, at the bucket root.
		return uploadFileInternal(bucketName, getFileKey("", file.getOriginalFilename()), file, CannedAccessControlList.PublicRead);
	}

	/**
	 * Folder "docs" with "my file(1).pdf" gives "docs/my file(1).pdf", then "docs/myfile1.pdf"
	 * after cleaning. appendIfMissing keeps "docs/" from becoming "docs//". A null or empty prefix
	 * uses the filename alone.
	 */
	private String getFileKey(String folderPrefix, String fileName) {
		return removeSpecialCharacters(StringUtils.isEmpty(folderPrefix) ? fileName : StringUtils.appendIfMissing(folderPrefix, SUFFIX) + fileName);
	}

	private S3ObjectId uploadFileInternal(
        String bucketName,
        String fileKey,
        MultipartFile file,
        CannedAccessControlList accessControlList) throws S3Error, S3UploadException, IOException {

		validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
		// Both checks lead to the same S3UploadException, raised before anything is sent.
		if (file.isEmpty() || file.getSize() == 0) {
			throw new S3UploadException("The file can not be empty");
		}

		InputStream inputStream = file.getInputStream();
		ObjectMetadata metadata = new ObjectMetadata();
		// The multipart size is given up front as the object's content length.
		metadata.setContentLength(file.getSize());
		s3Client.putObject(new PutObjectRequest(bucketName, fileKey, inputStream, metadata).withCannedAcl(accessControlList));

		// Logs bucket and key joined by "/", not a full URL.
		log.info("downloadUrl {}", bucketName + "/" + fileKey);
		return  new S3ObjectId(bucketName, fileKey);
	}

	@Override
	public void readFromS3(String bucketName, String key) throws S3Error, IOException, AmazonClientException {
		validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
		S3Object s3object = s3Client.getObject(new GetObjectRequest(bucketName, key ));
		System.out.println(s3object.getObjectMetadata().getContentType());
		System.out.println(s3object.getObjectMetadata().getContentLength());
		try (
	            BufferedReader reader = new BufferedReader(new InputStreamReader(s3object.getObjectContent()))
	        ) {
	            String line;
	            while ((line = reader.readLine()) != null) {
	                System.out.println(line);
	            }
	        }
	}

	@Override
	public Long getFileLength(String bucketName, String key) {
		try {
			validateS3Credentials(s3Config.getAccessKey(), s3Config.getSecretKey(), bucketName);
			ObjectMetadata objectMetadata = s3Client.getObjectMetadata(bucketName, key );
			if(null != objectMetadata)
				return objectMetadata.getContentLength();
		} catch (Exception e) {
			e.printStackTrace();
				log.info("Exception occured in getting file data");
				return null;
		}
		return null;
	}

	@Override
	public String removeSpecialCharacters(String fileName) {
		// Keeps only ASCII letters, digits, '-', '.' and '/'; spaces, underscores and all other
		// characters are dropped. For example, "a_b c.txt" becomes "abc.txt".
		return fileName.replaceAll("[^a-zA-Z0-9-./]", "");
	}

}
