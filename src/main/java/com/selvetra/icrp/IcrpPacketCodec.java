/*
 * Builds and parses the byte packets of a session protocol. A 12-digit user random value is turned
 * by native routines into a session index, a SEED key and an IV. An option payload is padded and
 * SEED-CBC encrypted, then laid out behind a two-byte code and a two-byte big-endian length. The
 * read helpers walk the same layouts, which use one-byte or two-byte big-endian length headers,
 * and decryptPayload uses them to find and decrypt an encrypted body. The static hashFlag is the
 * only shared state.
 */
package com.selvetra.icrp;

import com.selvetra.ks.KSException;
import com.selvetra.ks.KSNative;
import com.selvetra.ks.KSSeed;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Hashtable;

import core.HexCodec;

public class IcrpPacketCodec {
	
	public static final String CODE_ERR_NULL_CERTPLUSKEY = "NL100";
	public static final String CODE_ERR_NULL_DATA = "NL101";
	public static final String CODE_ERR_NULL_CERT = "NL102";
	public static final String CODE_ERR_NULL_IV = "NL103";
	public static final String CODE_ERR_NULL_KEY = "NL104";
	public static final String CODE_ERR_NULL_RANDOMVALUE = "NL105";
	public static final String CODE_ERR_NULL_PRIKEY = "NL106";
	public static final String CODE_ERR_NULL_USERRANDOMINPUT = "NL107";
	public static final String CODE_ERR_NULL_INDEX = "NL108";
	
	public static final String CODE_ERR_CL_SAVE_CERT_AND_KEY_FAIL = "CL400";
	
	public static final String CODE_ERR_PT_ENCRYPTION = "PT200";
	public static final String CODE_ERR_PT_DECRYPTION = "PT201";
	public static final String CODE_ERR_PT_INVALID_TYPE = "PT202";
	public static final String CODE_ERR_PT_LENGTH = "PT203";
	public static final String CODE_ERR_PT_MAKE_INDEX = "PT204";
	public static final String CODE_ERR_PT_PICK_LENGTH = "PT205";
	public static final String CODE_ERR_PT_PICK_CERTPLUSKEY = "PT206";
	
	public static final String CODE_ERR_NET_CONNECTION_FAIL = "NT110";
	public static final String CODE_ERR_NET_READ = "NT301";
	public static final String CODE_ERR_NET_WRITE = "NT302";
	
	public static final int MAX_PROTOCOL_DATA_LENGTH = 8192;
	/**
	 * Static, so one setting covers every instance and thread; only generateKeyTable reads it,
	 * while deriveKeys chooses by its type argument instead.
	 */
	public static boolean hashFlag;	// true면 icrpcore2 사용

	public IcrpPacketCodec() {
	}
	
	/**
	 * ICRP protocol에 나온대로 INDEX, USER RANDOM VALUE, 일회용세션키, 세션iv를 가지고 있다.
	 * INDEX, 일회용세션키, 세션iv를 값과 함께 USER RANDOM VALUE를 구한다.
	 * */
	
