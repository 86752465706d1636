package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This fucntional class represents the Scale view port record in the metafile.
 *
 */
public class ScaleViewportExt extends ShapeRecord implements Record {
	
	short xNum;
	short yNum;
	short xDenom;
	short yDenom;

	/**
	 * This constuctor creates object with the xNum, xDenom, yNum and yDenom values set to 0.
	 * Does not take any parametrs to constuct the object.
	 */
	public ScaleViewportExt() {
		// Denominators start at 0 and are never checked, so a zero is written as is.
		xNum = 0;
		yNum = 0;
		xDenom = 0;
		yDenom = 0;
	}

	/**
	 * Constuctor to create the Scale view extent with the specified scale values.
	 * @param xNum the x value
	 * @param xDenom the denominator value of x
	 * @param yNum the y value
	 * @param yDenom the denominator value of y 
	 */
	public ScaleViewportExt(short xNum, short xDenom, short yNum, short yDenom) {
		// The parameter order is xNum, xDenom, yNum, yDenom. It differs from both the field order
		// and the stream order.
		this.xNum = xNum;
		this.xDenom = xDenom;
		this.yNum = yNum;
		this.yDenom = yDenom;
	}

	/** 
	 * Constuctor to construct scale view port ext by reading values from stream.
	 * @param InputStream in to read the various values.
	 * @exception IOException IOException if unable to read the value
	 */
	public ScaleViewportExt(InputStream in) throws IOException {
		read(in);
	}
	
	/**
	 * This method sets the x numarator.
	 * @param xNum The value for x numerator
	 */
	public void setXNum(short xNum) {
		this.xNum = xNum;
	}

	/**
	 * This method returns the Xnum value
	 * @return short for numartor of X
	 */
	public short getXNum() {
		return xNum;
	}

	/**
	 * This method sets the x denominator.
	 * @param xDenom The value for x denominator
	 */
	public void setXDenom(short xDenom) {
		this.xDenom = xDenom;
	}

	/**
	 * This method returns the xDenom value.
	 * @return short for x denominator value. 
	 */
	public short getXDenom() {
		return xDenom;
	}

	/**
	 * This method sets the y numerator.
	 * @param yNum The value for y numerator
	 */
	public void setYNum(short yNum) {
		this.yNum = yNum;
	}

	/**
	 * This method returns the yNum value.
	 * @return short the value for numerator of Y 
	 */
	public short getYNum() {
		return yNum;
	}

	/**
	 * This method sets the y denominator value. 
	 * @param yDenom y denominator value.
	 */
	public void setYDenom(short yDenom) {
		this.yDenom = yDenom;
	}

	/** 
	 * This method returns the y denominator value:
	 * @return short the y denominator value.
	 */
	public short getYDenom() {
		return yDenom;
	}

	/**
	 * This method writes the content to the stream.
	 * Defining the method that writes the content to the stream
	 * This method is implemented from the abstract class
	 * @exception IOException if unable to write the content to the output stream.
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SCALEVIEWPORTEXT);
		// Stream order is yDenom, yNum, xDenom, xNum. read mirrors it, so both must change
		// together.
		WMFConstants.writeLittleEndian(out,yDenom);
		WMFConstants.writeLittleEndian(out,yNum);
		WMFConstants.writeLittleEndian(out,xDenom);
		WMFConstants.writeLittleEndian(out,xNum);
	}
	
	/**
	 * This method is implenented from  the abstract class
	 * @exception IOException if unable to read the values from the stream
	 */
	public void read(InputStream in) throws IOException {
		// Expects the stream past the size and the function number.
		yDenom = WMFConstants.readLittleEndianShort(in);
		yNum = WMFConstants.readLittleEndianShort(in);
		xDenom = WMFConstants.readLittleEndianShort(in);
		xNum = WMFConstants.readLittleEndianShort(in);
	}

	
	/**
	 * Implemented from the abstract class.
	 * @return short the size of the object.
	 */
	public short getSize() {
		// 3 header words plus four parameters.
		return 7;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		// Denominators are printed raw. Nothing divides by them here.
		return "ScaleViewportExt ("+xNum+"/"+xDenom+") - ("+yNum+"/"+yDenom+")";
	}
}
