package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This fucntional class represents the RestoreDC record in the metafile
 */
public class RestoreDC extends ShapeRecord implements Record {
	
	/**
	 * Signed 16-bit. Negative values are written and read back unchanged, with no range check.
	 */
	short nSavedDC;
	
	/**
	 * Constructor without parameters, creates RestoreDc object with 
	 * the nSavedDC (which descrives the point to which device content 
	 * to be restored) set to 0.
	 */
	public RestoreDC() {
		nSavedDC = 0;
	}

	/**
	 * Costructor with device content to be restored (which is decribes the 
	 * 		state at a point of time).
	 * @param nSavedDC which descrives the state to which DC to be restored. 
	 */
	public RestoreDC(short nSavedDC) {
		this.nSavedDC = nSavedDC;
	}
	
	/**
	 * Constructor which reads the content from stream and constucts the 
	 * 		RestoreDC object.
	 * @param InuputStream from which the input values for the object to be read.
	 * @exception IOException it was unable to read the values from the
	 * 		stream.
	 */
	public RestoreDC(InputStream in) throws IOException {
		read(in);
	}

	/**
	 * This method sets the DC value for object.
	 * @param short device content
	 */
	public void setNSavedDC(short nSavedDC) {
		this.nSavedDC = nSavedDC;
	}
	
	/**
	 * This method returns the nSaveDC property value 
	 * @return short the device context value.
	 */
	public short getNSavedDC() {
		return nSavedDC;
	}
	
	/** 
	 * This is used to write the content.
	 * @param outputStream where to be written
	 * @exception IOException it was unable to write the value to the 
	 * 		metafile object or it was not able to write the values.
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_RESTOREDC);
		// The only parameter word, following the header.
		WMFConstants.writeLittleEndian(out,nSavedDC);
	}
	
	/**
	 * To read the content 
	 * @param inputStream where from object to be read
	 * @exception IOException it was unable to read the values from the
	 * 		stream.
	 */
	public void read(InputStream in) throws IOException {
		// Expects the stream past the header and reads exactly one word.
		nSavedDC = WMFConstants.readLittleEndianShort(in);
	}
	
	/** 
	 * To get the size of the object 
	 * This method is implemented from super class
	 * @return short the size of the object
	 */
	public short getSize() {
		// 3 header words plus one word for nSavedDC.
		return 4;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		return "RestoreDC: "+nSavedDC;
	}
}
