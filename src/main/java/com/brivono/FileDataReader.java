/*
 * Reads unsigned shorts and ints from a file, either out of an in-memory copy
 * (ReaderOptions.loadFully, the default) or through a read-only RandomAccessFile. Each read method
 * calls ensureOpen and then dispatches on isRandomAccess; seek repositions whichever backend is
 * active, and once close has run every read, seek and length call throws IOException.
 */
package com.brivono;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataReader {
	public static final class ReaderOptions {
		public boolean loadFully;
		public boolean bufferEnabled;
		public ReaderOptions()
		{
			this.loadFully = true;
			this.bufferEnabled = true;
		}
	}
	ByteArrayInputStream byteStream;

	boolean isRandomAccess;
	RandomAccessFile randomAccessFile;
	private long length;
	private boolean closed;
	final byte[] buffer;
	private String filePath;
	ReaderOptions options;
	public FileDataReader(File file, ReaderOptions readerOptions)
			throws IOException, FileNotFoundException, OutOfMemoryError {
		super();
		this.isRandomAccess = false;
		this.randomAccessFile = null;
		this.byteStream = null;
		this.closed = false;
		// Scratch space for in-memory reads; only the first 2 or 4 bytes are filled before
		// conversion.
		this.buffer = new byte[8];
		this.filePath = null;
		if (readerOptions.loadFully) {
			byte[] bytes = DeviceUtil.readFileBytes(file);
			this.byteStream = new ByteArrayInputStream(bytes);
			// Cached only in memory mode; the random-access path asks the file for its length on
			// each call.
			this.length = bytes.length;
			this.isRandomAccess = false;
			this.filePath = file.getAbsolutePath();
		} else {
			this.randomAccessFile = new RandomAccessFile(file, "r");
			this.isRandomAccess = true;
		}
		this.options = readerOptions;
	}

	/**
	 * Repeated calls are harmless because each backend reference is nulled after closing; finalize
	 * relies on this.
	 */
	public final void close() throws IOException {
		synchronized (this) {
			if (!this.isRandomAccess) {
				if (this.byteStream != null) {
					this.byteStream.close();
					this.byteStream = null;
				}
			} else if (this.randomAccessFile != null) {
				this.randomAccessFile.close();
				this.randomAccessFile = null;
			}
			this.closed = true;
		}
	}

	@Override
	protected final void finalize() throws Throwable {
		close();
		super.finalize();
	}

	public final void seek(long offset) throws IOException {
		if (offset < 0L)
			throw new IOException("offset < 0: " + offset);
		ensureOpen();
		if (this.isRandomAccess) {
			this.randomAccessFile.seek(offset);
		} else {
			// reset returns to the mark, which for a ByteArrayInputStream with no mark set is
			// position 0, so skip gives an absolute position; for offsets past the end, skip stops
			// at the end of the data.
			this.byteStream.reset();
			this.byteStream.skip(offset);
		}
	}

	public final int readUnsignedShort() throws IOException {
		ensureOpen();
		int i;
		if (this.isRandomAccess) {
			i = this.randomAccessFile.readUnsignedShort();
		} else {
			this.byteStream.read(this.buffer, 0, 2);
			i = DeviceUtil.toUnsignedShort(this.buffer);
		}
		return i;
	}

	public final int readInt() throws IOException {
		ensureOpen();
		int i;
		if (this.isRandomAccess) {
			i = this.randomAccessFile.readInt();
		} else {
			this.byteStream.read(this.buffer, 0, 4);
			i = DeviceUtil.toInt(this.buffer);
		}
		return i;
	}

	public final long length() throws IOException {
		if (this.closed)
			throw new IOException("file closed");
		long l;
		if (this.isRandomAccess) {
			l = this.randomAccessFile.length();
		} else {
			l = this.length;
		}
		return l;
	}

	final void ensureOpen() throws IOException {
		if (this.closed)
			throw new IOException("file closed");
	}
}
