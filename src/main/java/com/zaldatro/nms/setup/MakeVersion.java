package com.zaldatro.nms.setup;

public final class MakeVersion {

	public static final int VERSION_TESTING = 0;
	public static final int VERSION_CTCU = 1;
	public static final int VERSION_NONLOGO = 2;
	public static final int VERSION_KEANDA = 3;

	/**
	 * Version Configure
	 */
	// Client ID, it is used for display when start the client.
	public static final String VERSION_ID = "v2.34_02";
	
	// Mainly for check version relative operation.
	public static final String VERSION_MAINID = VERSION_ID.substring(0, VERSION_ID.indexOf("_"));
	
	/**
	 * VERSION_TESTING	: Testing version for debug  (最初版本)
	 * VERSION_NONLOGO : version without logo
	 */
	public static int VERSION = VERSION_CTCU;
	
	/**
	 * Device Duplicate Number 
	 */
	public static final int DeviceDuplicateNum = 10;

	/**
	 * Unicode con be Charactor
	 */
	public static final boolean IsUnicodeToDb = true;
	
	public static final boolean IsDebugMode = false;

	public static final boolean IsLogMode = false;						// For debug
}
