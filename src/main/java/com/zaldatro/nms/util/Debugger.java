/*
 * Holds compile-time debug switches and a helper that labels its caller from the current stack
 * trace.
 */
package com.zaldatro.nms.util;

public class Debugger 
{
	
	public static final boolean ISPRINT_RECEIVE_ORBMESSAGE = false;
	
	// set true to get error shown if invoking getting property failed but mibs exist 
	public static final boolean ISPRINT_MIBPROPERTY_GETERROR = false; 

	public static void print(String debugMessage) {
		print(debugMessage, true);
	}
	
	public static void print(String debugMessage, boolean isPrintMessage) 
	{
		if (isPrintMessage)
			print(debugMessage, 1);
	}
	
	public static void print(Exception e) 
	{
	}
	
	public static void print(String msg, Exception e) 
	{
	}

	public static void print(String msg, int stackIndex) 
	{
		stackIndex++;
	}

	public static void printLog(String msg) 
	{
	}

	public static String getMethodName(int stackIndex) 
	{
		stackIndex++;		
		Exception e = new Exception();	    	
		StackTraceElement[] elements = e.getStackTrace();

		String className = elements[stackIndex].getClassName();
		if (className.contains("."))
			className = className.substring(className.lastIndexOf(".") + 1);

		String methodName = elements[stackIndex].getMethodName();
		int lineNum = elements[stackIndex].getLineNumber();

		return new StringBuilder("[").append(className).append(":").append(lineNum)
			.append(" ")
			.append(methodName).append("()]: ")
			.toString();
	}
}
