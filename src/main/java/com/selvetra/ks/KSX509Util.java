package com.selvetra.ks;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.TimeZone;

import support.StringHelper;

public class KSX509Util extends KSCertificateBase {

	private String separator = ",";

	public String getVersionString() {
		return StringHelper.substring(version, 0, 1);
	}

	private byte[] certBytes = null;

	public KSX509Util(byte[] certByte)
			throws KSException
	{
		super(certByte);

		certBytes = new byte[certByte.length];
		System.arraycopy(certByte, 0, certBytes, 0, certByte.length);
	}

	public KSX509Util() {
	}

	private String formatDate(Calendar date)
	{
		return KSUtil.getTranslator().TranslateDate(date.get(Calendar.YEAR),
													date.get(Calendar.MONTH) + 1,
													date.get(Calendar.DAY_OF_MONTH),
													date.get(Calendar.HOUR_OF_DAY),
													date.get(Calendar.MINUTE),
													date.get(Calendar.SECOND));
	}

	private Calendar copyCalendar(Calendar source)
	{
		Calendar newCal = Calendar.getInstance();
		newCal.setTimeInMillis(source.getTimeInMillis());

		return newCal;
	}

	private Calendar parseUtcTime(byte[] source)
	{
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		String timeStr = new String(source);
		int year = Integer.parseInt(timeStr.substring(0, 2)) + 2000;
		int month = Integer.parseInt(timeStr.substring(2, 4)) - 1;
		int day = Integer.parseInt(timeStr.substring(4, 6));
		int hour = Integer.parseInt(timeStr.substring(6, 8));
		int minute = Integer.parseInt(timeStr.substring(8, 10));
		int second = Integer.parseInt(timeStr.substring(10, 12));

		cal.set(year, month, day, hour, minute, second);

		return cal;
	}

	public String toNameString(KSNameComponents name)	{
		StringBuffer sb = new StringBuffer();
		sb.append(String.valueOf((name.commonName != null ? new String(name.commonName) : "") + separator));
		for (int i = name.orgUnitCount - 1; i >= 0; i--) {
			sb.append(String.valueOf(new String(name.orgUnits[i]) + separator));
		}
		sb.append(String.valueOf((name.organization != null ? new String(name.organization) : "") + separator));
		sb.append(String.valueOf((name.country != null ? new String(name.country) : "")));
		if (name.trailingValue!=null) {
			sb.append(separator+ (name.trailingValue != null		? String.valueOf(new String(name.trailingValue))	: ""));
		}
		if (name.lastValue!=null) {
			sb.append(separator+ (name.lastValue != null		? String.valueOf(new String(name.lastValue))	: ""));
		}

		return sb.toString();
	}

	/**
	 * return KSX509Util Notbefore.
	 * 
	 * @return certificate valid (notBefore) Calendar.
	 */
	public Calendar getNotBefore() {
		return parseUtcTime(notBefore);
	}

	/**
	 * @return issuer name as a separated string.
	 */
	public String getNotAfterText() {
		return toNameString(issuerName);
	}

	/**
	 * 
	 * @return organization value of the given name
	 */
	public String getCommonName(KSNameComponents name)
			throws UnsupportedEncodingException
	{
		return new String(name.organization);
	}

	/**
	 * 바이트 배열로 되어 있는 OID 를 텍스트 문자열로 변환하여, 반환.<br>
	 * 
	 * @param oidBytes
	 *            OID 바이트 배열
	 * @return 텍스트 OID
	 */
	public String decodeOid(final byte[] oidBytes)
	{
		final StringBuffer sb = new StringBuffer();
		BigInteger bi = null;

		long oid = 0;
		boolean first = true;
		int val;
		for (int i = 0; i != oidBytes.length; i++) // for each byte
		{
			val = oidBytes[i] & 0xff; // unsigned value of the byte
			if (oid < 0x80000000000000L) // not too much data for long
			{
				oid = (oid << 7) + (val & 0x7F);
				if ((val & 0x80) == 0) // end of current element
					{
					if (first) {
						int a = (int) oid / 40;
						switch (a) {
							case 0:
								sb.append('0');
								break;
							case 1:
								sb.append('1');
								oid -= 40;
								break;
							default:
								sb.append('2');
								oid -= 80;
						}
						first = false;
					}

					sb.append('.');
					sb.append(oid);
					oid = 0;
				}
			} else // if oid > 0x80000000000000 then use BigInteger ...
			{
				if (bi == null) {
					bi = BigInteger.valueOf(oid);
				}

				bi = bi.shiftLeft(7).or(BigInteger.valueOf(val & 0x7F));
				if ((val & 0x80) == 0) {
					sb.append('.');
					sb.append(bi);
					bi = null;
					oid = 0;
				}
			}
		}

		return sb.toString();
	}

	/**
	 * return organization value of the issuer name
	 * 
	 * @return issuer organization text
	 */
	public String getPublicKeyAlgorithm()
			throws UnsupportedEncodingException
	{
		return getCommonName(issuerName);
	}

