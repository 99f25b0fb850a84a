package com.tornevik.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Utility methods for data and data files <br>
 * <br>
 */
public class DataUtils {

	/**
	 * convert streams data to a byte array<br>
	 * 
	 * @param inputStream
	 * @return
	 */
	public static byte[] convertStreamToBytes(InputStream inputStream) {
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();

		int read = 0;
		try {
			// Copies in 1024-byte chunks until end of stream. On a read failure the partial data
			// is dropped and null is returned.
			while ((read = inputStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, read);
			}
			return outStream.toByteArray();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * method to read complete file content into byte array.
	 * 
	 * @param url
	 * @return
	 */
	public static byte[] getFileData(String url) {
		// Returns null if the file cannot be opened or read.
		try (FileInputStream inputStream = getFileInputStream(url)) {
			return convertStreamToBytes(inputStream);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * gets <code>FileInputStream</code> for the existing file by <code>path</code>
	 * 
	 * @param path
	 * @return
	 */
	public static FileInputStream getFileInputStream(String path) {
		FileInputStream fis;
		try {
			// A missing or unreadable path yields null instead of an exception.
			fis = new FileInputStream(new File(path));
		} catch (Exception ex) {
			ex.printStackTrace();
			fis = null;
		}
		return fis;
	}

}