	protected Hashtable<String,Object> generateKeyTable(){
		Hashtable<String,Object> hashTalbe = new Hashtable<String,Object>();
		
		
		// The native call fills 20 index bytes, which are stored hex-encoded as 40 ASCII bytes;
		// the packet builders rely on that size for their fixed offsets.
		byte[] index = new byte[20];
		byte[] secretKey = new byte[16];
		byte[] iv = new byte[16];
		byte[] randomSource;
		
		SecureRandom SR=null;
		try{
			SR = SecureRandom.getInstance("SHA1PRNG"); 
		}catch(NoSuchAlgorithmException nae){
			nae.printStackTrace();
		}

		randomSource = SR.generateSeed(12);
		
		//랜덤 값에 0~9 범위의 숫자가 들어가게 처리
		for(int i = 0; i < 12; i++) {
			// Maps each random byte to an ASCII digit '0' to '9', e.g. 0xFF is 255, 255 % 10 = 5,
			// and 5 + 0x30 gives '5'.
			randomSource[i] = (byte) ( ((randomSource[i]&0xFF)%10) + 0x30 );
		}
		
		// The same 12 digit bytes become the returned string and the native input, so the peer can
		// rebuild the same keys from the string.
		String userRandomValueStr = new String(randomSource, 0, 12);
		
		
		if(!IcrpPacketCodec.hashFlag){
			KSNative.a().icrpcore(index, secretKey, iv, randomSource, randomSource.length);
		}else if(IcrpPacketCodec.hashFlag){
			KSNative.a().icrpcore2(index, secretKey, iv, randomSource, randomSource.length);
		}		
		
			
		hashTalbe.put("INDEX", HexCodec.encodeHex(index).getBytes());
		hashTalbe.put("USERRANDOMVALUE", userRandomValueStr);
		// The key is stored under SEED_SECRETKEY here, whereas deriveKeys and the packet builders
		// use SEED_SKEY.
		hashTalbe.put("SEED_SECRETKEY", secretKey);
		hashTalbe.put("SEED_IV", iv);
		
		return hashTalbe;
	}
	
	
	/**
	 * Rebuilds index, key and IV from a given 12-character random value, so both sides derive the
	 * same material; the table holds the hex index as bytes, the value string, SEED_SKEY and
	 * SEED_IV.
	 */
	protected Hashtable<String,Object> deriveKeys(String randomSourceStr, int type) throws KSICRProtocolException{

		if(randomSourceStr.length() != 12){
			throw new KSICRProtocolException( CODE_ERR_NULL_USERRANDOMINPUT );
		}
		
		Hashtable<String,Object> hashTalbe = new Hashtable<String,Object>();
		
		byte[] index = new byte[20];
		byte[] secretKey = new byte[16];
		byte[] iv = new byte[16];
		
		byte[] randomSource = randomSourceStr.getBytes();
		String userRandomValueStr = new String(randomSource, 0, 12);
		
		// Types 0 and 1 use icrpcore and 2 and 3 use icrpcore2; any other type calls neither, so
		// the index, key and IV stay zero-filled.
		switch(type) {
		case 0:
		case 1:
			KSNative.a().icrpcore(index, secretKey, iv, randomSource, randomSource.length);
			break;
			
		case 2:
		case 3:
			KSNative.a().icrpcore2(index, secretKey, iv, randomSource, randomSource.length);
			break;
		}
		
			
		hashTalbe.put("INDEX", HexCodec.encodeHex(index).getBytes());
		hashTalbe.put("USERRANDOMVALUE", userRandomValueStr);
		hashTalbe.put("SEED_SKEY", secretKey);
		hashTalbe.put("SEED_IV", iv);
		
		return hashTalbe;
	}
	
	
	/**
	 * Layout: 2-byte code, 2-byte length, 40-byte hex index, 2-byte cipher length, cipher of opt
	 * under the keys derived with type 0.
	 */
	protected byte[] buildPacket(String code, String randomValueStr, byte[] opt) throws KSICRProtocolException, KSException{
		
		Hashtable<String,Object> hashtable = new Hashtable<String,Object>();
		hashtable = deriveKeys(randomValueStr, 0);

		byte[] index = (byte[])hashtable.get("INDEX");
		byte[] seedKey = (byte[])hashtable.get("SEED_SKEY");
		byte[] seedIv = (byte[])hashtable.get("SEED_IV");
		byte[] joinedAndEnc = encryptData(opt, seedIv, seedKey);
		// 46 is 2 code bytes + 2 length bytes + 40 index bytes + 2 cipher-length bytes.
		byte[] packet = new byte[46+joinedAndEnc.length];
		
		byte[] codes = code.getBytes();
		// Only the first two bytes of code are used, and code must have at least two; adding to
		// the zeroed array acts as assignment.
		for(int i = 0 ; i < 2 ; i++){
			packet[i] += codes[i];
		}
		
		// The length counts everything after the first four bytes, e.g. a 5-byte opt pads to 16
		// cipher bytes, giving 40 + 2 + 16 = 58 (0x00, 0x3A) in a 62-byte packet.
		packet[2] = (byte) ((index.length+2 + joinedAndEnc.length) >>> 8);
		packet[2+1] = (byte) (index.length+2 + joinedAndEnc.length);
		
		System.arraycopy(index, 0, packet, 4, index.length);
		
		packet[4+index.length] = (byte)(joinedAndEnc.length >>> 8);
		packet[4+index.length+1] = (byte)joinedAndEnc.length;
		
		System.arraycopy(joinedAndEnc, 0, packet, 4+index.length+2, joinedAndEnc.length);
		
		return packet;
	}
	
