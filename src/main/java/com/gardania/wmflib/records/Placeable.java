package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the Placeable Metafile Record. 
 */
public class Placeable extends ShapeRecord implements Record {
	
	/**
	 * Placeable has no size and function-number header: write starts with this key. read never
	 * reads the key, so the caller must consume it before the stream constructor runs.
	 */
	public static final int PLACEABLE_KEY = 0x9ac6cdd7;
	
	private short x1;
	private short y1;
	private short x2;
	private short y2;
	private short twips;
	private short hwmf;
	
	/**
	 * Constructs a new Placable.
	 * The (x1,y1), (x2,y2) and property Twips default to 0.
	 */ 
	public Placeable() {
		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
		twips = 0;
		hwmf = 0;
	}
	
	/**
	 * Constructs a new Placable with the passed in value of width and height and default value for rest of values.
	 * @param width The width of the (x2)
	 * @param height The height of the (y2)
	 */ 
	public Placeable(short width, short height) {
		x1 = 0;
		y1 = 0;
		x2 = width;
		y2 = height;
		// This form fixes the first corner at (0,0) and sets twips to 1440. The no-argument form
		// leaves twips at 0.
		twips = 1440;
		hwmf = 0;
	}
	
	/**
	 * Constructs a new Placable.
	 * The Properties (x1,y1), (x2,y2) get the value passed in, Twips is set to 1440.
	 * @param x1 first x coordinate
	 * @param y1 first y coordinate
	 * @param x2 second x coordinate
	 * @param y2 second y coordinate
	 */ 
	public Placeable(short x1, short y1, short x2, short y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		twips = 1440;
		hwmf = 0;
	}
	
	/**
	 * Constructs a new Placable.
	 * The Properties (x1,y1), (x2,y2) and Twips get the value passed in.
	 * @param x1 first x coordinate
	 * @param y1 first y coordinate
	 * @param x2 second x coordinate
	 * @param y2 second y coordinate
	 * @param twips the twips value
	 */ 
	public Placeable(short x1, short y1, short x2, short y2, short twips) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.twips = twips;
		hwmf = 0;
	}

	/**
	 * This method constructs and reads a placable object
	 */
	public Placeable(InputStream in) throws IOException {
		// hwmf stays at its default of 0, because read never assigns it.
		read(in);
	}
	
	/**
	 * Set the HWMF value
	 * @param hwmf
	 */
	public void setHwmf(short hwmf) {
		this.hwmf = hwmf;
	}

	/**
	 * Get the hwmf value of that is set at time.
	 * @return the hwmf value
	 */
	public short getHwmf() {
		return hwmf;
	}

	/**
	 * This method sets the twips value.
	 * @param twips a value representing Twips
	 */
	public void setTwips(short twips) {
		this.twips = twips;
	}

	/**
	 * This method returns twips.
	 * @return short the twips value to be returned
	 */
	public short getTwips() {
		return twips;
	}

	/**
	 * This method sets first x coordinates.
	 * @param x1 the first x coordinate value
	 */
	public void setX1(short x1) {
		this.x1 = x1;
	}

	/**
	 * This method returns x1.
	 * @return short x1 coordiante value
	 */
	public short getX1() {
		return x1;
	}

	/**
	 * This method sets first y coordinates.
	 * @param y1 the first y coordinate value
	 */
	public void setY1(short y1) {
		this.y1 = y1;
	}

	/**
	 * This method returns first y coordinates.
	 * @return short the first y coordinate value
	 */
	public short getY1() {
		return y1;
	}

	/**
	 * This method sets second x coordinate value.
	 * @param x2 the second x coordinate value
	 */
	public void setX2(short x2) {
		this.x2 = x2;
	}

	/**
	 * This method returns second x coordinate value
	 * @return short x2 second x coordinate value
	 */
	public short getX2() {
		return x2;
	}

	/**
	 * This method sets second y coordinate value.
	 * @param y2 the second y coordinate value
	 */
	public void setY2(short y2) {
		this.y2 = y2;
	}

	/**
	 * This method returns second y coordinate value.
	 * @return short y2 second y coordinate value
	 */
	public short getY2() {
		return y2;
	}

	/** 
	 * Defines the method to write the content
	 * @exception IOException if not succesfull in writing the values
	 * 		to the metafile object.
	 */
	public void write(OutputStream out) throws IOException {
		/* this is little endian */
		WMFConstants.writeLittleEndian(out,PLACEABLE_KEY);
		// Byte layout: key 4, hwmf 2, four coordinates 8, twips 2, reserved 4, checksum 2. That
		// totals 22 bytes.
		WMFConstants.writeLittleEndian(out,hwmf);
		WMFConstants.writeLittleEndian(out,x1);
		WMFConstants.writeLittleEndian(out,y1);
		WMFConstants.writeLittleEndian(out,x2);
		WMFConstants.writeLittleEndian(out,y2);
		WMFConstants.writeLittleEndian(out,twips);
		// Reserved field. read skips it as an int.
		WMFConstants.writeLittleEndian(out,0);
		// The checksum is the XOR of the ten words before it. The cast keeps only the low 16 bits,
		// so the sign bits shifted in from the negative key are dropped. The reserved words are 0.
		short checksum = (short)(PLACEABLE_KEY>>16);
		checksum ^= (short)PLACEABLE_KEY;
		checksum ^=hwmf;
		checksum ^=x1;
		checksum ^=y1;
		checksum ^=x2;
		checksum ^=y2;
		checksum ^=twips;
		WMFConstants.writeLittleEndian(out,checksum);
	}
	
	/**
	 * Defines the method to read the content
	 * @param in InputSream from which the object to be read
	 * @exception IOException if unable to read the valus from the
	 * stream.
	 */
	public void read(InputStream in) throws IOException {
		// The stream must sit just past the hwmf word. The fields then follow in the order write
		// emits them.
		x1 = WMFConstants.readLittleEndianShort(in);
		y1 = WMFConstants.readLittleEndianShort(in);
		x2 = WMFConstants.readLittleEndianShort(in);
		y2 = WMFConstants.readLittleEndianShort(in);
		twips = WMFConstants.readLittleEndianShort(in);
		WMFConstants.readLittleEndianInt(in);
		// The checksum is read and discarded. It is never compared with a recomputed value.
		WMFConstants.readLittleEndianShort(in);
	}
	
	/**
	 * This method defines the size in WORD for this object. 
	 * This method is implemented from super class
	 * @return short The object size
	 */
	public short getSize() {
		// 22 bytes counted in 16-bit words. See the layout in write.
		return 11;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		return "Placeable ("+x1+","+y1+") - ("+x2+","+y2+") Twips: "+twips;
	}
	
}
