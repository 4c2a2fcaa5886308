/*
 * Names the storage folder categories for uploaded documents, each carrying a numeric id and a
 * compression flag. Callers hold the id, turn it back into a constant with getFolderById, and read
 * isCompressionEnabled from it. Every constant listed passes TRUE for the flag.
 */
package com.telrenor.athena.base.enums;

import com.telrenor.athena.base.exception.ProcessingException;

import java.util.Arrays;

public enum S3FolderEnum {

	/**
	 * Ids are not contiguous (7, 8, 44, 46, 48, 50 and 54 are skipped), so an id cannot be used as
	 * an ordinal or an array index. Each Boolean.TRUE is unboxed into the constructor's boolean
	 * parameter.
	 */
	PROFILE_PIC_FOLDER(1, Boolean.TRUE),
	PANCARD_PIC_FOLDER(2, Boolean.TRUE),
	AADHARCARD_PIC_FOLDER(3, Boolean.TRUE),
	CANCELLEDCHEQUE_PIC_FOLDER(4, Boolean.TRUE),
	TRUCK_OWNER_PAN_CARD_FOLDER(5, Boolean.TRUE),
	TRUCK_OWNER_TDS_FOLDER(6, Boolean.TRUE),
	TDS_DECLARATION_PIC_FOLDER(9, Boolean.TRUE),
	GSTIN_CERTIFICATE_PIC_FOLDER(10, Boolean.TRUE),
	OFFICE_ADDRESS_FOLDER(11, Boolean.TRUE),
	VISTING_CARD_FRONT_FOLDER(12, Boolean.TRUE),
	VISTING_CARD_BACK_FOLDER(13, Boolean.TRUE),
	RC_FOLDER(14, Boolean.TRUE),
	CHASSIS_FOLDER(15, Boolean.TRUE),
	FITNESS_FOLDER(16, Boolean.TRUE),
	PUC_FOLDER(17, Boolean.TRUE),
	PERMIT_FOLDER(18, Boolean.TRUE),
	VEHICLE_INSURANCE_FOLDER(19, Boolean.TRUE),
	VEHICLE_LOAN_FOLDER(20, Boolean.TRUE),
	GPS_CERTIFICATE_FOLDER(21, Boolean.TRUE),
	HOME_LOAN_FOLDER(22, Boolean.TRUE),
	EDUCATION_LOAN_FOLDER(23, Boolean.TRUE),
	LIFE_INSURANCE_FOLDER(24, Boolean.TRUE),
	FAMILY_HEALTH_INSURANCE_FOLDER(25, Boolean.TRUE),
	LR_FOLDER(26, Boolean.TRUE),
	INVOICE_FOLDER(27, Boolean.TRUE),
	DRIVING_LICENSE(28, Boolean.TRUE),
	PASSPORT_PHOTO_FOLDER(29, Boolean.TRUE),
	BANK_STATEMENT_FOLDER(30, Boolean.TRUE),
	ITR_FOLDER(31, Boolean.TRUE),
	ADDRESS_PROOF_FOLDER(32, Boolean.TRUE),
	TELEPHONE_BILL_FOLDER(33, Boolean.TRUE),
	CERTFICATE_OF_INCORPORATION_FOLDER(34, Boolean.TRUE),

	KYC_ADDRESS_PROOF_FOLDER(35, Boolean.TRUE),
	KYC_AADHAAR_CARD_FOLDER(36, Boolean.TRUE),
	KYC_DRIVING_LICENSE_FOLDER(37, Boolean.TRUE),
	KYC_PASSPORT_FOLDER(38, Boolean.TRUE),
	KYC_VOTER_CARD_FOLDER(39, Boolean.TRUE),
	KYC_ELECTRICITY_BILL_FOLDER(40, Boolean.TRUE),
	KYC_TELEPHONE_BILL_FOLDER(41, Boolean.TRUE),
	KYC_WATER_BILL_FOLDER(42, Boolean.TRUE),

	TRUCK_OWNER_AADHAR_CARD_FOLDER(43, Boolean.TRUE),
	TRUCK_RC_FOLDER(45, Boolean.TRUE),
	DRIVER_AADHAR_CARD_FOLDER(47, Boolean.TRUE),
	DRIVER_PAN_CARD_FOLDER(49, Boolean.TRUE),
	SUPPLIER_WALLET_STATEMENT_FOLDER(51, Boolean.TRUE),
	SECURE_PIN_ID_PROOF_FOLDER(52, Boolean.TRUE),
	SUPPLIER_NOC_FOLDER(53, Boolean.TRUE),
	TRUCK_ACCESSORY_CONSENTFORMS_FOLDER(55, Boolean.TRUE),
	TRUCK_IMAGE_FOLDER(56, Boolean.TRUE),
	POD_CENTER_FOLDER(57, Boolean.TRUE)

	;

	/**
	 * This is the external key used by getFolderById. It must stay unique, because the lookup
	 * returns the first constant in declaration order that matches.
	 */
	private final int id;
	private final boolean compressionEnabled;

	private S3FolderEnum(final int id, final boolean compressionEnabled) {
		this.id = id;
		this.compressionEnabled = compressionEnabled;
	}

	/**
	 * Scans values() linearly and compares after unboxing id. For example, 14 returns RC_FOLDER,
	 * while 7 throws ProcessingException "Invalid s3 Folder Id 7". A null id throws
	 * NullPointerException on unboxing.
	 */
	public static S3FolderEnum getFolderById(Integer id) throws ProcessingException {
		return Arrays.stream(S3FolderEnum.values()).filter(f -> f.getId() == id).findFirst()
				.orElseThrow(() -> new ProcessingException("Invalid s3 Folder Id " + id));
	}

	public int getId() {
		return id;
	}

	public boolean isCompressionEnabled() {
		return compressionEnabled;
	}
}
