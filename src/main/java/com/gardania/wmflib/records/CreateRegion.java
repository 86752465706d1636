package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.Region;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Record of function 1791 holding a Region.
 */
public class CreateRegion extends ObjectRecord  implements Record{

	private Region region;

	/**
	 * region stays null until read; write and getSize need it set.
	 */
	public CreateRegion() {
		super();
		region = null;
	}

	public void write(OutputStream out) throws IOException {
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_CREATEREGION);

		region.write(out);
	}
	
	public void read(InputStream in) throws IOException {
		region = new Region(in);
	}

	public short getSize() {
		// Size in words: 3 for the size and function plus the region's own size.
		return (short)(3+region.getSize());
	}
}
