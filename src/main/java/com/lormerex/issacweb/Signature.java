package com.lormerex.issacweb;

import java.util.Date;

public class Signature {
	
	private final int IW_ERR_UNKOWN							= -1;
	public final int IW_ERR_INVALID_INPUT					= 3002;
	
	private byte[] signature = null;
	
	public void makeSig(byte [] prime_data, byte [] cert, byte[] prvkey, Date signingTime) {
		if ( prime_data == null || cert == null || prvkey == null || signingTime == null ) {
			signature = null;
			return;
		}
		long signingTime_l = signingTime.getTime() / 1000;
		try {			
			signature = IssacWebAPI.MakeSignature(prime_data, prime_data.length, cert, prvkey, signingTime_l);
		}
		catch ( Exception e ) {
			signature = null;
			e.getMessage();
		}
	}

	public void makeSigEx(byte [] prime_data, byte [] cert, byte[] prvkey, Date signingTime, int digest_algorithm) {
		if ( prime_data == null || cert == null || prvkey == null || signingTime == null ) {
			signature = null;
			return;
		}
		long signingTime_l = signingTime.getTime() / 1000;
		try {			
			signature = IssacWebAPI.MakeSignatureEx(prime_data, prime_data.length, cert, prvkey, signingTime_l, digest_algorithm);
		}
		catch ( Exception e ) {
			signature = null;
			e.getMessage();
		}
	}
	
	public void makeSig_Core(byte [] prime_data, byte [] cert, byte[] prvkey, Date signingTime) {
		if ( prime_data == null || cert == null || prvkey == null || signingTime == null ) {
			signature = null;
			return;
		}
		signingTime.getTime();
		try {			
			signature = IssacWebAPI.MakeSignatureCore(prime_data, cert, prvkey, 0); // timestamp는 항상 0으로 전달
		}
		catch ( Exception e ) {
			signature = null;
			e.getMessage();
		}
	}
	
	public int verifySig(byte [] signed_data) {
		int ret = IW_ERR_UNKOWN;
		try {
			if ( signed_data == null ) return IW_ERR_INVALID_INPUT;
			ret = IssacWebAPI.VerifySignature(signed_data, signed_data.length);
		}
		catch ( Exception e ) {
			e.getMessage();
		}
		return ret;
	}
	
	public int verifySig_Core(byte[] org_data, byte[] signed_data, byte[] cert, Date signingTime) {
		int ret = IW_ERR_UNKOWN;
		
		try {
			if ( org_data == null ) return IW_ERR_INVALID_INPUT;
			
			signingTime.getTime();
			
			ret = IssacWebAPI.VerifySignatureCore(org_data, org_data.length, signed_data, signed_data.length, cert, 0); // timestamp는 항상 0으로 전달
		}
		catch ( Exception e ) {
			e.getMessage();
		}
		
		return ret;
	}

	public byte[] getSig() {
		return signature;
	}
}
