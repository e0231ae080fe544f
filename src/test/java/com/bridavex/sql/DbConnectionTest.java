/*
 * Checks that DbConnection opens the named MAIN connection and finds a data source under its short
 * and java:comp/env names, and that unknown names give null.
 */
package com.bridavex.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Test;

public class DbConnectionTest
{
	@Test
	public void namedConnectionIsFoundInAnyCaseAndUnknownGivesNull() throws Exception
	{
		Connection conn = DbConnection.getConnection("main");
		assertNotNull(conn);
		assertTrue(conn.createStatement().executeQuery("select 1").next());
		conn.close();
		assertNull(DbConnection.getConnection("nosuchname"));
	}

	@Test
	public void dataSourceIsFoundUnderBothNameFormsAndUnboundGivesNull() throws Exception
	{
		Connection conn = DbConnection.getConnection("main");
		// The table is created through the named connection and then emptied through each data
		// source, showing both reach the same database; the table is empty, so each delete reports
		// 0 rows.
		conn.createStatement().execute("create table jndiseen(id int)");
		conn.close();
		String[] names = { "jdbc/Main", "java:comp/env/jdbc/Main" };
		for (int i = 0; i < names.length; i++)
		{
			Connection ds = DbConnection.getDSConnection(names[i]);
			assertEquals(0, ds.createStatement().executeUpdate("delete from jndiseen"));
			ds.close();
		}
		// An unbound data source name gives null rather than throwing.
		assertNull(DbConnection.getDSConnection("jdbc/Nothing"));
	}
}
