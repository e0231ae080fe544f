/*
 * Checks that PreparedStatementFacade binds text values by type name, runs updates and a query on
 * one reused instance, and returns the query's column names and rows as text.
 */
package com.bridavex.sql;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PreparedStatementFacadeTest
{
	@Test
	public void bindsTypedTextAndReadsRowsBack() throws Exception
	{
		Connection conn = DbConnection.getConnection("main");
		conn.createStatement().execute("create table psf(id int, name varchar(20), ok boolean, big bigint)");
		PreparedStatementFacade psf = new PreparedStatementFacade();
		psf.prepareStatement(conn, "insert into psf values(?,?,?,?)");
		// The type names are matched whatever their case, and the value "null" becomes SQL NULL
		// for any type.
		psf.setParams(new ArrayList(Arrays.asList("Int", "STRING", "boolean", "lOnG")),
			new ArrayList(Arrays.asList("1", "null", "TRUE", "9000000000")));
		assertEquals(1, psf.executeUpdate());
		psf.setParams(new ArrayList(Arrays.asList("int", "string", "boolean", "long")),
			new ArrayList(Arrays.asList("null", "b", "yes", "null")));
		assertEquals(1, psf.executeUpdate());
		psf.close();

		psf.prepareStatement(conn, "select id, name, ok, big from psf where name is null or name=? order by id");
		psf.setParams(new ArrayList(Arrays.asList("String")), new ArrayList(Arrays.asList("b")));
		psf.executeQuery();
		ArrayList results = psf.getResults();
		assertEquals(Arrays.asList("ID", "NAME", "OK", "BIG"), results.get(0));
		// The row with a null id sorts ahead of id 1; values come back as strings, booleans in
		// upper case and NULLs as null.
		assertEquals(Arrays.asList(Arrays.asList(null, "b", "FALSE", null),
			Arrays.asList("1", null, "TRUE", "9000000000")), results.get(1));
		psf.close();
		conn.close();
	}

	/**
	 * Binding "one" as an int makes setParams throw NumberFormatException; the finally block
	 * closes the connection while the exception still reaches JUnit.
	 */
	@Test(expected = NumberFormatException.class)
	public void textThatIsNoNumberThrows() throws Exception
	{
		Connection conn = DbConnection.getConnection("main");
		PreparedStatementFacade psf = new PreparedStatementFacade();
		psf.prepareStatement(conn, "select ?");
		try
		{
			psf.setParams(new ArrayList(Arrays.asList("int")), new ArrayList(Arrays.asList("one")));
		}
		finally
		{
			conn.close();
		}
	}
}
