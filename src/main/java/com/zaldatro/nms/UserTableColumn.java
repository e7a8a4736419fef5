/*
 * Describes the columns of the user tables: each descriptor holds a display name from Language, a
 * cell class and an editable flag. toString returns the name, so a descriptor can serve as a
 * header value. Shared static instances cover the row-number column and the alarm log columns.
 */
package com.zaldatro.nms;

import com.zaldatro.nms.language.Language;

public class UserTableColumn {
	public static final UserTableColumn COLUMN_rowNo = new UserTableColumn(Language.No, Integer.class, false);
	
	// alarm log panel
	public static final UserTableColumn AlarmLog_ack 		= new UserTableColumn(Language.Ack, Boolean.class, true);
	/**
	 * The one-space name gives the icon column a blank header.
	 */
	public static final UserTableColumn AlarmLog_icon 		= new UserTableColumn(" ");
	public static final UserTableColumn AlarmLog_time 		= new UserTableColumn(Language.Time2);
	public static final UserTableColumn AlarmLog_device 	= new UserTableColumn(Language.Device);
	public static final UserTableColumn AlarmLog_address 	= new UserTableColumn(Language.Address1);
	public static final UserTableColumn AlarmLog_location 	= new UserTableColumn(Language.Location);
	public static final UserTableColumn AlarmLog_severity 	= new UserTableColumn(Language.Severity);
	public static final UserTableColumn AlarmLog_message 	= new UserTableColumn(Language.Message);
	
	/**
	 * Stays String.class unless the three-argument constructor sets it.
	 */
	public Class<?> classType = String.class;
	public String langName;
	public boolean isEditable;

	/**
	 * Leaves langName null, so toString returns null.
	 */
	public UserTableColumn() {}
	public UserTableColumn(String langName) {
		this.langName = langName;
	}
	public UserTableColumn(String langName, Class<?> classType, boolean isEditable) {
		this.classType = classType;
		this.langName = langName;
		this.isEditable = isEditable;
	}
	
	public String toString() { return langName; }
}
