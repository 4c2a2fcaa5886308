/*
 * Lists spoken languages, each with a numeric code, a three-letter language code and a display
 * name; getByCode resolves a numeric code to its constant.
 */
package com.telrenor.athena.base.enums;

public enum SpokenLanguageEnum {

	ASSAMESE(1, "asm", "Assamese"),
	BENGALI(2, "ben","Bengali"),
	BODO(3, "bod", "Bodo"),
	DOGRI(4, "doi","Dogri"),
	GUJARATI(5, "guj", "Gujarati"),
	HINDI(6, "hin", "Hindi"),
	KANNADA(7, "kan", "Kannada"),
	KASHMIRI(8, "kas","Kashmiri"),
	KONKANI(9, "kok", "Konkani"),
	MAITHILI(10, "mai", "Maithili"),
	MALAYALAM(11, "mal", "Malayalam"),
	MANIPURI(12, "mni", "Manipuri"),
	MARATHI(13, "mar", "Marathi"),
	NEPALI(14, "nep", "Nepali"),
	ORIYA(15, "ori", "Oriya"),
	PUNJABI(16, "pun", "Punjabi"),
	SANSKRIT(17, "san", "Sanskrit"),
	SANTHALI(18, "sat", "Santhali"),
	SINDHI(19, "snd", "Sindhi"),
	TAMIL(20, "tam", "Tamil"),
	TELUGU(21, "tel", "Telugu"),
	URDU(22, "urd", "Urdu");
	
	private final Integer code;
	/**
	 * Three-letter code per language, for example hin for HINDI.
	 */
	private final String languageCode; 
	private final String language;

	/**
	 * Compares each Integer code with the boxed argument in a linear scan, so getByCode(6) returns
	 * HINDI. A code outside 1 to 22 returns null, so callers must check the result.
	 */
	public static SpokenLanguageEnum getByCode(final int code) {
		for (SpokenLanguageEnum spokenLanguageEnum : SpokenLanguageEnum.values()) {
			if (spokenLanguageEnum.getCode().equals(code)) {
				return spokenLanguageEnum;
			}

		}
		return null;
	}
	
	public Integer getCode() {
		return code;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getLanguage() {
		return language;
	}

	private SpokenLanguageEnum(final Integer code, final String languageCode, final String language) {
		this.code = code;
		this.languageCode = languageCode;
		this.language = language;
	}
	
}
