package com.lormerex.issacweb;

import android.os.Environment;

import com.lormerex.issacweb.cert.Certificate;
import com.lormerex.issacweb.key.PrivateKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class BGNpkiMod {
	
	private final int IW_SUCCESS							=     0;
	private final int IW_ERR_UNKOWN							= -1;
	
	private final int IW_ERR_INVALID_CERTIFICATE			=  3000;
	private final int IW_ERR_INVALID_INPUT					=  3002;
	private final int IW_ERR_SDCARD_UNMOUNTED				=  3035;
	
	private String TAG = "IWAndroid";

    BGFileList bgf;
	
	Certificate cert = null;
	PrivateKey  prvKey = null;
	Util penta_util;
	
	public BGNpkiMod() {
		cert = new Certificate();
		prvKey = new PrivateKey();
		penta_util = new Util();
	}
	
	public List<CertData> getCertList(List<CertData> certlist) {
		this.bgf = new BGFileList();
		Vector<String> certPaths = new Vector<String>();
		
		String NPKI = this.getExternalRootDir();
		if ( NPKI.equals("unmounted")) {
			return certlist;
		}
		
		NPKI = NPKI + "/" + "NPKI"; 
		
        File file_npki = new File(NPKI);
        if ( !file_npki.isDirectory() ) {
			return certlist;
		}
		
		bgf.setFile(NPKI);
		certPaths = bgf.getList();
		
		if ( cert.getCert() == null ) 
			cert.certCreate();
		
		for ( int i = 0; i < certPaths.size(); i++ ) {
			
			CertData certdata = new CertData();
			
			String certPath = certPaths.get(i);
			String keyPath = bgf.getPrivateKeyPath(certPath);
			
			cert.readCertFile(certPath);
			
	        String policy = cert.certGetInfo(9); 
	        String constraints = cert.certGetInfo(8);
	        String algorithm = cert.certGetInfo(7);
	        String usage = cert.certGetInfo(6);
	        
	        String cert_serial = cert.certGetInfo(5);
	        String expire_date = cert.certGetInfo(4);
	        String issue_date = cert.certGetInfo(3);
	        String issuer_name = cert.certGetInfo(2);
	        String subject_name = cert.certGetInfo(1);

	        certdata.setPolicy(policy);
	        certdata.setConstraints(constraints);
	        certdata.setAlgorithm(algorithm);
	        certdata.setUsage(usage);
	        certdata.setCertPath(certPath);
	        certdata.setKeyPath(keyPath);
	        certdata.setCert_serial(cert_serial);
	        certdata.setExpire_date(expire_date);
	        certdata.setIssue_date(issue_date);
	        certdata.setIssuer_name(issuer_name);
	        certdata.setSubject_name(subject_name);
	        
	        certlist.add(certdata);
		}
		return certlist;
	}
	
	public int saveCert(Certificate cert, PrivateKey prvKey, String pwd) {
		if ( cert.getCert() == null ) return IW_ERR_INVALID_INPUT;
		if ( prvKey.getPrvKey() == null ) return IW_ERR_INVALID_INPUT;
		
		String issuer_name = cert.certGetInfo(2);
		
		String NPKI = this.getExternalRootDir();
		if ( NPKI.equals("unmounted")) {
			return IW_ERR_SDCARD_UNMOUNTED;
		}
		
		NPKI = NPKI + "/" + "NPKI";
		
		String CA_DIR = "";
		
		issuer_name = issuer_name.toUpperCase();
		
		if ( issuer_name.indexOf("YESSIGN") >= 0 ) {
			CA_DIR = NPKI + "/" + "yessign";
		}
		else if ( issuer_name.indexOf("TRADESIGN") >= 0 ) {
			CA_DIR = NPKI + "/" + "TradeSign";
		}
		else if ( issuer_name.indexOf("DALRONIA") >= 0 ) {
			CA_DIR = NPKI + "/" + "DalroNia";
		}
		else if ( issuer_name.indexOf("CROSSCERT") >= 0 ) {
			CA_DIR = NPKI + "/" + "CrossCert";
		}
		else if ( issuer_name.indexOf("KICA") >= 0 ) {
			CA_DIR = NPKI + "/" + "KICA";	
		}
		else return IW_ERR_INVALID_CERTIFICATE;
		
		String user_Dir = CA_DIR + "/" + "USER";
		
		String subject_name = cert.certGetInfo(1);		
        String userDir = user_Dir + "/" + subject_name;
        
        File dir = new File(userDir);
        if ( !dir.isDirectory() ) {
        	dir.mkdirs();
        }
		
		String signcertPath = userDir + "/" + "SignCert.der";
		String signkeyPath = userDir + "/" + "SignPri.key";
		
		cert.writeCertFile(signcertPath);
		prvKey.writePrvkeyFile(signkeyPath, pwd);
		
		return IW_SUCCESS;
	}
	
	/**
	 * 
	 * 인증서를 저장하고, 개인키는 readable 형태를 Base64 디코딩하여 그대로 파일에 저장
	 */
	public int saveCert_onBuf(Certificate cert, PrivateKey prvKey) {
		if ( cert.getCert() == null ) return IW_ERR_INVALID_INPUT;
		if ( prvKey.getPrvKey() == null ) return IW_ERR_INVALID_INPUT;
		
		String issuer_name = cert.certGetInfo(2);
		
		String NPKI = this.getExternalRootDir();
		if ( NPKI.equals("unmounted")) {
			return IW_ERR_SDCARD_UNMOUNTED;
		}
		
		NPKI = NPKI + "/" + "NPKI";
		
		String CA_DIR = "";
		
		issuer_name = issuer_name.toUpperCase();
		
		if ( issuer_name.indexOf("YESSIGN") >= 0 ) {
			CA_DIR = NPKI + "/" + "yessign";
		}
		else if ( issuer_name.indexOf("TRADESIGN") >= 0 ) {
			CA_DIR = NPKI + "/" + "TradeSign";
		}
		else if ( issuer_name.indexOf("DALRONIA") >= 0 ) {
			CA_DIR = NPKI + "/" + "DalroNia";
		}
		else if ( issuer_name.indexOf("CROSSCERT") >= 0 ) {
			CA_DIR = NPKI + "/" + "CrossCert";
		}
		else if ( issuer_name.indexOf("KICA") >= 0 ) {
			CA_DIR = NPKI + "/" + "KICA";	
		}
		else return IW_ERR_INVALID_CERTIFICATE;
		
		String user_Dir = CA_DIR + "/" + "USER";
		
		String subject_name = cert.certGetInfo(1);		
        String userDir = user_Dir + "/" + subject_name;
        
        File dir = new File(userDir);
        if ( !dir.isDirectory() ) {
        	dir.mkdirs();
        }
		
		String signcertPath = userDir + "/" + "SignCert.der";
		String signkeyPath = userDir + "/" + "SignPri.key";
		
		cert.writeCertFile(signcertPath);
		
		File ff_key =  new File(signkeyPath);
		
		FileOutputStream savekey_fos = null;
		try {
			savekey_fos = new FileOutputStream(ff_key);
			savekey_fos.write(penta_util.base64Decode(prvKey.getReadablePrvKey()));
			savekey_fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return IW_ERR_UNKOWN;
		} finally {
			if ( savekey_fos != null ) {
				try {
					savekey_fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}	
		
		return IW_SUCCESS;
	}
	
	public int delCert(CertData cert) {
		if ( cert == null ) return IW_ERR_INVALID_CERTIFICATE;
		
		String keyPath = cert.getKeyPath();
		if ( keyPath == null ) return IW_ERR_INVALID_CERTIFICATE;
		String delDir = keyPath.substring(0, keyPath.lastIndexOf("/"));
		
		if ( (new File(delDir)).exists() ) {
			this.penta_util.deleteDir(delDir);
		}
		
		return IW_SUCCESS;
	}
	
	private String getExternalRootDir() {
		String state = Environment.getExternalStorageState();
		if ( state.equals(Environment.MEDIA_MOUNTED) ) {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			return path;
		}
		else {
			return "unmounted";
		}
	}

}
