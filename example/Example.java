/*
 * Creates an item table on the MAIN connection, inserts two rows and selects them back through one
 * reused PreparedStatementFacade. It then formats the column names and rows as HTML, pipe and CSV
 * text and writes them as items files into the folder given as the first argument.
 */
import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

import com.bridavex.sql.DbConnection;
import com.bridavex.sql.PreparedStatementFacade;
import com.bridavex.sql.ResultFormatter;
import com.bridavex.sql.ResultWriter;

/**
 * Example
 *
 * Inserts two rows into the shipped MAIN connection, selects them and writes them as HTML, pipe
 * and CSV files into the folder given as the argument.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		String dir = args[0];
		new File(dir).mkdirs();
		Connection conn = DbConnection.getConnection("main");
		conn.createStatement().execute("create table item(id int, name varchar(40), instock boolean, qty bigint)");

		PreparedStatementFacade psf = new PreparedStatementFacade();
		psf.prepareStatement(conn, "insert into item values(?,?,?,?)");
		// One type list serves both inserts; each entry says how the text value at the same
		// position is bound.
		ArrayList types = new ArrayList(Arrays.asList("int", "string", "boolean", "long"));
		psf.setParams(types, new ArrayList(Arrays.asList("1", "bolt", "true", "1200")));
		psf.executeUpdate();
		// The text "null" binds a SQL NULL, as PreparedStatementFacadeTest expects, so the second
		// row has no name.
		psf.setParams(types, new ArrayList(Arrays.asList("2", "null", "false", "7")));
		psf.executeUpdate();
		psf.close();

		psf.prepareStatement(conn, "select id, name, instock, qty from item order by id");
		psf.executeQuery();
		psf.close();
		conn.close();
		// The results are read after both closes; index 0 holds the column names and index 1 the
		// rows.
		ArrayList results = psf.getResults();
		ArrayList names = (ArrayList)results.get(0);
		ArrayList rows = (ArrayList)results.get(1);

		ResultWriter.write(ResultFormatter.format(names, rows, ResultFormatter.HTML), dir, "items", ResultFormatter.HTML);
		ResultWriter.write(ResultFormatter.format(names, rows, ResultFormatter.PIPE), dir, "items", ResultFormatter.PIPE);
		// The CSV text is kept in a variable so the same output can be written to a file and
		// printed.
		String csv = ResultFormatter.format(names, rows, ResultFormatter.CSV);
		ResultWriter.write(csv, dir, "items", ResultFormatter.CSV);
		System.out.print(csv);
	}
}
