package com.lormerex.issacweb;

import java.io.File;

public class Util {
	
	public String base64Encode(byte[] in_data) {
		if ( in_data == null ) return null;
		try {
			return IssacWebAPI.Base64Encode(in_data, in_data.length);
		}
		catch ( Exception e ) {
			e.getMessage();
			return null;
		}
	}
	
	public byte[] base64Decode(String in_data) {
		if ( in_data == null ) return null;
		try {
			return IssacWebAPI.Base64Decode(in_data);
		}
		catch ( Exception e ) {
			e.getMessage();
			return null;
		}
	}
	
	public byte[] getRandomNumber(int size){
		if(size <= 0)
			return null;
		try{
			return IssacWebAPI.GenerateRandom(size);
		}
		catch (Exception e) {
			e.getMessage();
		}
		return null;
	}
	
	public byte[] hashValue(byte[] msg) {
		byte[] ret = null;
		try {
			if (msg == null) return ret;
			ret = IssacWebAPI.GetHashValue(msg, msg.length, 0);
		}
		catch ( Exception e ) {
			String error = e.getMessage();
			ret = null;
		}
		return ret;
	}
	
	public byte[] hashValueWithAlg(byte[] msg, int digest_algorithm) {
		byte[] ret = null;
		try {
			if (msg == null) return ret;
			ret = IssacWebAPI.GetHashValueEx(msg, msg.length, digest_algorithm);
		}
		catch ( Exception e ) {
			String error = e.getMessage();
			ret = null;
		}
		return ret;
	}
	
	public String getVersion() {
		return IssacWebAPI.getVersion();
	}
	
	public int deleteDir(String path) {
		File f = new File(path);
		
		if ( f.exists() ) {
			File contents[] = f.listFiles();
			for ( int i = 0; contents != null && i < contents.length; i++ ) {
				if ( contents[i].isDirectory() ) {
					deleteDir(contents[i].getAbsolutePath());
				}
				else {
					contents[i].delete();
				}
			}
			f.delete();			
		}
		else {
			return 0;
		}
		return 0;
	}
}
