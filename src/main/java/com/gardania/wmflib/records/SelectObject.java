package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the SelectObject record in the metafile
 */
public class SelectObject extends ShapeRecord implements Record {
	
	/**
	 * Signed 16-bit index, written and read back unchanged. Nothing here checks it against
	 * existing objects.
	 */
	short objectIndex;
	
	/** 
	 * Constuctor to create the Selected object with initial object value
	 * This is just making the object index which is needed for creation with value 0.
	 */
	public SelectObject() {
		objectIndex = 0;
	}

	/**
	 * Constructor which selects the object which is passed in
	 * @param objectIndex the index value of the object to be selected
	 */
	public SelectObject(short objectIndex) {
		this.objectIndex = objectIndex;
	}
	
	/** 
	 * Constructor to construct the selected object by reading the values, 
	 * 		to be passed to objectIndex from the stream.
	 * @param InputStream in to read values of the object index.
	 * @exception IOException if unable to read the values from the stream.
	 */
	public SelectObject(InputStream in) throws IOException {
		read(in);
	}

	
	/**
	 * This method is setting the object property
	 * @param short object value to be set to ObjectIndex.
	 */
	public void setObjectIndex(short objectIndex) {
		this.objectIndex = objectIndex;
	}

	/**
	 * This method returns the object index value.
	 * @return short the objet it value which is to be returned
	 */
	public short getObjectIndex() {
		return objectIndex;
	}

	/**
	 * This is used to write the content.
	 * @param outputStream where object to be written
	 * @exception IOException if unable to write content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SELECTOBJECT);
		// The one parameter word after the header.
		WMFConstants.writeLittleEndian(out,objectIndex);
	}
	
	/**
	 * This method is to read the values from stream
	 * it fetches the values frome a stream in defined order.
	 * @exception IOException if unable to read the values.
	 */
	public void read(InputStream in) throws IOException {
		// Expects the stream past the size and the function number.
		objectIndex = WMFConstants.readLittleEndianShort(in);
	}
	
	/**
	 * This method returns the size of the object
	 * This method is implemented from super class
	 * @return short size of the object
	 */
	public short getSize() {
		// 3 header words plus the index.
		return 4;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		return "SelectObject: objectIndex: "+objectIndex;
	}
}
