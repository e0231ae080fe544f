/*
 * Checks the text ResultFormatter builds from shared column names and rows for each output type,
 * with the default or a given header and footer, and that an unknown type gives empty text.
 */
package com.bridavex.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ResultFormatterTest
{
	/**
	 * JUnit builds a new instance for each test, so the row added in formatsPipeAndCsv does not
	 * affect the other tests.
	 */
	ArrayList names = new ArrayList(Arrays.asList("A", "B"));
	ArrayList rows = new ArrayList(Arrays.asList(new ArrayList(Arrays.asList("1", "x")), new ArrayList(Arrays.asList("2", "y"))));

	@Test
	public void formatsHtml()
	{
		String html = ResultFormatter.format(names, rows, ResultFormatter.HTML);
		assertTrue(html.startsWith("<html>\n"));
		// Each cell is written as the tag, the value, eight spaces and the closing tag, and the
		// default HTML output includes the column names.
		assertTrue(html.contains("        <td>A        </td>\n"));
		assertTrue(html.contains("      <tr>\n        <td>2        </td>\n        <td>y        </td>\n      </tr>\n"));
		assertTrue(html.endsWith("    </table>\n  </body>\n</html>"));
		// With an explicit header and footer, the page wrapper and the column-name row are left
		// out.
		assertEquals("<table>\n      <tr>\n        <td>1        </td>\n        <td>x        </td>\n      </tr>\n"
			+ "      <tr>\n        <td>2        </td>\n        <td>y        </td>\n      </tr>\n</table>\n",
			ResultFormatter.format(names, rows, "<table>", "</table>", ResultFormatter.HTML));
	}

	@Test
	public void formatsPipeAndCsv()
	{
		// Pipe output without a header leaves out the column names.
		assertEquals("1|x\n2|y\n", ResultFormatter.format(names, rows, ResultFormatter.PIPE));
		assertEquals("A|B\n1|x\n2|y\nend", ResultFormatter.format(names, rows, "A|B\n", "end", ResultFormatter.PIPE));
		assertEquals("\"1\",\"x\"\n\"2\",\"y\"\n", ResultFormatter.format(names, rows, ResultFormatter.CSV));
		// COMMA with a header gives the same quoted body as CSV.
		assertEquals("A,B\n\"1\",\"x\"\n\"2\",\"y\"\n", ResultFormatter.format(names, rows, "A,B\n", "", ResultFormatter.COMMA));
		rows.add(new ArrayList(Arrays.asList("3\" x", null)));
		// An embedded quote is doubled, as in "3"" x", and a null cell is written as "null".
		assertEquals("\"1\",\"x\"\n\"2\",\"y\"\n\"3\"\" x\",\"null\"\n", ResultFormatter.format(names, rows, "", "", ResultFormatter.CSV));
	}

	@Test
	public void unknownTypeGivesEmptyText()
	{
		assertEquals("", ResultFormatter.format(names, rows, 7));
		// An unknown type drops the given header and footer as well.
		assertEquals("", ResultFormatter.format(names, rows, "h", "f", -1));
	}
}
