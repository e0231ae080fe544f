/*
 * Binds prepared-statement parameters from two parallel lists, type names and string values, then
 * runs the statement. prepareStatement must come first, since setParams, both execute methods and
 * close use the statement it stores; then setParams, then executeQuery with getResults, or
 * executeUpdate; then close. executeQuery keeps the rows in ArrayListResultSet's two-element form,
 * replacing any earlier result.
 */
package com.bridavex.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

/**
 *  PreparedStatementFacade
 *
 *  Utility class that hides some of the complexity of setting parameters in prepared statements.
 *  Allows for dynamicly passing query strings and parameters using ArrayLists.
 *
 */
public class PreparedStatementFacade
{
	PreparedStatement ps = null;
	Connection con = null;
	String query = null;
	ArrayList results = null;

	public void prepareStatement(Connection conn, String query) throws SQLException
	{
		this.con = conn;
		this.query = query;
		this.ps = this.con.prepareStatement(this.query);
	}
 	public void setParams(ArrayList paramTypes, ArrayList params) throws SQLException
 	{
 	  // JDBC placeholders are 1-based, so list index i binds placeholder i+1; params needs at
 	  // least as many entries as paramTypes. A type other than int, long, boolean or string, in
 	  // any case, is skipped and its placeholder left unbound.
 	  for(int i=0; i < paramTypes.size(); i++)
 	  {
 	  	String type = ((String)paramTypes.get(i)).toLowerCase();
 	  	// Case is normalised so INT, int and iNt all become Int; an empty type string throws
 	  	// StringIndexOutOfBoundsException here.
 	  	String firstChar=type.substring(0,1);
 	  	String restChars=type.substring(1).toLowerCase();
 	  	firstChar=firstChar.toUpperCase();
 	  	StringBuffer sb = new StringBuffer();
 	  	sb.append(firstChar);
 	  	sb.append(restChars);
 	  	String parameter=sb.toString();
 	  	if (parameter.equals("Int"))
      {
        setInt(i+1,(String)params.get(i));
      }
 	  	if (parameter.equals("Long"))
      {
        setLong(i+1,(String)params.get(i));
      }
 	  	if (parameter.equals("Boolean"))
 	  	{
 	  	  setBoolean(i+1,(String)params.get(i));
 	  	}
 	  	if(parameter.equals("String"))
 	  	{
 	  	  setString(i+1, (String)params.get(i));
 	  	}
 	  	
 
 	  }	
 	}
 	private void setString(int index, String value)throws SQLException
 	  {
   	  // As in each setter, only the exact lowercase text null binds SQL NULL, and a Java null
   	  // value throws NullPointerException.
   	  if (value.equals("null"))
   	  { 
   	    setNull(index, Types.VARCHAR);
   	  }
   	  else
   	  {
    	  this.ps.setString(index,value);
   	  }
 	  }
 	private void setBoolean(int index, String value) throws SQLException
 	  {
   	  if (value.equals("null"))
   	  { 
   	  	setNull(index, Types.BIT);
   	  }
   	  else
   	  {
   	  	// parseBoolean gives true only for true in any case; any other text binds false.
   	  	this.ps.setBoolean(index,Boolean.parseBoolean(value));
   	  }
 	  }
  private void setLong(int index, String value) throws SQLException, NumberFormatException
    {
      if (value.equals("null"))
      { 
      	
        setNull(index, Types.INTEGER);
      }
      else
      {
        this.ps.setLong(index,Long.parseLong(value));
      }
    }

  private void setInt(int index, String value) throws SQLException, NumberFormatException
    {
      if (value.equals("null"))
      { 
      	
        setNull(index, Types.INTEGER);
      }
      else
      {
        this.ps.setInt(index,Integer.parseInt(value));
      }
    }
 	private void setNull(int index, int type) throws SQLException
 	  {
 	  	this.ps.setNull(index, type);
    }
 	public void executeQuery() throws SQLException
 	{
 		ResultSet rs = this.ps.executeQuery();
		ArrayListResultSet alrs = new ArrayListResultSet();
		this.results = alrs.getResultSet(rs.getMetaData(), rs);
		rs.close();
 	}
 	public int executeUpdate() throws SQLException
 	{
 		return this.ps.executeUpdate();
 	}
 	public void close() throws SQLException
 	{
 		// Closes only the statement; the connection given to prepareStatement stays open for its
 		// owner.
 		this.ps.close();
 	}
 	public ArrayList getResults()
 	{
 		return this.results;
 	}
}