	/**
	 * Like buildPacket but keys come from the given flag, and the caller's index, the flag byte
	 * and a message sit between the derived index and the cipher.
	 */
	protected byte[] buildFullPacket(String code, String random, byte[] index, int flag, byte[] message, byte[] opt) throws KSICRProtocolException, KSException{
		
		Hashtable<String,Object> hashtable = new Hashtable<String,Object>();
		hashtable = deriveKeys(random, flag);

		byte[] index2 = (byte[])hashtable.get("INDEX");
		byte[] seedKey = (byte[])hashtable.get("SEED_SKEY");
		byte[] seedIv = (byte[])hashtable.get("SEED_IV");
		byte[] joinedAndEnc = encryptData(opt, seedIv, seedKey);
		// 45 is 2 code + 2 length + 40 derived index + 1 index-length byte; then the caller's
		// index, flag, message-length byte, message, 2 cipher-length bytes and cipher follow.
		byte[] packet = new byte[45+index.length+1+1+message.length+2+joinedAndEnc.length];
		 
		 byte[] codes = code.getBytes();
		 for(int i = 0 ; i < 2 ; i++){
			packet[i] += codes[i];
		 }
		 
		packet[2] = (byte) ((index2.length+1+index.length+1+1+message.length +2 +joinedAndEnc.length) >>> 8);
		packet[2+1] = (byte) (index2.length+1+index.length+1+1+message.length +2 +joinedAndEnc.length);

		 
		System.arraycopy(index2, 0, packet, 4, index2.length);

		// The fixed offset 44 matches 4 + 40 only because the derived index is always 40 hex
		// bytes.
		packet[44] = (byte)index.length;
		
		System.arraycopy(index, 0, packet, 4+index2.length+1, index.length);

		packet[4+index2.length+1+index.length] = (byte)flag;
		
		// Lengths of index and message go in single bytes, so only values up to 255 are kept
		// intact.
		packet[4+index2.length+1+index.length+1] = (byte)message.length;
		
		System.arraycopy(message, 0, packet, 4+index2.length+1+index.length+1+1, message.length);
		packet[4+index2.length+1+index.length+1+1+message.length] = (byte)(joinedAndEnc.length >>> 8);
		packet[4+index2.length+1+index.length+1+1+message.length+1] = (byte)joinedAndEnc.length;
		
		
		System.arraycopy(joinedAndEnc, 0, packet, 4+index2.length+1+index.length+1+1+message.length+2, joinedAndEnc.length);
		
		return packet;
	}
	
	/**
	 * Unencrypted variant: code, length, index, one opt-length byte, then opt at the fixed offset
	 * 45, so index must be 40 bytes and opt at most 255.
	 */
	protected byte[] buildPlainPacket(String code, byte[] index, byte[] opt) throws KSICRProtocolException{
		
		if(index==null){
			throw new KSICRProtocolException( CODE_ERR_NULL_INDEX );
		}
		
		byte[] packet = new byte[45+opt.length];
		
		byte[] codes = code.getBytes();
		for(int i = 0 ; i < 2 ; i++){
			packet[i] += codes[i];
		}
		
		// Example: a 40-byte index with 10 opt bytes gives 51.
		packet[2] = (byte) ((index.length+1 + opt.length) >>> 8);
		packet[2+1] = (byte) (index.length+1 + opt.length);
		
		System.arraycopy(index, 0, packet, 4, index.length);
		packet[44] = (byte)opt.length;
		System.arraycopy(opt, 0, packet, 45, opt.length);
		
		return packet;
	}
	
	protected byte[] getIndex(Hashtable<String,Object> keyTable){
		return (byte[])keyTable.get("INDEX");
	}
	
	
	/**
	 * Reads a 2-byte big-endian length then that many bytes starting at offset 2, the layout
	 * packTwoFields and packFourFields write.
	 */
	protected byte[] readFirstField(byte[] data){
		
		int len = ( (data[0]&0xff) << 8 ) + (data[1]&0xff);
		byte []field1 = new byte[len];
		System.arraycopy(data, 2, field1, 0, len);
		return field1;
	}
	
	
	/**
	 * Writes each field behind a 2-byte big-endian length; lengths above 65535 keep only their low
	 * 16 bits.
	 */
	protected byte[] packTwoFields(byte[] field1, byte[] field2){
		
		byte[] buffer = new byte[field1.length + 2 + field2.length + 2];
		buffer[0] = (byte)(field1.length >>> 8);
		buffer[1] = (byte)field1.length;
		System.arraycopy(field1, 0, buffer, 2, field1.length);
		
		buffer[field1.length+2] = (byte)(field2.length >>> 8);
		buffer[field1.length+2+1] = (byte)field2.length;
		System.arraycopy(field2, 0, buffer, field1.length+2+2, field2.length);
		
		return buffer;
	}
	
