/*
 * Checks that ArrayListResultSet turns a query result into a list whose first element holds the
 * column names and whose second holds the rows as text.
 */
package com.bridavex.sql;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ArrayListResultSetTest
{
	@Test
	public void givesColumnNamesThenRowsInColumnOrder() throws Exception
	{
		Connection conn = DbConnection.getConnection("main");
		// The join yields (1,5) and (2,5) with both columns labelled X, so duplicate names must
		// both be kept.
		ArrayList list = new ArrayListResultSet().getResultSet(conn.createStatement().executeQuery(
			"select a.x, b.x from system_range(1, 2) a, system_range(5, 5) b order by a.x"));
		conn.close();
		assertEquals(Arrays.asList("X", "X"), list.get(0));
		assertEquals(Arrays.asList(Arrays.asList("1", "5"), Arrays.asList("2", "5")), list.get(1));
	}
}
