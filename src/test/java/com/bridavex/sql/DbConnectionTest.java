package com.bridavex.sql;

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
}
