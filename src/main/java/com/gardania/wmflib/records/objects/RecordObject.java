package com.gardania.wmflib.records.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implementations must read the same layout they write. getSize must equal the bytes written
 * divided by two. Because it returns a short, it can report at most 32767 words.
 */
public interface RecordObject {
	
	/**
	 * Writes the record to the OutputStream
	 * 
	 * @param out OutputStream to write to
	 * @throws IOException if a data writing error occurs
	 */
	public void write(OutputStream out) throws IOException;
	
	/**
	 * Reads the record from the InputStream
	 * @param in InputStream to read from
	 * @throws IOException if a data reading error occurs
	 */
	public void read(InputStream in) throws IOException;

	/**
	 * Returns size of the record in words
	 * @return size of the record in words
	 */
	public short getSize();
}
