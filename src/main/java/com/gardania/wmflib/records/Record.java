package com.gardania.wmflib.records;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Interface that defines the operations which need to be provided by Record Objects
 *
 */
public interface Record {

	public abstract void write(OutputStream out) throws IOException;
	/**
	 * The shown implementations expect the stream to be positioned after the header that write
	 * emits.
	 */
	public abstract void read(InputStream in) throws IOException;
	/**
	 * Counted in 16-bit words, including the record header.
	 */
	public abstract short getSize();
	public boolean isObject();
}
