/*
 * Exposes a String's bytes as an in-memory input stream; every overridden method delegates
 * unchanged to ByteArrayInputStream, so reads, mark/reset and skip behave exactly as there.
 */
package com.bridavex.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class StringInputStream extends ByteArrayInputStream
{
  private String str=null;

	public StringInputStream(String s)
	{
		// getBytes uses the platform default charset, so a non-ASCII character may span several
		// bytes, and available() counts bytes, not characters.
		super(s.getBytes());
		this.str=s;
	}
	public int available()
	{
		return super.available();
	}
	public void close() throws IOException
	{
		super.close();
	}
	public void mark(int readAheadLimit)
	{
		super.mark(readAheadLimit);
	}
	public boolean markSupported()
	{
		return super.markSupported();
	}
	public int read()
	{
		return super.read();
	}
	public int read(byte[] values) throws IOException
	{
		return super.read(values);
	}
	public int read(byte[] values, int offset, int length)
	{
		return super.read(values, offset, length);
	}
	public void reset()
	{
		super.reset();
	}
	public long skip(long n)
	{
		return super.skip(n);
	}
	public String toString()
	{
		return super.toString();
	}
}
