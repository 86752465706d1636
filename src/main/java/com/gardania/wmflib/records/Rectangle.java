package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *  This functional class represents Rectangle record in the metafile
 */
public class Rectangle extends ShapeRecord implements Record {
	
	private short x1;
	private short y1;
	private short x2;
	private short y2;
	/** 
	 * default constructor for the rectangle. This sets the (x1,y1) to (0,0).
	 * (x2,y2) also set to zero.
	 */
	public Rectangle() {
		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
	}

	/** 
	 * This is Rectangle constructor with the start(x1,y1) and end(x2,y2) points. 
	 * @param x1 starting point x1
	 * @param y1 starting point y1
	 * @param x2 ending point x2
	 * @param y2 ending point y2
	 */
	public Rectangle(short x1, short y1, short x2, short y2) {
		// Corners are stored as given. No ordering between x1 and x2 is enforced.
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	/** 
	 * This constructor extracts the values from input stream.
	 * @param InputStream in to stream the values required to form the object
	 * @exception IOException if unable to read the value from the stream
	 */
	public Rectangle(InputStream in) throws IOException {
		read(in);
	}
	
	/**
	 * This method sets the first x1 of the rectangle
	 * @param short first x coordinate
	 */
	public void setX1(short x1) {
		this.x1 = x1;
	}

	/**
	 * This method returns the x1 coordinates of the rectangle
	 * @return short the x1 coordinates
	 */
	public short getX1() {
		return x1;
	}

	/**
	 * This method sets the first y coordinates of the rectangle
	 * @param short first y coordinate
	 */
	public void setY1(short y1) {
		this.y1 = y1;
	}

	/**
	 * This method returns the y1 coordinates of the rectangle
	 * @return short the y1 coordinates of the rectangle
	 */
	public short getY1() {
		return y1;
	}

	/**
	 * This method sets the second x coordinates of the rectangle
	 * @param short second x coordirnate
	 */
	public void setX2(short x2) {
		this.x2 = x2;
	}

	/**
	 * This method returns the x2 co ordinate value of the rectangle
	 * @return short the x2 of the rectangle
	 */
	public short getX2() {
		return x2;
	}

	/**
	 * This method sets the second y coordinates of the rectangle
	 * @param short second y coordirnate
	 */
	public void setY2(short y2) {
		this.y2 = y2;
	}

	/**
	 * This method returns the y2 co ordinate value of the rectangle
	 * @return short the y2 of the rectangle
	 */
	public short getY2() {
		return y2;
	}

	/**
	 * This is used to write the content.
	 * @param outputStream where to be written
	 * @exception IOException it was unable to write the value to the metafile object or it was not able to write the values.
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_RECTANGLE);
		// Coordinates go out in reverse field order, y2 first. read consumes the same order, so
		// both must change together, or a round trip swaps the corners.
		WMFConstants.writeLittleEndian(out,y2);
		WMFConstants.writeLittleEndian(out,x2);
		WMFConstants.writeLittleEndian(out,y1);
		WMFConstants.writeLittleEndian(out,x1);
	}
	
	/** 
	 * This method is to read the parameters.
	 * @param InputStrem object from which to be read the input
	 * @exception IOException it was unable to read the values from the
	 * 		stream.
	 */
	public void read(InputStream in) throws IOException {
		// Mirrors write's order. The stream must be past the size and the function number.
		y2 = WMFConstants.readLittleEndianShort(in);
		x2 = WMFConstants.readLittleEndianShort(in);
		y1 = WMFConstants.readLittleEndianShort(in);
		x1 = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * This method returns the size of the object.
	 * This method is implemented from super class
	 * @return short The object size
	 */	
	public short getSize() {
		// 3 header words plus the four coordinates.
		return 7;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		return "Rectangle ("+x1+","+y1+") - ("+x2+","+y2+")";
	}
}