	public String getNotBeforeText() {
		return formatDate(copyCalendar(parseUtcTime(notBefore)));
	}

	public String getNotAfterText2() {
		return formatDate(copyCalendar(parseUtcTime(notAfter)));
	}

	/**
	 * return KSX509Util Policy Oid
	 * 
	 * @return policyOid.
	 */
	public String getPolicyOid() {
		if (extensions.policy == null) {
			return "";
		}

		return decodeOid(extensions.policy.oid);
	}

	/**
	 * return policy bytes
	 * 
	 * @return policyBytes
	 */
	public byte[] getPolicyBytes() {
		return (extensions.policy != null) ? extensions.policy.oid : null;
	}

	/**
	 * @return certificate bytes given to the constructor.
	 */
	public byte[] getCert() {
		return certBytes;
	}

	/**
	 * return KSX509Util SubjectName Text.
	 * 
	 * @return certificate subject Name.
	 */
	public String getSubjectNameOnly() {
		byte[] dat = subjectName.commonName;
		if (dat == null) {
			return "";
		}

		return new String(dat);
	}

	/**
	 * 
	 * @return certificate public key.
	 */
	public byte[] getSubjectPublicKey_ByteArray() {
		return publicKey;
	}

	public byte[] getVidMsg() {

		byte[] extension = getExtensionBytes();
		if (extension == null) {
			return "".getBytes();
		}

		int length = 0;
		if (getVidType() == "") {
			length = 20;
		} else if (getVidType() == "") {
			length = 32;
		}

		byte[] out = new byte[length];
		System.arraycopy(extension, extension.length - length, out, 0, length);

		return out;
	}

	/**
	 * get certificate pubic key .
	 * 
	 * @return KSPublicKey.
	 * @throws KSException
	 */
	public KSPublicKey getPublicKey()
			throws KSException
	{
		return new KSPublicKey(publicKey);
	}

	/**
	 * return Policy Text.
	 * 
	 * @return certificate policy text.
	 * @throws KSException
	 */
	public String getPolicyText()
			throws KSException
	{
		byte[] policyBytes = (extensions.policy != null) ? extensions.policy.oid : null;
		return KSUtil.getTranslator().TranslatePolicy(policyBytes);
	}

	/**
	 * return policy oId text under the "1.2" prefix
	 * 
	 * @return policy oId text.
	 * @throws KSException
	 */
	public String decodeSubjectOid()
			throws KSException
	{
		if (extensions.policy == null) {
			return "";
		}
		byte[] data = extensions.policy.oid;
		if (data == null) {
			return "";
		}
		byte[] values = new byte[64];
		String oidStr = "1.2";

		for (int offset = 0; offset != data.length;) {
			oidStr = oidStr + ".";
			values[0] = (byte) (data[offset++] & 0x7F);
			int size = 1;
			if ((data[offset - 1] & 0x80) == 0x80) { // multi value
				values[size++] = (byte) (data[offset++] & 0x7F);
				if ((data[offset - 1] & 0x80) == 0x80) { // multi value
					values[size++] = (byte) (data[offset++] & 0x7F);
					if ((data[offset - 1] & 0x80) == 0x80) { // multi value
						values[size++] = (byte) (data[offset++] & 0x7F);
					}
				}
			}
			int sum = 0;
			// the last byte read holds the lowest 7 bits
			for (int i = 0; i < size; i++) {
				sum += values[size - 1 - i] << (i * 7);
			}
			oidStr = oidStr + Integer.toString(sum);
		}
		return oidStr;
	}

	/**
	 * return Serial Text.
	 * 
	 * @return serial Text
	 */
	public String getSerialText() {
		return new String("" + serial);
	}

	/**
	 * return VID Type.
	 * 
	 * @return Vid Type
	 */
	public String getVidType() {
		return vidType;
	}

	public byte[] getExtensionBytes() {
		return extensions.rawValue;
	}

	/**
	 * @return subject name as a separated string.
	 */
	public String getCreatedText() {
		return toNameString(subjectName);
	}

	/**
	 * return public key bytes
	 * 
	 * @return public key bytes
	 */
	public byte[] getPublicKeyBytes() {
		return publicKey;
	}

	/**
	 * return policy digest bytes
	 * 
	 * @return policy digest bytes, or null when there is no policy
	 * @throws KSException
	 */
	public byte[] getPolicyDigest()
			throws KSException
	{
		return (extensions.policy != null) ? extensions.policy.digest : null;

	}


	public String getIssuerText() {
		return new String("" + issuer);
	}

	public boolean isKoreanGovernmentCert() {
		//정부의 공인 인증서의 경우
		boolean res = false;
		String commonName;
		try {
			commonName = getPublicKeyAlgorithm();
			res = ("Private of Korea".equals(commonName) || "Government of Korea".equals(commonName)
					|| "Republic of Korea".equals(commonName) || "Public of Korea".equals(commonName));
		} catch (UnsupportedEncodingException e) {
		}
		return res;
	}
}
