/*
 * Validates text typed into forms: IPv4 addresses, names, integers, port numbers and timestamps.
 * Each check shows an error dialog on the given component when input is rejected. It then returns
 * false, or null for the IP check, so callers only need to test the result.
 */
package com.zaldatro.nms.util;

import com.zaldatro.nms.language.Language;

import java.awt.Component;
import java.text.SimpleDateFormat;

public class InputRuleChecker {
	public static int[] checkIpFormat(Component parentComponent, String ipAddress) {
		try {
			ipAddress = ipAddress.trim();
			int dotCount = 0;
			int index = 0;
			// Counting stops at the fourth dot, because any count other than three already fails.
			while ((index = ipAddress.indexOf(".", index)) != -1) {
				index++;
				dotCount++;
				if (dotCount >= 4) {
					break;
				}
			}
			if (dotCount != 3) {
				throw new Exception(Language.MsgSystem_CheckIP2);
			}

			// split drops trailing empty parts, so "1.2.3." has three dots but only three parts
			// and fails here.
			String[] digits = ipAddress.split("\\.");
			if (digits.length != 4) {
				throw new Exception(Language.MsgSystem_CheckIP1);
			}
			int[] ipDigits = new int[4];
			for (int i = 0; i < digits.length; i++) {
				if (digits[i].length() > 3) {
					throw new Exception(Language.MsgSystem_CheckIP3);
				}
				try {
					ipDigits[i] = Integer.parseInt(digits[i]);
				} catch (NumberFormatException e) {
					throw new Exception(Language.MsgSystem_CheckNum1);
				}
				if (ipDigits[i] < 0 || 255 < ipDigits[i]) {
					throw new Exception(Language.MsgSystem_CheckIP3);
				}
			}

			return ipDigits;
		} catch (Exception e) {
			String msg = e.getMessage() + "\n" + Language.IPAddress + " : " + ipAddress;
			UIMessage.showErrorMsg(parentComponent, msg, e);
			return null;
		}

	}

	public static boolean checkNameFormat(Component parentComponent, String name) {
		// Only the length is limited, so an empty name passes.
		if (name.length() > 16) {
			UIMessage.showErrorMsg(parentComponent, Language.MsgSystem_CheckName1);
			return false;
		}
		return true;
	}

	public static boolean checkNumberFormat(Component parentComponent, String number) {
		try {
			// parseInt rejects surrounding spaces and values outside the int range.
			Integer.parseInt(number);
			return true;
		} catch (Exception e) {
			String msg = Language.MsgSystem_CheckNum1 + "\n" + Language.Number + " : " + number;
			UIMessage.showErrorMsg(parentComponent, msg, e);
			return false;
		}
	}

	public static boolean checkNumberFormat(Component parentComponent, String number, int minimum, int maximum) {
		if (!checkNumberFormat(parentComponent, number)) {
			return false;
		}
		int num = Integer.parseInt(number);
		// Both bounds are inclusive, so for ports "0" fails and "65535" passes.
		if (num < minimum || maximum < num) {
			String msg = Language.MsgSystem_CheckNum2 + " ( " + minimum + " - " + maximum + " )" + "\n"
					+ Language.Number + " : " + number;
			UIMessage.showErrorMsg(parentComponent, msg);
			return false;
		}
		return true;
	}

	public static boolean checkNumberServicePort(Component parentComponent, String number) {
		return checkNumberFormat(parentComponent, number, 1, 65535);
	}

	public static boolean checkTimeFormat(Component parentComponent, String inputTime) {
		String timePattern = "yyyy-MM-dd HH:mm:ss";
		try {
			// Input longer than the 19-character pattern is rejected before parsing.
			if (inputTime.length() > timePattern.length()) {
				throw new Exception();
			}
			for (int i = 0; i < inputTime.length(); i++) {
				char c = inputTime.charAt(i);
				if ((c != '-') && (c != ':') && (c != ' ') && (c < '0' || c > '9')) {
					throw new Exception();
				}
			}
			SimpleDateFormat format = new SimpleDateFormat(timePattern);
			// Strict parsing rejects out-of-range fields such as month 13 or minute 60 instead of
			// rolling them over.
			format.setLenient(false);
			format.parse(inputTime);
			return true;
		} catch (Exception e) {
			String msg = Language.MsgSystem_Time + "\n" + Language.Time2 + " : " + inputTime;
			UIMessage.showErrorMsg(parentComponent, msg, e);
			return false;
		}
	}

}
