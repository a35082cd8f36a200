package com.lormerex.issacweb;

public class IssacWebAPI {

    public static final String PRODUCT_NAME = "IWAndroid";

    private static final String android_lib_version = "4";

    /**
     * Native library 를 static 으로 한번만 로드한다.
     */
    static {
    	System.loadLibrary(PRODUCT_NAME);
    }

    public static native byte[] CertCreate();	//	새의 CERT Object 생성
    public static native void CertDelete(byte[] cert);	//CERT Object 삭제
    public static native int CertRead(byte[] cert, byte[] cert_data, int cert_data_len);	//CERT Object 에 정보 입력
    public static native void ReadCertFile(byte[] cert, String filepath);	//지정된 path 에서 cert file을 읽어들임
    public static native void WriteCertFile(String filepath, byte[] cert);	//지정된 path에 cert 파일을 작성함
    public static native String GetReadableCert(byte[] cert);	//CERT Object 를 알아볼 수 있게 변환
    public static native String WriteToPublicKeyInfo(byte[] cert);	//CERT Object 를 PublicKeyInfo 로 변환
    public static native int CheckVID(byte[] cert_vid, byte[] vid, byte[] rand_num);	//VID Assign 여부를 확인
    public static native String CertGetInfo(byte[] cert, int mode);	//CERT Object 인자 반환
    
    public static native byte[] PrvkeyCreate();	//새로운 Private Key Object 생성
    public static native void PrvKeyDelete(byte[] prv_key);	//Private Key Object 삭제
	public static native String PublickeyCreate(byte[] prvKey);	//Private Key 로 Public Key Object 생성
	public static native String GetPrvkeyFromMemory(byte[] privateKey);	// Private Key 반환
	public static native byte[] PrvkeyWrite(byte[] prv_key, String pwd);	//	password 로 Private Key 를 encrypted buffer 형태로 변환
	public static native int PrvkeyRead(byte[] prv_key, byte[] prvkey_stream, int prvkey_len, String pwd);	//	Password 로 encrypted buffer 를 decode 하여 Private Key Object 에 저장
    public static native void ReadPrvkeyFile(byte[] prv_key, String filepath, String pwd);	//	지정된 path에서 Private Key file 을 읽어들임.
	public static native void WritePrvkeyFile(String filepath, byte[] prv_key, String pwd);		
	
    public static native String GetRandNumFromPrvkey(byte[] privateKey);	//	Private Key 안에서 random number 추출
    public static native String GetVersion();	// 버전 정보 리턴.

    public static native String Base64Encode(byte[] in_data, int in_data_len);	//Base64 Encoding
	public static native byte[] Base64Decode(String in_data);	//	Base 64 Decoding

	public static native byte[] GenerateRandom(int size);
	
	//	PFX 인증서(byte[])를 읽어서 Certificate와 PrivateKey에 담아준다.
	public static native int ChangeCertFormatFromPFX(byte[] DERData, byte[] arg_cert, byte[] arg_prvkey, String pwd);
	
	public static native byte[] HybridEncrypt(byte[] plain, byte[] cert, int cert_len, int algorithm);
	public static native byte[] MakeSignature(byte[] prime_data, int prime_data_len, 
											  byte[] cert, byte[] prvkey, long timeStamp);
	public static native byte[] MakeSignatureEx(byte[] prime_data, int prime_data_len,
			                            	   byte[] cert, byte[] prvkey, long timeStamp, int digest_algorithm);
	public static native int VerifySignature(byte[] signed_data, int signed_data_len);
	
	public static native byte[] Encrypt(byte[] plain, int plain_len, byte[] key, int key_len, int algorithm);
	public static native byte[] Decrypt(byte[] encrypted, int encrypted_len, byte[] key, int key_len, int algorithm);
	
    public static native byte[] GetHashValue(byte[] data, int data_len, int mode);
    public static native byte[] GetHashValueEx(byte[] data, int data_len, int digest_algorithm);
    
    public static native String GetCertFromMemory(byte[] error);
    
    public static native byte[] MakeSignatureCore(byte [] prime_data, byte [] cert, byte[] prvkey, long timeStamp);
    public static native int VerifySignatureCore(byte[] original_data, int original_data_len, byte[] signed_data, int signed_data_len, byte[] cert, long timeStamp);
    
    public static native byte[] EncryptEx(byte[] plain, int plain_len, byte[] key, int key_len, int algorithm, int padding, byte[] iv, int iv_len);
    public static native byte[] DecryptEx(byte[] encrypted, int encrypted_len, byte[] key, int key_len, int algorithm, int padding, byte[] iv, int iv_len, int encoding);
        
    //입력 값들이 String 형식이 아닌 binary 값으로 입력되었을 때
    public static native byte[] EncryptExBin(byte[] plain, int plain_len, byte[] key, int key_len, int algorithm, int padding, byte[] iv, int iv_len);
    public static native byte[] DecryptExBin(byte[] encrypted, int encrypted_len, byte[] key, int key_len, int algorithm, int padding, byte[] iv, int iv_len, int encoding);
    
    public static native String HybridEncryptEx(byte[] plain, int plain_len, byte[] cert, int cert_len, byte[] signCert, int signCert_len, int algorithm);
    public static native String HybridStdEncrypt(byte[] plain, int plain_len, byte[] cert, int cert_len, byte[] signCert, int signCert_len, int algorithm);
    
    public static native String MakeResponse(String param, int flag, byte[] cert, byte[] prvkey);
    
    public static String getVersion() {
        String version = GetVersion();
        version += "." + android_lib_version;
        return version;
    }
}
