/*
 * Names the storage folders for uploaded documents and images, each with an integer id and a flag
 * saying whether uploads there are compressed. Callers turn a stored id into a folder with
 * getFolderById. They may then ask getThumbnailS3FolderEnum for the folder that holds the
 * thumbnail of an original. Both lookups throw ProcessingException instead of returning null when
 * nothing matches.
 */
package com.telrenor.athena.base.enums;

import com.telrenor.athena.base.exception.ProcessingException;

import java.util.Arrays;

public enum S3FolderEnum {
	PROFILE_PIC_FOLDER(1,true),
	PANCARD_PIC_FOLDER(2,false),
	AADHARCARD_PIC_FOLDER(3,false),
	CANCELLEDCHEQUE_PIC_FOLDER(4,false),
	TRUCK_OWNER_PAN_CARD_FOLDER(5,false),
	TRUCK_OWNER_TDS_FOLDER(6,false),
	TRUCK_OWNER_PAN_CARD_THUMBNAIL_FOLDER(7,true),
	TRUCK_OWNER_TDS_THUMBNAIL_FOLDER(8,true),

	TDS_DECLARATION_PIC_FOLDER(9,false),
	GSTIN_CERTIFICATE_PIC_FOLDER(10,false),
	OFFICE_ADDRESS_FOLDER(11,false),
	VISTING_CARD_FRONT_FOLDER(12,false),
	VISTING_CARD_BACK_FOLDER(13,false),
	RC_FOLDER(14,false),
	CHASSIS_FOLDER(15,false),
	FITNESS_FOLDER(16,false),
	PUC_FOLDER(17,false),
	PERMIT_FOLDER(18,false),
	VEHICLE_INSURANCE_FOLDER(19,false),
	VEHICLE_LOAN_FOLDER(20,false),
	GPS_CERTIFICATE_FOLDER(21,false),
	HOME_LOAN_FOLDER(22,false),
	EDUCATION_LOAN_FOLDER(23,false),
	LIFE_INSURANCE_FOLDER(24,false),
	FAMILY_HEALTH_INSURANCE_FOLDER(25,false),
	LR_FOLDER(26,false),
	INVOICE_FOLDER(27,false),
	DRIVING_LICENSE(28,false),
	PASSPORT_PHOTO_FOLDER(29,false),
	BANK_STATEMENT_FOLDER(30,false),
	ITR_FOLDER(31,false),
	ADDRESS_PROOF_FOLDER(32,false),
	TELEPHONE_BILL_FOLDER(33,false),
	CERTFICATE_OF_INCORPORATION_FOLDER(34,false),
	
	// KYC folders
	KYC_ADDRESS_PROOF_FOLDER(35,false),
	KYC_AADHAAR_CARD_FOLDER(36,false),
	KYC_DRIVING_LICENSE_FOLDER(37,false),
	KYC_PASSPORT_FOLDER(38,false),
	KYC_VOTER_CARD_FOLDER(39,false),
	KYC_ELECTRICITY_BILL_FOLDER(40,false),
	KYC_TELEPHONE_BILL_FOLDER(41,false),
	KYC_WATER_BILL_FOLDER(42,false),

	//TRUCK_OWNER DETAIL
	TRUCK_OWNER_AADHAR_CARD_FOLDER(43,false),
	TRUCK_OWNER_AADHAR_CARD_THUMBNAIL_FOLDER(44,true),

	
	TRUCK_RC_FOLDER(45,false),
	TRUCK_RC_THUMBNAIL_FOLDER(46,true),
	
	DRIVER_AADHAR_CARD_FOLDER(47,false),
	DRIVER_AADHAR_CARD_THUMBNAIL_FOLDER(48,true),
	
	DRIVER_PAN_CARD_FOLDER(49,false),
	DRIVER_PAN_CARD_THUMBNAIL_FOLDER(50,true),
	
