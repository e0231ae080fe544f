package com.bridavex.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 *  ArrayListResultSet
 *
 *  Returns a ResultSet as an ArrayList of column names and an Arraylist of Arraylists of column values.
 *  The second arraylist is the collection of rows from the ResultSet.
 *
 */
public class ArrayListResultSet
{
	public ArrayListResultSet()
	{
	}
	/**
	 * Returns a two-element list: index 0 holds the column names and index 1 holds the rows, each
	 * row a list of Strings in column order. Reads rs to its end but does not close it.
	 */
	public ArrayList getResultSet(ResultSetMetaData rsmd, ResultSet rs) throws SQLException
	{
					//get the number of columns in the result set
					int columnCount = rsmd.getColumnCount();
					// get the column names
					
					ArrayList columns = new ArrayList();
					// JDBC column indexes start at 1, hence i+1.
					for(int i=0; i < columnCount; i++)
  	      		columns.add(rsmd.getColumnName(i+1));
					
					// process and return the results
					ArrayList values = new ArrayList();
					while(rs.next())
	     		{
  	      		ArrayList tuple = new ArrayList();
    	    		for(int i=0; i < columnCount; i++)
      	    		tuple.add(rs.getString(i+1));
						values.add(tuple);
	        	}
	        	ArrayList retList = new ArrayList();
	        	retList.add(columns);
	        	retList.add(values);

					return retList;
	}
	public ArrayList getResultSet(ResultSet rs) throws SQLException
	{
	  return getResultSet(rs.getMetaData(), rs);
	}
}