	/**
	 * SEED-CBC decrypts and then removes the padding that encryptData adds, throwing PT201 when
	 * the padding does not check out.
	 */
	protected byte[] decryptData( byte[] encData, byte[] iv, byte[] key ) throws KSICRProtocolException, KSException{

		if(encData == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_CERTPLUSKEY );
		}
		
		if(iv == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_IV );
		}
		
		if(key == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_KEY );
		}
		
		byte[] plainData = new KSSeed().CBCDecrypt(encData, iv, key);
		
		// The last plaintext byte gives the pad count; an empty result yields 0, which then fails
		// validation.
		int paddingLen = (plainData != null && plainData.length > 0) ? (plainData[plainData.length-1] & 0xff) : 0;
		
		boolean paddingValid = paddingLen >= 1 && paddingLen <= 16 && paddingLen <= plainData.length;
		if(paddingValid){
			int diff = 0;
			// Every pad byte must equal the count; XORs are ORed together so the whole run is
			// checked before deciding.
			for(int i = plainData.length - paddingLen; i < plainData.length; i++){
				diff |= (plainData[i] & 0xff) ^ paddingLen;
			}
			paddingValid = (diff == 0);
		}
		
		if(!paddingValid){
			throw new KSICRProtocolException( CODE_ERR_PT_DECRYPTION );
		}
		
		byte[] plainDataAfterPaddingRemove = new byte[plainData.length - paddingLen];
		System.arraycopy(plainData, 0, plainDataAfterPaddingRemove, 0, plainData.length - paddingLen);
		
		return plainDataAfterPaddingRemove;
	}
	
	protected byte[] encryptData( byte[] data, byte[] iv, byte[] key ) throws KSICRProtocolException, KSException{
		
		if(data == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_CERTPLUSKEY );
		}
		
		if(iv == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_IV );
		}
		
		if(key == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_KEY );
		}
		
		// Always adds 1 to 16 bytes, e.g. 5 bytes get 11 bytes of 0x0B and 32 bytes get a full
		// block of 0x10, so decryptData can always strip it.
		int paddingLen = 16 - (data.length % 16);
		byte[] data_pad = new byte[data.length + paddingLen];
		
		System.arraycopy(data, 0, data_pad, 0, data.length);
		
		for(int i = 0; i < paddingLen; i++){
			data_pad[data.length+i] = (byte)paddingLen;
		}
		
		return new KSSeed().CBCEncrypt(data_pad, iv, key);
	}
	
	/**
	 * Same 2-byte length-prefixed encoding as packTwoFields, for four fields in order;
	 * getSecondField, getThirdField and getFourthField read them back.
	 */
	protected byte[] packFourFields(byte[] field1, byte[] field2, byte[] field3, byte[] field4){
		
		byte[] buffer = new byte[field1.length + 2 + 2 + field2.length + 2 + field3.length + 2 + field4.length];
		int bufOffset = 0;
		buffer[bufOffset++] = (byte)(field1.length >>> 8);
		buffer[bufOffset++] = (byte)field1.length;
		System.arraycopy(field1, 0, buffer, bufOffset, field1.length);
		bufOffset += field1.length;
		
		buffer[bufOffset++] = (byte)(field2.length >>> 8);
		buffer[bufOffset++] = (byte)field2.length;
		System.arraycopy(field2, 0, buffer, bufOffset, field2.length);
		bufOffset += field2.length;
		
		buffer[bufOffset++] = (byte)(field3.length >>> 8);
		buffer[bufOffset++] = (byte)field3.length;
		System.arraycopy(field3, 0, buffer, bufOffset, field3.length);
		bufOffset += field3.length;
		
		buffer[bufOffset++] = (byte)(field4.length >>> 8);
		buffer[bufOffset++] = (byte)field4.length;
		System.arraycopy(field4, 0, buffer, bufOffset, field4.length);
		
		return buffer;
	}
	
	/**
	 * One unsigned length byte, then that many bytes starting at offset 1.
	 */
	protected byte[] readByteLengthField(byte[] data){
		int len = data[0] & 0xff;
		byte []field = new byte[len];
		System.arraycopy(data, 1, field, 0, len);
		return field;
	}
	
	/**
	 * Decodes with the platform default charset.
	 */
	protected String decodeString(byte[] data){
		
		byte[] field = readByteLengthField(data);
		String decodedString = new String(field);
		return decodedString;
	}
	
	/**
	 * Expects a one-byte-length field, a two-byte-length field, then a two-byte-length encrypted
	 * body, and returns the decrypted body.
	 */
	protected byte[] decryptPayload(byte[] data, byte[] iv, byte[] key) throws KSICRProtocolException, KSException{

		if(data == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_DATA );
		}
		
		if(iv == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_IV );
		}
		
		if(key == null){
			throw new KSICRProtocolException( CODE_ERR_NULL_KEY );
		}
		
		byte[] field1 = readByteLengthField(data);
		int field1AbsLen = 1 + field1.length;
		// The variable is reused to hold the second field, whose size gives that field's extent.
		field1 = getFieldAfterByteHeader(data);
		int field2AbsLen = 2 + field1.length;
		// Example: data starting 3,a,b,c,0,2,x,y,0,16 gives 4 + 4, so the body length is read at
		// offset 8 as 16 and the body is copied from offset 10.
		int bodyLen = ( (data[field1AbsLen+field2AbsLen]&0xff) << 8) + (data[field1AbsLen+field2AbsLen+1]&0xff);
		byte[] body = new byte[bodyLen];
		System.arraycopy(data, field1AbsLen+field2AbsLen+2, body, 0, bodyLen);
		
		body = decryptData(body, iv, key);
		
		return body;
	}
	
	
	protected byte[] getSecondField(byte[] data){
		
		int offset = 2;
		// The offset moves past the first field's header and bytes to reach the second header.
		offset += readFirstField(data).length;
		
		int len = ( (data[offset]&0xff) << 8 ) + (data[offset+1]&0xff);
		byte []field2 = new byte[len];
		System.arraycopy(data, offset+2, field2, 0, len);
		return field2;
	}
	
	protected byte[] getThirdField(byte[] data){
		
		int offset = 2;
		offset += readFirstField(data).length;
		// Skips the second field's 2-byte header plus its length; the left side is read before the
		// right side is evaluated, so offset still points at that header.
		offset += 2 + ( (data[offset]&0xff) << 8 ) + (data[offset+1]&0xff);
		
		int len = ( (data[offset]&0xff) << 8 ) + (data[offset+1]&0xff);
		byte []field3 = new byte[len];
		System.arraycopy(data, offset+2, field3, 0, len);
		return field3;
	}
	
	protected byte[] getFourthField(byte[] data){
		
		int offset = 2;
		offset += readFirstField(data).length;
		offset += 2 + ( (data[offset]&0xff) << 8 ) + (data[offset+1]&0xff);
		// Each step skips one more header and field before the fourth is read.
		offset += 2 + ( (data[offset]&0xff) << 8 ) + (data[offset+1]&0xff);
		
		int len = ( (data[offset]&0xff) << 8 ) + (data[offset+1]&0xff);
		byte []field4 = new byte[len];
		System.arraycopy(data, offset+2, field4, 0, len);
		return field4;
	}
	
	protected int getBodyLength(byte[] data) throws KSICRProtocolException{
		// Two unsigned bytes give 0 to 65535, so only the upper bound of 8192 can reject.
		int bodyLen = ( (data[2]&0xff) << 8) + (data[2+1]&0xff);
		
		if(bodyLen < 0 || bodyLen > MAX_PROTOCOL_DATA_LENGTH) {
			throw new KSICRProtocolException( CODE_ERR_PT_LENGTH );
		}
		
		// Takes off the 40-byte index, e.g. a header of 0x00, 0x64 (100) gives 60.
		bodyLen -= 40;
		
		return bodyLen;
	}
	
	/**
	 * Skips a one-byte-length field and returns the two-byte-length field after it.
	 */
	protected byte[] getFieldAfterByteHeader(byte[] data){
		
		int offset = 1;
		offset += readByteLengthField(data).length;
		
		int len = ( (data[offset]&0xff) << 8 ) + (data[offset+1]&0xff);
		byte []field2 = new byte[len];
		System.arraycopy(data, offset+2, field2, 0, len);
		return field2;
	}
	
	/**
	 * Decodes the second field with the platform default charset.
	 */
	protected String readStringField(byte[] data){
		
		byte[] field2 = getFieldAfterByteHeader(data);
		
		String returned = new String(field2);
		
		return returned;
	}
	
	/**
	 * Returns the two-byte code at the start of a packet, as the builders write it.
	 */
	protected String getCodeString(byte[] data){
		
		byte [] returned = new byte[2];
		
		for(int i = 0; i < 2; i++){
			returned[i] = data[i];
		}
				
		return new String( returned );
	}
	
}
