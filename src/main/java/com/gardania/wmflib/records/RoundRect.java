package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents RoundRect record in teh metafile
 *
 */
public class RoundRect extends ShapeRecord implements Record {
	/**
	 * No ordering between the corners and no sign check on width or height is enforced.
	 */
	short x1;
	short y1;
	short x2;
	short y2;
	short width;
	short height;
	
	/**
	 * Constuctor which set the (x1,y1) and (x2, y2)(which describes the 
	 * 		coordinates of Roundrect) to be 0.
	 * It also sets the height and width to be zero.
	 */
	public RoundRect() {
		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
		width = 0;
		height = 0;
	}

	/**
	 * This constructor sets the parameters to the passed in values.
	 * @param x1 beginning position of the x coordinte
	 * @param y1 beginning position of the y coordinte
	 * @param x2 ending position of the x coordinte
	 * @param y2 ending position of the y coordinte
	 * @param width width of the round rectangle
	 * @param height height of the round rectangle
	 */
	public RoundRect(short x1, short y1, short x2, short y2, short width, short height) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * This constructor sets the parameters to the input, 
	 * 		which extracted from the input stream.
	 * @param InputStream in from to read the values of x1, y1, etc.
	 * @exception IOException if unable to read the values from stream
	 */
	public RoundRect(InputStream in) throws IOException {
		read(in);
	}

	/**
	 * This method sets the first x coordinate of the round rectangle
	 * @param short first x coordinate of round rectangle
	 */
	public void setX1(short x1) {
		this.x1 = x1;
	}

	/**
	 * this returns the first x coordinate
	 * @return short the first X coordinate
	 */
	public short getX1() {
		return x1;
	}

	/**
	 * this method sets the first y coordinate of the round rectangle
	 * @param short y coordinate of round rectangle
	 */
	public void setY1(short y1) {
		this.y1 = y1;
	}

	/**
	 * This method returns the y coordinate of the round rectangle
	 * @return short  first y coordinate of the round rectangle
	 */
	public short getY1() {
		return y1;
	}

	/**
	 * This method sets the second x coordinate of the round rectangle
	 * @param short second x coordinate of the round rectangle
	 */
	public void setX2(short x2) {
		this.x2 = x2;
	}

	/**
	 * This method returns the second x coordinate of the round rectangle
	 * @return short second x coordinate of round rectangle
	 */
	public short getX2() {
		return x2;
	}

	/**
	 * This method sets the second y coordinate of the round rectangle
	 * @param short second y coordinate of round rectangle
	 */
	public void setY2(short y2) {
		this.y2 = y2;
	}

	/**
	 * This method returns the second y coordinate of the round rectangle
	 * @return short the y2 value
	 */
	public short getY2() {
		return y2;
	}

	/**
	 * This method sets the width for the round rectangle
	 * @param short width for round rectangle
	 */
	public void setWidth(short width) {
		this.width = width;
	}

	/**
	 * This method returns the width the of the round rectangle
	 * @return short width of the round rectangle
	 */
	public short getWidth() {
		return width;
	}

	/**
	 * This method sets the height of the rectangle
	 * @param short height for round rectangle
	 */
	public void setHeight(short height) {
		this.height = height;
	}

	/**
	 * This method returns the height of the rectangle
	 * @return short value of height for round rectangle
	 */
	public short getHeight() {
		return height;
	}

	/**
	 * This is used to write the content.
	 * Defining the method that writes the content to the stream
	 * @exception IOException if unable to write the content to the output stream.
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_ROUNDRECT);
		// Parameters go out in reverse: height, width, then y2, x2, y1, x1. read consumes the same
		// order, so any change must be made in both.
		WMFConstants.writeLittleEndian(out,height);
		WMFConstants.writeLittleEndian(out,width);
		WMFConstants.writeLittleEndian(out,y2);
		WMFConstants.writeLittleEndian(out,x2);
		WMFConstants.writeLittleEndian(out,y1);
		WMFConstants.writeLittleEndian(out,x1);
	}
	
	/**
	 * To read the content from the stream
	 * @exception IOException if unable read the values from the input stream
	 */ 
	public void read(InputStream in) throws IOException {
		// Mirrors write. The stream must be past the size and the function number.
		height = WMFConstants.readLittleEndianShort(in);
		width = WMFConstants.readLittleEndianShort(in);
		y2 = WMFConstants.readLittleEndianShort(in);
		x2 = WMFConstants.readLittleEndianShort(in);
		y1 = WMFConstants.readLittleEndianShort(in);
		x1 = WMFConstants.readLittleEndianShort(in);
	}
	
	/**
	 * This method returns the size of the object
	 * This method is implemented from super class
	 * @return short the size of the object
	 */
	public short getSize() {
		// 3 header words plus six parameters.
		return 9;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		// Prints the corners first, although the stream holds them last.
		return "RoundRect ("+x1+","+y1+") - ("+x2+","+y2+") width: "+width+", height: "+height;
	}
}
