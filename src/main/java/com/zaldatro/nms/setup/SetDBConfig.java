/*
 * Generates the database setup scripts from templates in the scripts directory. Each template is
 * read line by line, the text defaultname is replaced with the user name (and, in the data and
 * batch templates, defaultpass with the password), and the result is written to a matching output
 * file. main and init run the same three generators in the same order. Each generator handles its
 * own I/O failure by printing a message, so a failure in one still lets the next run.
 */
package com.zaldatro.nms.setup;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class SetDBConfig
{
	private String username;
	private String password;

	public SetDBConfig(String name, String psw)
	{
		username=name;
		password=psw;
	}

	public static void main(String[] args)
	{
		String name="";
		String psw="";
		File dir=new File("scripts");
		if(!dir.exists()&&!dir.isDirectory())
		{
			System.out.println(" Cant find the directory \"scripts\" !! ");
			System.exit(0);
		}
		
		// One argument sets the name with an empty password, two set name and password, and zero
		// or more than two print an error and exit; for example, args {"ems"} gives name ems and
		// password "".
		if(args.length<1||args.length>2)
		{
			System.out.println(" DB name or User password error !!");
			System.exit(0);
		}else if(args.length==1)
		{
			name=args[0];
			psw="";
		}else if(args.length==2)
		{
			name=args[0];
			psw=args[1];
		}
			// 初始化
			SetDBConfig tt = new SetDBConfig( name, psw );
			tt.createDBSQL();
			tt.createDataSQL();
			tt.createDBFile();
	}
	
	/**
	 * Runs the same directory check and generation sequence as main, for callers that built the
	 * instance with a name and password themselves.
	 */
	public void init()
	{
		File dir=new File("scripts");
		if(!dir.exists()&&!dir.isDirectory())
		{
			System.out.println(" Cant find the directory \"scripts\" !! ");
			System.exit(0);
		}
		// 配置文件生成
		createDBSQL();
		createDataSQL();
		createDBFile();
	}

	//生成initDB.sql	
	private void createDBSQL()
	{
		BufferedReader br = null;
		PrintWriter writer = null;
		String line;
		try
		{
            br = new BufferedReader(new FileReader( "scripts" + File.separator + "initDB.sqlconf" ) );
            // FileWriter truncates any existing initDB.sql; only defaultname is substituted in
            // this template, so any defaultpass text passes through unchanged.
            writer = new PrintWriter( new BufferedWriter( new FileWriter( "scripts" + File.separator + "initDB.sql" ) ) );
            while( ( line = br.readLine() ) != null )
            {
                line = line.replace( "defaultname", username );
                writer.println( line );
            }
            br.close();
            writer.close();
		}catch (Exception ex)
		{
			System.out.println("File write error");
		} finally
		{
			// Closing again in finally covers the path where an exception skipped the closes
			// above; closing an already closed PrintWriter or BufferedReader has no further
			// effect.
			if( writer != null ) writer.close();
			try { if( br != null ) br.close(); } catch( IOException e ) {}
		}
	}
	
	//生成initData.sql
	private void createDataSQL()
	{
		BufferedReader br = null;
		PrintWriter writer = null;
		String line;
		try
		{
            br = new BufferedReader(new FileReader( "scripts" + File.separator + "initData.sqlconf" ) );
            writer = new PrintWriter( new BufferedWriter( new FileWriter( "scripts" + File.separator + "initData.sql" ) ) );
            while( ( line = br.readLine() ) != null )
            {
                line = line.replace( "defaultname", username );
                // String.replace changes every occurrence, so the line "user defaultname
                // defaultpass" with name ems and password x becomes "user ems x".
                line = line.replace( "defaultpass", password );
                writer.println( line );
            }
            br.close();
            writer.close();
		} catch( IOException e )
		{
			System.out.println("File write error");
		} finally
		{
			if( writer != null ) writer.close();
			try { if( br != null ) br.close(); } catch( IOException e ) {}
		}
	}
	
	//生成initdb.bat
	private void createDBFile()
	{
		BufferedReader br = null;
		PrintWriter writer = null;
		String line;
		try
		{
            br = new BufferedReader(new FileReader( "scripts" + File.separator + "initdb.conf" ) );
            // Produces initdb.bat with the same two substitutions as the data script, so the batch
            // file receives the password as plain text.
            writer = new PrintWriter( new BufferedWriter( new FileWriter( "scripts" + File.separator + "initdb.bat" ) ) );
            while( ( line = br.readLine() ) != null )
            {
                line = line.replace( "defaultname", username );
                line = line.replace( "defaultpass", password );
                writer.println( line );
            }
            br.close();
            writer.close();
		} catch( IOException e )
		{
			System.out.println("File write error");
		} finally
		{
			if( writer != null ) writer.close();
			try { if( br != null ) br.close(); } catch( IOException e ) {}
		}
	}
}
