/*
 * STAND-IN for SQL Server's command-line tools sqlcmd and isql (run by stubs/bin/sqlcmd and
 * stubs/bin/isql), working on the databases of the JdbcOdbcDriver stand-in.
 *
 *   sqlcmd [-S server] [-U login] [-P password] [-d database] (-Q "batch" | -i file [-i file ...])
 *
 * -Q runs one batch; -i runs each file, one batch per "GO" line (and the rest after the last GO);
 * the rows of each query of a batch are printed.
 * Without -d the batches run in master, where CREATE / DROP / BACKUP DATABASE are given. Rows of
 * a query are printed as sqlcmd does, an error as "Msg <number>: <text>"; the exit code is 1
 * after an error. -S is accepted and ignored: the databases are local files. Runtime.exec(String)
 * splits -Q "drop database ems" into pieces on blanks, so a quoted -Q value is joined again.
 */
package sun.jdbc.odbc;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class SqlCmd
{
	public static void main(String[] args)
	{
		String user = "", password = "", database = JdbcOdbcDriver.MASTER, query = null;
		List<String> files = new ArrayList<String>();
		for (int i = 0; i < args.length; i++)
		{
			String option = args[i];
			String value = (i + 1 < args.length) ? args[++i] : "";
			if (option.equals("-Q") || option.equals("-q"))
			{
				StringBuilder joined = new StringBuilder(value);
				while (joined.length() > 0 && joined.charAt(0) == '"' && (joined.length() == 1 || joined.charAt(joined.length() - 1) != '"') && i + 1 < args.length)
					joined.append(' ').append(args[++i]);
				query = joined.toString().replaceAll("^\"|\"$", "");
			}
			else if (option.equals("-U"))
				user = value;
			else if (option.equals("-P"))
				password = value;
			else if (option.equals("-d"))
				database = value;
			else if (option.equals("-i"))
				files.add(value);
			else if (!option.equals("-S"))
			{
				System.out.println("Sqlcmd: '" + option + "': Unknown Option.");
				System.exit(1);
			}
		}

		boolean isOk = true;
		try (Connection connection = JdbcOdbcDriver.openDatabase(database, user, password))
		{
			if (query != null)
				isOk = runBatch(connection, query);
			for (String file : files)
			{
				StringBuilder batch = new StringBuilder();
				for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8))
				{
					if (line.trim().equalsIgnoreCase("GO"))
					{
						isOk &= runBatch(connection, batch.toString());
						batch.setLength(0);
					}
					else
						batch.append(line).append('\n');
				}
				isOk &= runBatch(connection, batch.toString());
			}
		}
		catch (SQLException e)
		{
			printError(e);
			isOk = false;
		}
		catch (IOException e)
		{
			System.out.println("Sqlcmd: '" + e.getMessage() + "': Invalid filename.");
			isOk = false;
		}
		System.exit(isOk ? 0 : 1);
	}

	private static boolean runBatch(Connection connection, String batch)
	{
		try (Statement statement = connection.createStatement())
		{
			for (String sql : JdbcOdbcDriver.splitBatch(batch))
			{
				if (statement.execute(sql))
					printRows(statement.getResultSet());
				else if (statement.getUpdateCount() > 0)
					System.out.println("\n(" + statement.getUpdateCount() + " rows affected)");
			}
			return true;
		}
		catch (SQLException e)
		{
			printError(e);
			return false;
		}
	}

	private static void printRows(ResultSet rs) throws SQLException
	{
		ResultSetMetaData meta = rs.getMetaData();
		StringBuilder line = new StringBuilder();
		for (int i = 1; i <= meta.getColumnCount(); i++)
			line.append(i > 1 ? " " : "").append(meta.getColumnLabel(i));
		System.out.println(line);
		int rows = 0;
		while (rs.next())
		{
			line.setLength(0);
			for (int i = 1; i <= meta.getColumnCount(); i++)
				line.append(i > 1 ? " " : "").append(rs.getString(i) == null ? "NULL" : rs.getString(i));
			System.out.println(line);
			rows++;
		}
		System.out.println("\n(" + rows + " rows affected)");
	}

	private static void printError(SQLException e)
	{
		System.out.println("Msg " + e.getErrorCode() + ", State " + e.getSQLState() + ": " + e.getMessage());
	}
}
