/*
 * Checks that StringInputStream returns the string's bytes in order and supports mark, reset, skip
 * and available.
 */
package com.bridavex.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringInputStreamTest
{
	@Test
	public void readsTheStringsBytesBack() throws Exception
	{
		StringInputStream in = new StringInputStream("abcdef");
		assertEquals('a', in.read());
		in.mark(10);
		byte[] two = new byte[2];
		assertEquals(2, in.read(two));
		assertArrayEquals("bc".getBytes(), two);
		// The reset goes back to the mark after 'a', so skipping two bytes passes "bc" and leaves
		// "def": 3 bytes available.
		in.reset();
		assertEquals(2, in.skip(2));
		assertEquals(3, in.available());
		assertEquals('d', in.read());
	}
}