	SUPPLIER_WALLET_STATEMENT_FOLDER(51,false),
	SECURE_PIN_ID_PROOF_FOLDER(52,false),
	SUPPLIER_NOC_FOLDER(53,false),
	DL_THUMBNAIL_FOLDER(54,false),
	TRUCK_ACCESSORY_CONSENTFORMS_FOLDER(55,false),
	TRUCK_IMAGE_FOLDER(56,false),
	POD_CENTER_FOLDER(57,false),
	POD_CENTER_THUMBNAIL_FOLDER(58,false),
	TDS_DECLARATION_PIC_THUMBNAIL_FOLDER(59,true),
	PANCARD_PIC_THUMBNAIL_FOLDER(60,true),
	CANCELLEDCHEQUE_PIC__THUMBNAIL_FOLDER(61,true);

	private final int id;
	/**
	 * True for PROFILE_PIC_FOLDER and for most thumbnail folders. DL_THUMBNAIL_FOLDER and
	 * POD_CENTER_THUMBNAIL_FOLDER are false, even though getThumbnailS3FolderEnum returns them as
	 * thumbnail targets.
	 */
	private final boolean compressionEnabled;

	S3FolderEnum(int id, boolean compressionEnabled) {
		this.id = id;
		this.compressionEnabled = compressionEnabled;
	}

	/**
	 * Scans all constants in order and returns the first with a matching id, so getFolderById(14)
	 * returns RC_FOLDER. The comparison unboxes the Integer argument, so a null id throws
	 * NullPointerException. An id with no folder throws ProcessingException naming that id.
	 */
	public static S3FolderEnum getFolderById(Integer id) throws ProcessingException {
		return Arrays.stream(S3FolderEnum.values()).filter(f -> f.getId() == id).findFirst()
				.orElseThrow(() -> new ProcessingException("Invalid s3 Folder Id " + id));
	}

	/**
	 * Maps eleven original-document folders to their thumbnail folders, for example
	 * DRIVING_LICENSE to DL_THUMBNAIL_FOLDER. Any other folder, including PROFILE_PIC_FOLDER and
	 * the thumbnail folders themselves, reaches the default branch and throws ProcessingException.
	 * A null argument throws NullPointerException from the switch. Adding a thumbnail pair needs
	 * both a new constant and a new case here.
	 */
	public static S3FolderEnum getThumbnailS3FolderEnum(S3FolderEnum folderEnum) throws ProcessingException {
		switch (folderEnum) {
			case TRUCK_OWNER_PAN_CARD_FOLDER:
				return S3FolderEnum.TRUCK_OWNER_PAN_CARD_THUMBNAIL_FOLDER;
			case TRUCK_OWNER_TDS_FOLDER:
				return S3FolderEnum.TRUCK_OWNER_TDS_THUMBNAIL_FOLDER;
			case TRUCK_OWNER_AADHAR_CARD_FOLDER:
				return S3FolderEnum.TRUCK_OWNER_AADHAR_CARD_THUMBNAIL_FOLDER;
			case TRUCK_RC_FOLDER:
				return S3FolderEnum.TRUCK_RC_THUMBNAIL_FOLDER;
			case DRIVER_AADHAR_CARD_FOLDER:
				return S3FolderEnum.DRIVER_AADHAR_CARD_THUMBNAIL_FOLDER;
			case DRIVER_PAN_CARD_FOLDER:
				return S3FolderEnum.DRIVER_PAN_CARD_THUMBNAIL_FOLDER;
			case DRIVING_LICENSE:
				return S3FolderEnum.DL_THUMBNAIL_FOLDER;
			case POD_CENTER_FOLDER:
				return S3FolderEnum.POD_CENTER_THUMBNAIL_FOLDER;
			case TDS_DECLARATION_PIC_FOLDER:
				return S3FolderEnum.TDS_DECLARATION_PIC_THUMBNAIL_FOLDER;
			case PANCARD_PIC_FOLDER:
				return S3FolderEnum.PANCARD_PIC_THUMBNAIL_FOLDER;
			case CANCELLEDCHEQUE_PIC_FOLDER:
				return S3FolderEnum.CANCELLEDCHEQUE_PIC__THUMBNAIL_FOLDER;
			default:
				throw new ProcessingException("No corresponding thumbnail S3Folder present");
		}
	}

	public int getId() {
		return id;
	}

	public boolean isCompressionEnabled() {
		return compressionEnabled;
	}
	
}
