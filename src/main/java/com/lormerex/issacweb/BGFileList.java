package com.lormerex.issacweb;

import java.io.File;
import java.util.Vector;

public class BGFileList {

	private Vector<String> cDataList = new Vector<String>();
	
	public void setFile(String directoryName) {
		File dir = new File(directoryName);
		File[] subfiles = dir.listFiles();
		for (int i = 0; i < subfiles.length; i++) {
			if (subfiles[i].isDirectory()) {
				setFile(subfiles[i].getPath());
			}
			else {
				String filePath = subfiles[i].getPath();
				
				String fileName = subfiles[i].getName();
				String extension = "";
				extension = getFileNameExtension(fileName).toLowerCase();
				
				filePath = filePath.toUpperCase();
				
				if ((extension.equals("cer") || extension.equals("der")) && filePath.indexOf("USER") >= 0) {
					cDataList.add(subfiles[i].getPath());
				}
				else {
					continue;
				}
			}
		}
	}
	
	private String getFileNameExtension(String fileName) {
		return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()); 
	}
	
	private String getDirectoryName(String fileName) {
		return fileName.substring(0, fileName.lastIndexOf("/"));
	}
	
	public String getPrivateKeyPath(String certificationFilePath) {
		String keyFilePath = null;
		
		String dir = getDirectoryName(certificationFilePath);
		
		File dirs = new File(dir);
		File subfiles[] = dirs.listFiles();
		
		for (int i = 0; i < subfiles.length; i++) {
			if (subfiles[i].isDirectory()) continue;
			
			String filePath = subfiles[i].getName();
			String extension = getFileNameExtension(filePath).toLowerCase();
			if (extension.equals("key")) {
				keyFilePath = subfiles[i].getPath();
				break;
			}
		}
		
		return keyFilePath;
	}
	
	public Vector<String> getList() {
		return cDataList;
	}
		
}
