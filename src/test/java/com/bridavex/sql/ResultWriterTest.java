/*
 * Checks that ResultWriter writes text to a file in a folder, named either by the caller or after
 * yesterday's date, with the extension chosen by the formatter type.
 */
package com.bridavex.sql;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResultWriterTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String read(String name) throws Exception
	{
		// Reads the file back with the platform's default charset.
		return new String(Files.readAllBytes(new File(dir.getRoot(), name).toPath()));
	}

	@Test
	public void writesNamedFileWithTheTypesExtension() throws Exception
	{
		ResultWriter.write("<p>", dir.getRoot().getPath(), "report", ResultFormatter.HTML);
		// The trailing slash gives the same folder, so both files land next to each other.
		ResultWriter.write("a|b", dir.getRoot().getPath() + "/", "report", ResultFormatter.PIPE);
		assertEquals("<p>", read("report.html"));
		// The PIPE type is written with a .txt extension.
		assertEquals("a|b", read("report.txt"));
	}

	@Test
	public void writesFileNamedAfterYesterday() throws Exception
	{
		ResultWriter.write("\"1\"", dir.getRoot().getPath(), ResultFormatter.CSV);
		// The expected name is yesterday's date in dd-MM-yy form.
		String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yy"));
		assertEquals("\"1\"", read(yesterday + ".csv"));
		Locale locale = Locale.getDefault();
		// The second write under a Russian default locale must produce the same file name.
		Locale.setDefault(Locale.forLanguageTag("ru"));
		try
		{
			ResultWriter.write("\"2\"", dir.getRoot().getPath(), ResultFormatter.CSV);
		}
		finally
		{
			Locale.setDefault(locale);
		}
		// Only the second content is found, so the second write replaced the first file rather
		// than appending to it.
		assertEquals("\"2\"", read(yesterday + ".csv"));
	}
}
