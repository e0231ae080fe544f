package com.bridavex.sql;

import java.io.BufferedInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * DbConnection
 *
 * Manages database connections using named connection strings
 * and JNDI data sources. This class is a static class and cannot
 * be instantiated.
 *
 */
public class DbConnection
{
	private DbConnection()
	{
	}
	/**
	 * Keys are the upper-cased name followed by the setting, so "orders" reads ORDERSdriver,
	 * ORDERSurl, ORDERSuser and ORDERSpass. Returns null after printing the stack trace if any
	 * step fails.
	 */
	public static Connection getConnection(String dbName)
	{
		Connection conn = null;
		String keyPrefix = dbName.toUpperCase();
		try
		{
			//get the named connections properties file
			BufferedInputStream inStream = new BufferedInputStream(ClassLoader.getSystemResourceAsStream("namedConnections.properties"));
			Properties p = new Properties();
			p.load(inStream);
			inStream.close();
			//look up the connection settings prefixed with the connection name
			String driver = p.getProperty(keyPrefix + "driver");
			String url = p.getProperty(keyPrefix + "url");
			String user = p.getProperty(keyPrefix + "user");
			String pass = p.getProperty(keyPrefix + "pass");
			//dynamicly load the database driver
			Class.forName(driver);
			//connect to database using named connection information
			conn = DriverManager.getConnection(url,user,pass);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return conn;
	}
	
	/**
	 * A name with no colon is looked up under java:comp/env/, so "jdbc/Main" becomes
	 * "java:comp/env/jdbc/Main". Returns null when the lookup or the connection fails.
	 */
	public static Connection getDSConnection(String dataSourceName)
	{
		Connection conn = null;
		String dstring = dataSourceName;
		if(dstring.indexOf(":") == -1)
			dstring = "java:comp/env/" + dstring;
		try
		{
      InitialContext ctx = new InitialContext();
      DataSource ds = (DataSource)ctx.lookup(dstring);
      conn = ds.getConnection();
    }
    catch(Exception e)
    {
    }
    return conn;
	}
}
