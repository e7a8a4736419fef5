package com.zaldatro.nms.setup;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.DaemonThread;
import com.zaldatro.nms.util.Debugger;
import com.zaldatro.nms.util.Encoder;
import com.zaldatro.nms.util.TimeFormatter;
import com.zaldatro.nms.util.UIMessage;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public class License {

	public static final int MODE_SERVER = 1;
	public static final int MODE_EVALUATION = 2;
	
	private static final int EVALUATION_DAYNUM = 30;			// 评估天数
	private static final int EVALUATION_AGENTNUM = 25;		// 评估版最大Agent数量
	private static final int EVALUATION_CLIENTNUM = 1;		// 评估版最大Client使用数量
	private static final int EVALUATION_RECORDNUM = 0;		// 评估版最大实时性能数量
	private static final int EVALUATION_MASK_ROWNUM = 10; 	// 遮盖的行数

	// Relative Message parent component
	private Component msgShownComponent;

	// Service mode
	private int serviceMode;			
	
	// True if a valid date is expired
	private boolean isValidDateExpired;
	
	private boolean isEvaluation;										// Is evaluation mode
	private Hashtable<String, String> htCodes = new Hashtable<String, String>();  // Store the codes after parsing.

	private int agentNum;																	// LicenseValue: agent number
	private int clientNum;																// LicenseValue: client number
	
	// LicenseValue: product number
	private String productNo;
	private int[] productCategoryCode;
	private int[] productSeriesCode;
	private int productPDH;
	private int productFOM;
	private int productFiber;
	private int productCWDM;
		
	// Evaluation ThreadTask
	private DaemonThread threadEvalMessage;

	public License() {
	}

	public License(Component msgShownComponent, int serviceMode) {
		this.msgShownComponent = msgShownComponent;
		this.serviceMode = serviceMode;

		// Check 1: If the evalquation mode
		if(serviceMode == MODE_EVALUATION) {
			isEvaluation = true;
		}
		// Check 2: If the license file can not opened or passed some check correctly
		else if(!parseLicenseFormat() || !checkLimitation()) {
			isEvaluation = true;
		}
		
		// License limitation
		if(isEvaluation) {
			agentNum = EVALUATION_AGENTNUM;
			clientNum = EVALUATION_CLIENTNUM;

			productNo = null;
			productCategoryCode = null;
			productSeriesCode = null;
			productPDH = 0;
			productFOM = 0;
			productFiber = 0;
			productCWDM = 0;
			
			// 启动评估享息弹出线程
			threadEvalMessage = new ThreadPopEvaluation();
			threadEvalMessage.start();
		}
	}

	public boolean isValidDateExpired() {
		return isValidDateExpired;
	}
	
	public boolean isEvaluation() {
		return isEvaluation;
	}
	
	public int getClientNum() {
		return clientNum;
	}
	
	public static int getEvaluationDayNum() {
		return EVALUATION_DAYNUM;
	}
	
	public static int getEvaluationAgentNum() {
		return EVALUATION_AGENTNUM;
	}
	
	public static int getEvaluationRecordNum() {
		return EVALUATION_RECORDNUM;
	}
	
	public static int getEvaluationMaskRowNum() {
		return EVALUATION_MASK_ROWNUM;
	}
	
	/*
	 * Parse the text of "SN.txt".
	 */
	private boolean parseLicenseFormat() {

		String errorMsg = Language.MsgLicense3 + "\n" + Language.File + ": " + SysParam.FILE_License;
		
		// Check the existence
		File fileLicense = new File(SysParam.FILE_License);
		if (!fileLicense.exists()) {
			return false;
		}

		// Byte Length of each code; every byte is written as 2 digits in the file
		int byteSpare = 8;			// Leading padding chars
		int byteMAC = 13;			// Mac, 6 bytes hexadecimal code, including spare bytes
		int byteDate = 9;			// Data, 8 bytes calendar format "YYYYMMDD", including spare bytes
		int byteSerialNo = 7;		// Serial no
		int byteChecksum = 4;		// Checksum, check the whole characters with this value.
		int byteAgentNo = 5;		// Agents
		int byteClientNo = 4;		// Clients
		
		BufferedReader breader = null;
		try {
			breader = new BufferedReader(new FileReader(fileLicense));
			String line = null;
			if ((line = breader.readLine()) != null) {
				// Parse the license file
				int starIndex = byteSpare;
				int byteProductNo = (line.trim().length()/2) - (byteSpare + byteMAC + byteDate + byteSerialNo + byteChecksum + byteAgentNo + byteClientNo + 1) + 1;
				htCodes.put("codeMac", line.substring(starIndex, starIndex += (byteMAC * 2)));
				htCodes.put("codeDate", line.substring(starIndex, starIndex += (byteDate * 2)));
				htCodes.put("codeSerialNo", line.substring(starIndex, starIndex += (byteSerialNo * 2)));
				htCodes.put("codeChecksum", line.substring(starIndex, starIndex += (byteChecksum * 2)));
				htCodes.put("codeAgents", line.substring(starIndex, starIndex += (byteAgentNo * 2)));
				htCodes.put("codeClients", line.substring(starIndex, starIndex += (byteClientNo * 2)));
				htCodes.put("codeProductNo", line.substring(starIndex, starIndex += (byteProductNo * 2)));
			
				// Get the real code
				Enumeration<String> enu = htCodes.keys();
				while (enu.hasMoreElements()) {
					String key = enu.nextElement();
					String code = htCodes.get(key);

					// Decode the encrypted code
					String newCode = "";
					if(key.equals("codeChecksum")) {
						for(int i = 0; i < code.length(); i += 2) {
							String strCode = code.substring(i, i+2);
							char realCode = (char)Integer.parseInt(strCode);
							newCode += realCode;
						}
					} else {
						int id = 0;
						for(int i = 0; i < code.length(); i += 2) {
							String strCode = code.substring(i, i+2);
							if( i == 0) {
								char charId = (char)Integer.parseInt(strCode);
								id = Integer.parseInt(charId + "");
							} else {
								char realCode = (char)(Integer.parseInt(strCode) - id);
								newCode += realCode;
							}
						}
					}
					
					// All codes except MAC and product number must be numeric
					if(!key.equalsIgnoreCase("codeMac")) {
						if(!key.equalsIgnoreCase("codeProductNo")) {
							Integer.parseInt(newCode + "");		// Check is digit code
						}
					}
		
					htCodes.put(key, newCode);
				}
			}
			breader.close(); // Close the stream
			
			Debugger.print("");
			Debugger.print("License Information: ");
			Debugger.print("MAC Address   : " + htCodes.get("codeMac"));
			Debugger.print("Valid Date    : " + htCodes.get("codeDate"));
			Debugger.print("Serial  Number: " + htCodes.get("codeSerialNo"));
			Debugger.print("Agent   Number: " + htCodes.get("codeAgents"));
			Debugger.print("Client  Number: " + htCodes.get("codeClients"));
			Debugger.print("Product Number: " + htCodes.get("codeProductNo"));
			Debugger.print("");
			
			
			String codeAgents = htCodes.get("codeAgents");
			agentNum = Integer.parseInt(codeAgents);

			// LicenseValue:
			// 		只含0和1时，前4位依次为：
			// 		[1] PDH产品集合：		0-否，    1-是
			// 		[2] 光矩阵产品集合：	0-否，    1-是
			// 		[3] 简易光纤产品集合：	0-否，    1-是
			// 		[4] CWDM产品集合：		0-否，    1-是
			// 或
			//		产品型号大类和具体型号的编码
			String codeProductNo = htCodes.get("codeProductNo");
			if (htCodes.get("codeProductNo").replace("0", "").replace("1", "").equals("")) {
				// Product flags
				productPDH = Integer.parseInt(codeProductNo.charAt(0) + "");
				productFOM = Integer.parseInt(codeProductNo.charAt(1) + "");
				productFiber = Integer.parseInt(codeProductNo.charAt(2) + "");
				productCWDM = Integer.parseInt(codeProductNo.charAt(3) + "");
			} else {
				// Product category and series code
				productNo = codeProductNo;
				checkLicenseForProductSeries(productNo);
			}
			
			String codeClients = htCodes.get("codeClients");
			clientNum = Integer.parseInt(codeClients);
			
		} catch (Exception e) {
			try {
				if(breader != null) {
					breader.close();
				}
			} catch (Exception open) {
				e.printStackTrace();
			}
			UIMessage.showWarningMsg(msgShownComponent, errorMsg);
			return false;
		}

		// Compare the checksum .
		String codeChecksum = htCodes.get("codeChecksum");
		int sum = 0;
		Enumeration<String> enu = htCodes.keys();
		while ( enu.hasMoreElements() ) {	// Get the whole checksum
			String key = enu.nextElement(); 
			String value = htCodes.get(key);
			if(key.equals("codeChecksum")) {
				continue;
			}
			for(int i = 0; i < value.length(); i++) {
				sum += value.charAt(i);
			}
		}

		// Compare the first 4 digits of the sum of all rest characters
		String strCheckSum = String.valueOf(sum);
		if(!strCheckSum.substring(0,4).equals(codeChecksum)) {
			UIMessage.showWarningMsg(msgShownComponent, errorMsg);
			return false;
		}
		
		return true;
	}

	/*
	 * Check the limitations such as the MAC address.
	 */
	private boolean checkLimitation() {
		// Check the MAC address
		if (serviceMode == License.MODE_SERVER && !checkMacAddress()) {
			return false;
		}

		// All checks passed
		return true;
	}

	/*
	 * Check the product series
	 */
	private void checkLicenseForProductSeries(String codeProductNo) {
		// 授权号内容中增加对产品型号大类和具体型号的限制
		// “=”符号前为产品型号大类，“=”符号后面为具体型号，均以“,”分隔
		// 具体型号：1-PDH，2-FOM，3-简易光纤，4-CWDM
		int id = 0;
		String[] productCategorySeries = codeProductNo.split("=");
		if(productCategorySeries.length == 0) {
			// Wrong code
			return;
		}

		// LicenseValue: product category code
		productCategoryCode = new int[3];
		String[] categoryIDList = productCategorySeries[0].split(",");
		for(int i = 0; i < categoryIDList.length; i++) {
			try {
				id = Integer.parseInt(categoryIDList[i]);
				if(id > 0 && id < productCategoryCode.length) {
					productCategoryCode[id] = 1;
				}
			} catch(Exception parse) {
				// Wrong code and do nothing.
			}
		}
		
		// LicenseValue: product series code
		productSeriesCode = new int[6];
		if(productCategorySeries.length != 2) {
			// Empty product
			return;
		}
		
		String[] seriesIDList = productCategorySeries[1].split(",");
		for(int i = 0; i < seriesIDList.length; i++) {
			try {
				id = Integer.parseInt(seriesIDList[i]);
				if(id > 0 && id < productSeriesCode.length) {
					productSeriesCode[id] = 1;
				}
			} catch(Exception parse) {
				// Wrong code and do nothing.
			}
		}
		
		setLicenseForProductCategory(productCategoryCode);
		setLicenseForProductSeries(productSeriesCode);
	}

	/*
	 * Set the license for product category
	 * 
	 * @param productCategoryCode
	 */
	private void setLicenseForProductCategory(int[] productCategoryCode) {
	}

	/*
	 * Set the license for product series
	 * 
	 * @param productSeriesCode
	 */
	private void setLicenseForProductSeries(int[] productSeriesCode) {
		//		[1] PDH产品集合：		0-否，    1-是
		//		[2] 光矩阵产品集合：	0-否，    1-是
		//		[3] 简易光纤产品集合：	0-否，    1-是
		//		[4] CWDM产品集合：		0-否，    1-是
		productPDH = productSeriesCode[1];
		productFOM = productSeriesCode[2];
		productFiber = productSeriesCode[3];
		productCWDM = productSeriesCode[4];
	}

	/*
	 * Check if the MAC address of host PC is correct or not
	 */
	private boolean checkMacAddress() {
		// 评估版不检查MAC地址
		if(isEvaluation) {
			return true;
		}
		
		String codeMac = htCodes.get("codeMac");
		
		// Get physical addresses
		try {
			final String command = "ipconfig /all ";
			java.lang.Process OutputProcess = Runtime.getRuntime().exec(command);

			InputStreamReader isr = new InputStreamReader(OutputProcess.getInputStream());
			LineNumberReader input = new LineNumberReader(isr);
			String line = null;
			while ((line = input.readLine()) != null) {
				if (line.contains(":")) {
					String value = line.substring(line.indexOf(":")+1).trim();
					if (!value.contains("-")) {
						continue;
					}
					String macAddr = value.replace("-", "");
					if(macAddr.equalsIgnoreCase(codeMac)) {	
						return true;
					}
				}
			}
		} catch(IOException e) {
			e.printStackTrace();
		}

		// Show warning message to user
		UIMessage.showWarningMsg(msgShownComponent, Language.MsgLicense4);
		return false;
	}

	/*
	 * Check the valid date of license code.
	 */
	public boolean checkServerValidDate(String expiredDate) {
		if(isEvaluation) {
			return checkEvalValidDate(expiredDate);
		}
		
		// Get current date
		String currentTime = TimeFormatter.getCurrentTime().replace("-", "");
		String curentDate = currentTime.substring(0, currentTime.indexOf(" "));
		String validDate = htCodes.get("codeDate");
		
		// Compare current date with valid date
		if (Integer.parseInt(curentDate) > Integer.parseInt(validDate)) {	// Date expired
			isValidDateExpired = true;
			UIMessage.showErrorMsg(msgShownComponent, Language.MsgLicense1);
			return false;
		}
		return true;
	}

	/*
	 * 检查Agent授权是否正确
	 * 
	 * @param: 添加的Agent数量
	 */
	public boolean checkAgentNum(int addedAgentCount) {
		if(addedAgentCount > agentNum) {
			String msg = isEvaluation ? Language.MsgLicenseEval3 : Language.MsgLicense5;
			UIMessage.showErrorMsg(msgShownComponent, msg);
			return false;
		}
		return true;
	}

	/*
	 * 检查产品授权是否正确
	 * 
	 * @param: 添加的设备类型和一级设备类型
	 */
	public boolean checkProduct(int deviceType, int firstDeviceType) {
		if(isEvaluation) {
			// 评估版不检查产品授权
			return true;
		}
		
		boolean isValid = false;
		switch(deviceType) {
			case 0:{
				// 网元类型为0时不检查
				isValid = true;
				break;
			}
			case 21:
			case 22:
			case 23:
			case 24: {
				// PDH设备
				isValid = productPDH == 1;
				break;
			}
			case 30:
			case 31:
			case 32: {
				// 光矩阵设备
				isValid = productFOM == 1;
				break;
			}
			case 40:
			case 41:
			case 42:
			case 43:{
				// 简易光纤设备
				isValid = productFiber == 1;
				break;
			}
			case 50:
			case 51:{
				// CWDM设备
				isValid = productCWDM == 1;
				break;
			}
		}
		
		if(!isValid) {
			UIMessage.showErrorMsg(msgShownComponent, Language.MsgLicense7);
			return false;
		}
		return true;
	}
	
	/*
	 * Checck valifDate for evaluation
	 */
	private boolean checkEvalValidDate(String expiredDate) {
		if(expiredDate == null) {
			isValidDateExpired = true;
			UIMessage.showErrorMsg(msgShownComponent, Language.MsgLicense2);
			
			return false;
		}
		expiredDate = Encoder.getDecrypt(expiredDate);
		expiredDate = expiredDate.substring(0, expiredDate.indexOf("cc5"));

		SimpleDateFormat formatSys1 = new SimpleDateFormat("*yyyy###MMdd");
		try {
			// 注意日期判断包含的时间：年/月/日/时/分/秒/毫秒
			// 失效日期按当天00:00:00计算，当天即判断为授权已过期。也就是说授权日期的最低精度为日；
			Calendar calNow = Calendar.getInstance();
			Date dateNow = calNow.getTime();			// 当前日期时间
			Date dateExpire = formatSys1.parse(expiredDate);		// 失效日期
			
			// Valid day
			Calendar calInstall = Calendar.getInstance();
			calInstall.setTime(dateExpire);
			calInstall.add(Calendar.DATE, -getEvaluationDayNum());
			Date dateInstall = calInstall.getTime();	// 起始日期
			
			// Less than or equal to valid day is right
			if (dateNow.compareTo(dateExpire) > 0) {	// Date expired
				isValidDateExpired = true;
				UIMessage.showErrorMsg(msgShownComponent, Language.MsgLicenseEval1);
				return false;
			} else if(dateNow.compareTo(dateInstall) < 0) {
				isValidDateExpired = true;
				UIMessage.showErrorMsg(msgShownComponent, Language.MsgLicenseEval2);
				return false;
			}
			return true;
		} catch (Exception e) {
			isValidDateExpired = true;
			UIMessage.showErrorMsg(msgShownComponent, Language.MsgLicense2);
			return false;
		}
	}
	
	/*
	 * Stop the Evauation Message pop thread
	 */
	public void stopThread() {
		if(threadEvalMessage != null) {
			threadEvalMessage.stopThread();
			threadEvalMessage.interrupt();
			threadEvalMessage = null;
		}
	}
	
	/*
	 * 增加评估版弹出提示线程，减少对主线程的影响
	 */
	private class ThreadPopEvaluation extends DaemonThread {
		@Override
		public void run() {
			setName(SysParam.ThreadConfig.THREAD_EvaluationPopper.name());
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e1) {
				if(!isThreadEnabled) {
					return;
				}
				e1.printStackTrace();
			}
			
			while(isThreadEnabled) {
				// 弹出评估版提示
				UIMessage.showWarningMsg(msgShownComponent, Language.MsgLicenseEval);
				
				// 休眠10分钟
				try {
					Thread.sleep(SysParam.ThreadConfig.THREAD_EvaluationPopper.cycleSleepTime());
				} catch (InterruptedException e) {
					if(isThreadEnabled) {
						e.printStackTrace();
					} else {
						break;
					}
				}
			}
		}
	}
}
