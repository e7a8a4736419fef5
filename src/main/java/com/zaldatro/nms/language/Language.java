package com.zaldatro.nms.language;

import java.util.HashMap;

/**
 * Texts of every window, message and log line, in English (RUNCODE 0) or Simplified Chinese
 * (RUNCODE 2). The fields hold English from class load, so code that never builds a Language
 * (the server, the tools) reads English; new Language(args) picks the language of "-lang EN|CN"
 * and reloads every field.
 */
public class Language {

	public static int RUNCODE = 0;

	/**
	 * A text with an id. The ids of severities, locations and alarm messages are stored in the
	 * database, so they stay the same in every language; only langName changes.
	 */
	public static class LangObject {
		public int id;
		public String langName;

		public LangObject(int id) {
			this.id = id;
		}
	}

	// alarm severities (alarmLog.severity)
	public static LangObject AlarmSeverityMajor = new LangObject(1), AlarmSeverityMinor = new LangObject(2),
			AlarmSeverityWarning = new LangObject(3), AlarmSeverityTesting = new LangObject(4);

	// alarm locations, stored as "[id]" or "[id:number]"
	public static LangObject AlarmLocationRack = new LangObject(1), AlarmLocationSlot = new LangObject(2),
			AlarmLocationLocal = new LangObject(3), AlarmLocationRemote = new LangObject(4),
			AlarmLocationRemoteA = new LangObject(5), AlarmLocationRemoteB = new LangObject(6),
			AlarmLocationRemoteC = new LangObject(7), AlarmLocationRemoteD = new LangObject(8);

	// alarm messages, stored as "[id]" or "[id][info]"; "%s" in the text takes the info
	public static LangObject AlarmMsg2 = new LangObject(2), AlarmMsg3 = new LangObject(3), AlarmMsg4 = new LangObject(4),
			AlarmMsg5 = new LangObject(5), AlarmMsg6 = new LangObject(6), AlarmMsg7 = new LangObject(7),
			AlarmMsg8 = new LangObject(8), AlarmMsg9 = new LangObject(9), AlarmMsg10 = new LangObject(10),
			AlarmMsg11 = new LangObject(11), AlarmMsg12 = new LangObject(12), AlarmMsg13 = new LangObject(13),
			AlarmMsg14 = new LangObject(14), AlarmMsg15 = new LangObject(15), AlarmMsg16 = new LangObject(16),
			AlarmMsg17 = new LangObject(17), AlarmMsg18 = new LangObject(18), AlarmMsg19 = new LangObject(19),
			AlarmMsg20 = new LangObject(20), AlarmMsg21 = new LangObject(21), AlarmMsg22 = new LangObject(22),
			AlarmMsg23 = new LangObject(23), AlarmMsg25 = new LangObject(25), AlarmMsg26 = new LangObject(26),
			AlarmMsg27 = new LangObject(27), AlarmMsg28 = new LangObject(28), AlarmMsg29 = new LangObject(29),
			AlarmMsg30 = new LangObject(30), AlarmMsg31 = new LangObject(31), AlarmMsg32 = new LangObject(32),
			AlarmMsg33 = new LangObject(33), AlarmMsg34 = new LangObject(34), AlarmMsg35 = new LangObject(35),
			AlarmMsg36 = new LangObject(36), AlarmMsg37 = new LangObject(37), AlarmMsg38 = new LangObject(38),
			AlarmMsg39 = new LangObject(39), AlarmMsg40 = new LangObject(40), AlarmMsg41 = new LangObject(41),
			AlarmMsg42 = new LangObject(42), AlarmMsg43 = new LangObject(43), AlarmMsg45 = new LangObject(45),
			AlarmMsg46 = new LangObject(46), AlarmMsg47 = new LangObject(47), AlarmMsg48 = new LangObject(48),
			AlarmMsg49 = new LangObject(49), AlarmMsg50 = new LangObject(50), AlarmMsg51 = new LangObject(51),
			AlarmMsg52 = new LangObject(52), AlarmMsg53 = new LangObject(53), AlarmMsg54 = new LangObject(54),
			AlarmMsg55 = new LangObject(55), AlarmMsg56 = new LangObject(56), AlarmMsg58 = new LangObject(58),
			AlarmMsg60 = new LangObject(60), AlarmMsg61 = new LangObject(61), AlarmMsg64 = new LangObject(64),
			AlarmMsg65 = new LangObject(65), AlarmMsg66 = new LangObject(66), AlarmMsg67 = new LangObject(67),
			AlarmMsg68 = new LangObject(68), AlarmMsg69 = new LangObject(69), AlarmMsg70 = new LangObject(70),
			AlarmMsg71 = new LangObject(71), AlarmMsg72 = new LangObject(72), AlarmMsg73 = new LangObject(73),
			AlarmMsg74 = new LangObject(74);

	private static final LangObject[] ALARM_SEVERITIES = { AlarmSeverityMajor, AlarmSeverityMinor,
			AlarmSeverityWarning, AlarmSeverityTesting };
	private static final LangObject[] ALARM_LOCATIONS = { AlarmLocationRack, AlarmLocationSlot, AlarmLocationLocal,
			AlarmLocationRemote, AlarmLocationRemoteA, AlarmLocationRemoteB, AlarmLocationRemoteC, AlarmLocationRemoteD };
	private static final LangObject[] ALARM_MESSAGES = { AlarmMsg2, AlarmMsg3, AlarmMsg4, AlarmMsg5, AlarmMsg6,
			AlarmMsg7, AlarmMsg8, AlarmMsg9, AlarmMsg10, AlarmMsg11, AlarmMsg12, AlarmMsg13, AlarmMsg14, AlarmMsg15,
			AlarmMsg16, AlarmMsg17, AlarmMsg18, AlarmMsg19, AlarmMsg20, AlarmMsg21, AlarmMsg22, AlarmMsg23, AlarmMsg25,
			AlarmMsg26, AlarmMsg27, AlarmMsg28, AlarmMsg29, AlarmMsg30, AlarmMsg31, AlarmMsg32, AlarmMsg33, AlarmMsg34,
			AlarmMsg35, AlarmMsg36, AlarmMsg37, AlarmMsg38, AlarmMsg39, AlarmMsg40, AlarmMsg41, AlarmMsg42, AlarmMsg43,
			AlarmMsg45, AlarmMsg46, AlarmMsg47, AlarmMsg48, AlarmMsg49, AlarmMsg50, AlarmMsg51, AlarmMsg52, AlarmMsg53,
			AlarmMsg54, AlarmMsg55, AlarmMsg56, AlarmMsg58, AlarmMsg60, AlarmMsg61, AlarmMsg64, AlarmMsg65, AlarmMsg66,
			AlarmMsg67, AlarmMsg68, AlarmMsg69, AlarmMsg70, AlarmMsg71, AlarmMsg72, AlarmMsg73, AlarmMsg74 };

	// labels
	public static String About, Ack, AckAll, AckTime, Acked, ActionLog, Address1, AdminConsole, Agent1, AgentName, Alarm1,
			Alarm2, AlarmAudioSetting, AlarmList, AlarmLog, AlarmSetting, All, AllEvent, AllRacks, AllSites, AllSlots,
			Apply, BERT, Backup, Bridge, Broker, Browser, CH, CORBAServer, CORBAServerIP, CORBAServerPort, CPU1,
			CTCUnionTechnologies, Channel, Chassis, Class, ClassOfService, Clear, ColdStartReboot, ConsoleLogin,
			Contact1, Converter, Counters, Current, CurrentValue, Database, DatabaseBackupPath, DatabaseName,
			DatabasePassword, DatabaseServerIP, DatabaseUsername, DateTime, Description2, Device, DigitalDiagnostic,
			DisableAlarmAudio, Disconnect, E1, E1T1, EMSInstallPath, ElementManagementConsole, Empty,
			EnableAlarmAudio, Error, EvaluationVersion, Exit, Export1, FX, Facility, Fan, Fiber, Fiber1LinkDown,
			Fiber2LinkDown, FiberRxLoss, File, FilePath, Filename, First, FunctionKey, GFPAlarm, Group, Help,
			Historical, IP, IPAddress, ITEM, ImportLicense, Install, InstallAllTools, InstallClientTools,
			InstallOption, InstallServerAndTools, Item, Item1, JavaJREPATH, LanPort, LangEnglish, LangSCHINESE,
			LanguageSet, Last, LinkLoss, LinkLossForwarding, Local, Location, Login, Logout, Loopback,
			MajorAlarmAudio, MajorAlarmSetting, Message, MessageInformation, MessageKeyword, MessengerInformation,
			MinorAlarmAudio, MinorAlarmSetting, NMCChannelBit, Name, Name2, Name3, Network, Next, No, NoLimit,
			NonAcked, NonAckedEvent, Number, Number1, OAMCounters, OIDDescription, OP, Options, OriginVesion, Page,
			ParameterSetting, Password, Performance, Phone1, Port, Port2, PortVLAN, Power, Previous, QinQ, Question,
			RMON1, RMONCounters, RS232, Rack, RateLimit, ReceiveMessage, ReceiveTime, Refresh, Remote,
			RemoteAPowerOff, RemoteBPowerOff, RemoteLoopback, Restart, Restore, RxLoss, SFP, SFPInfo, SQLError,
			Search, ServerConsole, ServicePort, SetAudio, Setting, SetupTool, Severity, Slot, Start, Status4, Stop,
			Storage, SysLog, System1, TP, TelnetLogin, Testing, Time2, Timeslot, To, Tool, Trap, TryToLogin, Type,
			UTP, UTP3LinkDown, UTP4LinkDown, UTPLinkLoss, Unsupport, Upgrade, UpgradeTool, UpgradeVersion, User,
			User2, UserLog, UserManual, Username, VCATMember, VLANGroupTable, VLANTable, VLANTag, Version, Warning,
			WarningAlarmAudio, WebLogin, Website, WorkTime, test;

	// admin console: agents, polling drivers, users, storage and discovery
	public static String AccessLevel, Administrator, AutoBackup, BackupEveryDay, BackupEveryMonday, BackupEveryMonth,
			Community, Compact, Enabled, HistoryPeriodFile, HistoryPeriodRecord, MsgAdmin_Compact, PollPeriod,
			PollTimeout, PollingDriver, ReadCommunity, TrapCommunity, TrapPort, WriteCommunity;

	// screen-specific texts
	public static String EMSNodes_Title, NMSAdmin_TabDiscovery, NMSAdmin_TabMessengers, NMSClient_FilterPane_Button1,
			NMSClient_FilterPane_Button2, NMSClient_FilterPane_Button3, NMSClient_FilterPane_Button8,
			NMSClient_FilterPane_Button9, NMSClient_FilterPane_Button10, NMSClient_FilterPane_Check1,
			NMSClient_FilterPane_Lab1, NMSClient_FilterPane_Lab2, NMSClient_FilterPane_Lab3,
			NMSClient_FilterPane_Lab4, NMSClient_FilterPane_Lab5, NMSClient_FilterPane_Lab6,
			NMSClient_FilterPane_Radio1, NMSClient_FilterPane_Radio2, NMSClient_FilterPane_Radio3,
			NMSClient_FilterPane_Title1, NMSClient_FilterPane_Title2, NMSClient_OptionsEdit, NMSClient_OptionsHandle,
			NMSClient_OptionsMode, NMSClient_OptionsRoot, NMSClient_OptionsTitle, NMSClient_OptionsTreeTitle,
			NMSClient_TableGraph, NMSClient_TrapsTable_Title;

	// messages
	public static String Msg1, Msg2, Msg3, Msg4, Msg5, Msg6, Msg7, Msg8, Msg9, Msg10, Msg11, Msg12, Msg13, Msg14,
			Msg15, Msg16, Msg17, Msg18, Msg19, Msg20, Msg21, Msg22, Msg23, Msg24, Msg25, Msg26, MsgAdmin_Import1,
			MsgAdmin_Login, MsgClient18, MsgClient22, MsgClient23, MsgClient24, MsgClient25, MsgClient26,
			MsgDBCreateFail, MsgFolderNotFound, MsgLicense1, MsgLicense2, MsgLicense3, MsgLicense4, MsgLicense5,
			MsgLicense6, MsgLicense7, MsgLicenseEval, MsgLicenseEval1, MsgLicenseEval2, MsgLicenseEval3, MsgServer1,
			MsgServer2, MsgServer3, MsgServer4, MsgServer5, MsgServer6, MsgServer7, MsgServer8, MsgServer9, MsgServer10,
			MsgServer11, MsgServer12, MsgServer13, MsgServer16, MsgServer17, MsgServer18, MsgSetup1, MsgSetup2,
			MsgSetup2_1, MsgSetup3, MsgSetup4, MsgSetup5, MsgSetup7, MsgSetup8, MsgSystem_AboutInfo1,
			MsgSystem_AboutInfo2, MsgSystem_AboutInfo3, MsgSystem_CORBA, MsgSystem_CheckIP1, MsgSystem_CheckIP2,
			MsgSystem_CheckIP3, MsgSystem_CheckName1, MsgSystem_CheckNum1, MsgSystem_CheckNum2, MsgSystem_DB1,
			MsgSystem_DB3, MsgSystem_DB4, MsgSystem_File, MsgSystem_File2, MsgSystem_File3, MsgSystem_Host,
			MsgSystem_Login, MsgSystem_Login1, MsgSystem_Page1, MsgSystem_Page2, MsgSystem_RunExec, MsgSystem_Time,
			MsgTrapPort, MsgTypeInformation, MsgUpgrade1, MsgUpgrade2, MsgUpgrade2_1, MsgUpgrade3, MsgUpgrade4,
			MsgUpgrade5, MsgUpgrade6, MsgUpgrade7, MsgUpgrade8, MsgUpgrade9;

	// texts looked up by key (getLang); keys are kept in lower case
	private static HashMap<String, String> hmKeyTexts = new HashMap<String, String>();

	static {
		load();
	}

	/**
	 * Reads "-lang EN|CN" from the arguments: EN gives RUNCODE 0, CN gives 2, any other code English.
	 * Without "-lang" RUNCODE stays as it is. Then every text is reloaded for RUNCODE.
	 */
	public Language(String[] args) {
		for (int i = 0; args != null && i < args.length - 1; i++) {
			if (args[i].equalsIgnoreCase("-lang")) {
				RUNCODE = args[i + 1].equalsIgnoreCase("CN") ? 2 : 0;
			}
		}
		load();
	}

	/** The "-lang" code of RUNCODE: "CN" for 2, else "EN". */
	public static String getLangCodeName() {
		return RUNCODE == 2 ? "CN" : "EN";
	}

	/**
	 * Text of a key: "columnIndex" and "column" + a trap-list column name give the column titles
	 * (case does not matter). An unknown column gives its own name, any other unknown key itself.
	 */
	public static String getLang(String key) {
		String text = hmKeyTexts.get(key.toLowerCase());
		if (text != null) {
			return text;
		}
		return key.startsWith("column") ? key.substring("column".length()) : key;
	}

	public static String getAlarmSeverity(int id) {
		return getLangName(ALARM_SEVERITIES, id);
	}

	public static String getAlarmLocation(int id) {
		return getLangName(ALARM_LOCATIONS, id);
	}

	public static String getAlarmMessage(int id) {
		return getLangName(ALARM_MESSAGES, id);
	}

	// an id that is not known shows as its number
	private static String getLangName(LangObject[] objects, int id) {
		for (LangObject object : objects) {
			if (object.id == id) {
				return object.langName;
			}
		}
		return String.valueOf(id);
	}

	private static String t(String english, String chinese) {
		return RUNCODE == 2 ? chinese : english;
	}

	private static void load() {
		AlarmSeverityMajor.langName = t("Major", "主要");
		AlarmSeverityMinor.langName = t("Minor", "次要");
		AlarmSeverityWarning.langName = t("Warning", "警告");
		AlarmSeverityTesting.langName = t("Testing", "测试");

		// Location texts are single words: the client splits a location at spaces, finds
		// Local/Remote by these names and reads the link of RemoteA-D from the last letter.
		Local = t("Local", "本地");
		Remote = t("Remote", "远端");
		AlarmLocationRack.langName = t("Rack", "机架");
		AlarmLocationSlot.langName = t("Slot", "槽位");
		AlarmLocationLocal.langName = Local;
		AlarmLocationRemote.langName = Remote;
		AlarmLocationRemoteA.langName = Remote + "A";
		AlarmLocationRemoteB.langName = Remote + "B";
		AlarmLocationRemoteC.langName = Remote + "C";
		AlarmLocationRemoteD.langName = Remote + "D";

		AlarmMsg2.langName = t("Fiber %s loopback test", "光口%s自环测试");
		AlarmMsg3.langName = t("Card not active", "板卡未激活");
		AlarmMsg4.langName = t("Fiber port not active", "光口未激活");
		AlarmMsg5.langName = t("Laser output disabled", "激光输出已关闭");
		AlarmMsg6.langName = t("UTP port not active", "电口未激活");
		AlarmMsg7.langName = t("E1 channel %s not active", "E1通道%s未激活");
		AlarmMsg8.langName = t("Fan failure", "风扇故障");
		AlarmMsg9.langName = t("Power 1 failure", "电源1故障");
		AlarmMsg10.langName = t("Power 2 failure", "电源2故障");
		AlarmMsg11.langName = t("Fan 1 failure", "风扇1故障");
		AlarmMsg12.langName = t("Fan 2 failure", "风扇2故障");
		AlarmMsg13.langName = t("Alarm 1 active", "告警1触发");
		AlarmMsg14.langName = t("Alarm 2 active", "告警2触发");
		AlarmMsg15.langName = t("System alarm", "系统告警");
		AlarmMsg16.langName = t("E1 alarm", "E1告警");
		AlarmMsg17.langName = t("RS232 disabled", "RS232已禁用");
		AlarmMsg18.langName = t("E1 signal loss", "E1信号丢失");
		AlarmMsg19.langName = t("E1 sync loss", "E1同步丢失");
		AlarmMsg20.langName = t("E1 channel %s loopback test", "E1通道%s环回测试");
		AlarmMsg21.langName = t("Fiber loopback test", "光口环回测试");
		AlarmMsg22.langName = t("AIS received", "接收到AIS");
		AlarmMsg23.langName = t("Remote %s power abnormal", "远端%s电源异常");
		AlarmMsg25.langName = t("E1 channel %s signal loss", "E1通道%s信号丢失");
		AlarmMsg26.langName = t("E1 channel %s sync loss", "E1通道%s同步丢失");
		AlarmMsg27.langName = t("E1 channel %s AIS received", "E1通道%s接收到AIS");
		AlarmMsg28.langName = t("E1 channel %s RAI received", "E1通道%s接收到RAI");
		AlarmMsg29.langName = t("E1 channel %s loss of multiframe", "E1通道%s复帧丢失");
		AlarmMsg30.langName = t("UTP link down", "电口链路断开");
		AlarmMsg31.langName = t("Fiber link down", "光口链路断开");
		AlarmMsg32.langName = t("No fiber signal", "光口无信号");
		AlarmMsg33.langName = t("Loss of multiframe (LOM)", "复帧丢失(LOM)");
		AlarmMsg34.langName = t("Sequence mismatch (SQM)", "序列号失配(SQM)");
		AlarmMsg35.langName = t("CRC error", "CRC错误");
		AlarmMsg36.langName = t("Loss of alignment (LOA)", "失去对齐(LOA)");
		AlarmMsg37.langName = t("Loss of frame delineation (LFD)", "帧定界丢失(LFD)");
		AlarmMsg38.langName = t("Differential delay timeout (DDTO)", "差分延迟超时(DDTO)");
		AlarmMsg39.langName = t("Ethernet UTP %s not active", "以太网电口%s未激活");
		AlarmMsg40.langName = t("E1 channel %s defect", "E1通道%s缺陷");
		AlarmMsg41.langName = t("Loopback test", "环回测试");
		AlarmMsg42.langName = t("BERT running", "误码测试进行中");
		AlarmMsg43.langName = t("BERT errors detected", "误码测试检测到误码");
		AlarmMsg45.langName = t("Far-end fault detected", "检测到远端故障");
		AlarmMsg46.langName = t("E1 frame sync loss", "E1帧失步");
		AlarmMsg47.langName = t("Fiber loopback", "光口环回");
		AlarmMsg48.langName = t("In-band management disabled", "带内管理未启用");
		AlarmMsg49.langName = t("Remote power abnormal", "远端电源异常");
		AlarmMsg50.langName = t("E1 data signal loss", "E1数据信号丢失");
		AlarmMsg51.langName = t("Ethernet UTP not active", "以太网电口未激活");
		AlarmMsg52.langName = t("Ethernet fiber %s not active", "以太网光口%s未激活");
		AlarmMsg53.langName = t("Ethernet port %s link down", "以太网口%s链路断开");
		AlarmMsg54.langName = t("Ethernet link down", "以太网链路断开");
		AlarmMsg55.langName = t("E1 channel %s low signal quality", "E1通道%s信号质量低");
		AlarmMsg56.langName = t("Fiber %s link down", "光口%s链路断开");
		AlarmMsg58.langName = t("E1 channel %s link down", "E1通道%s链路断开");
		AlarmMsg60.langName = t("RS232 link down", "RS232链路断开");
		AlarmMsg61.langName = t("RS232 not active", "RS232未激活");
		AlarmMsg64.langName = t("ES counter abnormal", "误码秒计数异常");
		AlarmMsg65.langName = t("Fiber %s loopback", "光口%s环回");
		AlarmMsg66.langName = t("Fiber %s OAM disabled", "光口%s OAM未启用");
		AlarmMsg67.langName = t("OAM disabled", "OAM未启用");
		AlarmMsg68.langName = t("Primary and secondary fiber links down", "主备光口链路均断开");
		AlarmMsg69.langName = t("Fiber tributary-side loopback test", "光口支路侧自环测试");
		AlarmMsg70.langName = t("Laser %s transmit failure", "激光器%s发送失效");
		AlarmMsg71.langName = t("Far-end fault from fiber %s", "检测到光口%s的远端故障");
		AlarmMsg72.langName = t("Fan %s failure", "风扇%s故障");
		AlarmMsg73.langName = t("Phone not active", "电话未激活");
		AlarmMsg74.langName = t("Fiber management not active", "光口管理未激活");

		About = t("About", "关于");
		Ack = t("Ack", "确认");
		AckAll = t("Ack All", "全部确认");
		AckTime = t("Ack Time", "确认时间");
		Acked = t("Acked", "已确认");
		ActionLog = t("Action Log", "操作日志");
		Address1 = t("IP Address", "IP地址");
		AdminConsole = t("Admin Console", "管理控制台");
		Agent1 = t("Agents", "设备");
		AgentName = t("Agent Name", "设备名称");
		Alarm1 = t("Alarm", "告警");
		Alarm2 = t("Alarm", "告警");
		AlarmAudioSetting = t("Alarm Sound Settings", "告警声音设置");
		AlarmList = t("Alarm List", "告警列表");
		AlarmLog = t("Alarm Log", "告警日志");
		AlarmSetting = t("Alarm Setting", "告警设置");
		All = t("All", "全部");
		AllEvent = t("All events", "全部事件");
		AllRacks = t("All racks", "全部机架");
		AllSites = t("All sites", "全部站点");
		AllSlots = t("All slots", "全部槽位");
		Apply = t("Apply", "应用");
		BERT = t("BERT", "误码测试");
		Backup = t("Backup", "备份");
		Bridge = t("Bridge", "网桥");
		Broker = t("Broker", "服务代理");
		Browser = t("Browse", "浏览");
		CH = t("CH", "通道");
		CORBAServer = t("CORBA Server", "CORBA服务器");
		CORBAServerIP = t("CORBA Server IP", "CORBA服务器IP");
		CORBAServerPort = t("CORBA Server Port", "CORBA服务器端口");
		CPU1 = t("CPU", "CPU");
		CTCUnionTechnologies = t("Equipment vendor", "设备厂商");
		Channel = t("Channel", "通道");
		Chassis = t("Chassis", "机箱");
		Class = t("Class", "等级");
		ClassOfService = t("Class of Service", "服务等级");
		Clear = t("Clear", "清除");
		ColdStartReboot = t("Cold start / reboot", "冷启动/重启");
		ConsoleLogin = t("Console login", "控制台登录");
		Contact1 = t("Contact", "联系方式");
		Converter = t("Converter", "转换器");
		Counters = t("Counters", "计数器");
		Current = t("Current", "当前");
		CurrentValue = t("Current Value", "当前值");
		Database = t("Database", "数据库");
		DatabaseBackupPath = t("Database Backup Path", "数据库备份路径");
		DatabaseName = t("Database Name", "数据库名称");
		DatabasePassword = t("Database Password", "数据库密码");
		DatabaseServerIP = t("Database Server IP", "数据库服务器IP");
		DatabaseUsername = t("Database Username", "数据库用户名");
		DateTime = t("Date/Time", "日期时间");
		Description2 = t("Description", "描述");
		Device = t("Device", "设备");
		DigitalDiagnostic = t("Digital Diagnostics", "数字诊断");
		DisableAlarmAudio = t("Disable alarm sound", "关闭告警声音");
		Disconnect = t("Disconnected", "未连接");
		E1 = t("E1", "E1");
		E1T1 = t("E1/T1", "E1/T1");
		EMSInstallPath = t("EMS Install Path", "EMS安装路径");
		ElementManagementConsole = t("Element Management Console", "网元管理控制台");
		Empty = t("Empty", "空槽");
		EnableAlarmAudio = t("Enable alarm sound", "开启告警声音");
		Error = t("Error", "错误");
		EvaluationVersion = t("Evaluation Version", "评估版");
		Exit = t("Exit", "退出");
		Export1 = t("Export", "导出");
		FX = t("FX", "光口");
		Facility = t("Facility", "设施");
		Fan = t("Fan", "风扇");
		Fiber = t("Fiber", "光口");
		Fiber1LinkDown = t("Fiber 1 link down", "光口1链路断开");
		Fiber2LinkDown = t("Fiber 2 link down", "光口2链路断开");
		FiberRxLoss = t("Fiber RX loss", "光口接收丢失");
		File = t("File", "文件");
		FilePath = t("File Path", "文件路径");
		Filename = t("File Name", "文件名");
		First = t("First", "首页");
		FunctionKey = t("Functions", "功能键");
		GFPAlarm = t("GFP Alarm", "GFP告警");
		Group = t("Group", "组");
		Help = t("Help", "帮助");
		Historical = t("History", "历史");
		IP = t("IP", "IP");
		IPAddress = t("IP Address", "IP地址");
		ITEM = t("Item", "项目");
		ImportLicense = t("Import License", "导入授权");
		Install = t("Install", "安装");
		InstallAllTools = t("Install all tools", "安装所有工具");
		InstallClientTools = t("Install client tools", "安装客户端工具");
		InstallOption = t("Install Option", "安装选项");
		InstallServerAndTools = t("Install server and tools", "安装服务器和工具");
		Item = t("Item", "项目");
		Item1 = t("Item", "项目");
		JavaJREPATH = t("Java JRE Path", "Java JRE路径");
		LanPort = t("LAN Port", "LAN端口");
		// the language choices read the same in both languages, so the setup tool's list still
		// matches them after a switch
		LangEnglish = "English";
		LangSCHINESE = "简体中文";
		LanguageSet = t("Language", "语言");
		Last = t("Last", "末页");
		LinkLoss = t("Link Loss", "链路丢失");
		LinkLossForwarding = t("Link Loss Forwarding", "链路丢失转发");
		Location = t("Location", "位置");
		Login = t("Login", "登录");
		Logout = t("Logout", "注销");
		Loopback = t("Loopback", "环回");
		MajorAlarmAudio = t("Major alarm sound", "主要告警声音");
		MajorAlarmSetting = t("Major Alarm Setting", "主要告警设置");
		Message = t("Message", "消息");
		MessageInformation = t("Message Information", "消息信息");
		MessageKeyword = t("Message Keyword", "消息关键字");
		MessengerInformation = t("Messenger Information", "通知人信息");
		MinorAlarmAudio = t("Minor alarm sound", "次要告警声音");
		MinorAlarmSetting = t("Minor Alarm Setting", "次要告警设置");
		NMCChannelBit = t("NMC Channel Bits", "NMC通道位");
		Name = t("Name", "名称");
		Name2 = t("Name", "姓名");
		Name3 = t("Name", "名称");
		Network = t("Network", "网络");
		Next = t("Next", "下一页");
		No = t("No.", "序号");
		NoLimit = t("No limit", "无限制");
		NonAcked = t("Not acked", "未确认");
		NonAckedEvent = t("Not acked", "未确认事件");
		Number = t("Number", "数值");
		Number1 = t("OID", "OID");
		OAMCounters = t("OAM Counters", "OAM计数器");
		OIDDescription = t("OID Description", "OID描述");
		OP = t("Optical Port", "光端口");
		Options = t("Options", "选项");
		OriginVesion = t("Installed version", "原版本");
		Page = t("Page", "页码");
		ParameterSetting = t("Parameter Setting", "参数设置");
		Password = t("Password", "密码");
		Performance = t("Performance", "性能");
		Phone1 = t("Phone", "电话");
		Port = t("Port", "端口");
		Port2 = t("Port", "端口");
		PortVLAN = t("Port VLAN", "端口VLAN");
		Power = t("Power", "电源");
		Previous = t("Previous", "上一页");
		QinQ = t("QinQ", "QinQ");
		Question = t("Question", "询问");
		RMON1 = t("RMON", "RMON");
		RMONCounters = t("RMON Counters", "RMON计数器");
		RS232 = t("RS232", "RS232");
		Rack = t("Rack", "机架");
		RateLimit = t("Rate Limit", "速率限制");
		ReceiveMessage = t("Received Message", "接收的消息");
		ReceiveTime = t("Receive Time", "接收时间");
		Refresh = t("Refresh", "刷新");
		RemoteAPowerOff = t("Remote A power off", "远端A掉电");
		RemoteBPowerOff = t("Remote B power off", "远端B掉电");
		RemoteLoopback = t("Remote loopback", "远端环回");
		Restart = t("Restart", "重启");
		Restore = t("Restore", "恢复");
		RxLoss = t("RX Loss", "接收丢失");
		SFP = t("SFP", "SFP");
		SFPInfo = t("SFP Information", "SFP信息");
		SQLError = t("SQL Error", "SQL错误");
		Search = t("Search", "查询");
		ServerConsole = t("Server Console", "服务器控制台");
		ServicePort = t("Service Port", "服务端口");
		SetAudio = t("Sound Settings", "声音设置");
		Setting = t("Setting", "设置");
		SetupTool = t("Setup Tool", "安装工具");
		Severity = t("Severity", "级别");
		Slot = t("Slot", "槽位");
		Start = t("Start", "启动");
		Status4 = t("Status", "状态");
		Stop = t("Stop", "停止");
		Storage = t("Storage", "存储");
		SysLog = t("Syslog", "系统日志");
		System1 = t("System", "系统");
		TP = t("TP", "电口");
		TelnetLogin = t("Telnet login", "Telnet登录");
		Testing = t("Testing", "测试");
		Time2 = t("Time", "时间");
		Timeslot = t("Timeslot", "时隙");
		To = t("To", "至");
		Tool = t("Tools", "工具");
		Trap = t("Trap", "Trap");
		TryToLogin = t("Logging in", "正在登录");
		Type = t("Type", "类型");
		UTP = t("UTP", "电口");
		UTP3LinkDown = t("UTP 3 link down", "电口3链路断开");
		UTP4LinkDown = t("UTP 4 link down", "电口4链路断开");
		UTPLinkLoss = t("UTP link loss", "电口链路丢失");
		Unsupport = t("Unsupported", "不支持");
		Upgrade = t("Upgrade", "升级");
		UpgradeTool = t("Upgrade Tool", "升级工具");
		UpgradeVersion = t("New version", "新版本");
		User = t("User", "用户");
		User2 = t("Users", "用户管理");
		UserLog = t("User Log", "用户日志");
		UserManual = t("User Manual", "用户手册");
		Username = t("Username", "用户名");
		VCATMember = t("VCAT Member", "VCAT成员");
		VLANGroupTable = t("VLAN Group Table", "VLAN组表");
		VLANTable = t("VLAN Table", "VLAN表");
		VLANTag = t("VLAN Tag", "VLAN标签");
		Version = t("Version", "版本");
		Warning = t("Warning", "警告");
		WarningAlarmAudio = t("Warning alarm sound", "警告告警声音");
		WebLogin = t("Web login", "Web登录");
		Website = t("Website", "网站");
		WorkTime = t("Work Time", "工作时间");
		test = t("test", "测试");

		AccessLevel = t("Access Level", "权限级别");
		Administrator = t("Administrator", "管理员");
		AutoBackup = t("Back up automatically", "自动备份");
		BackupEveryDay = t("Every day", "每天");
		BackupEveryMonday = t("Every Monday", "每周一");
		BackupEveryMonth = t("On the 1st of each month", "每月1日");
		Community = t("Community", "团体名");
		Compact = t("Compact", "压缩");
		Enabled = t("Enabled", "启用");
		HistoryPeriodFile = t("Keep history files (months, 0: for ever)", "历史文件保留(月，0为永久)");
		HistoryPeriodRecord = t("Keep records (months)", "记录保留(月)");
		MsgAdmin_Compact = t("Database compaction finished.", "数据库压缩完成。");
		PollPeriod = t("Poll Period (ms)", "轮询周期(毫秒)");
		PollTimeout = t("Timeout (ms)", "超时(毫秒)");
		PollingDriver = t("Polling Driver", "轮询驱动");
		ReadCommunity = t("Read Community", "读团体名");
		TrapCommunity = t("Trap Community", "Trap团体名");
		TrapPort = t("Trap Port", "Trap端口");
		WriteCommunity = t("Write Community", "写团体名");

		EMSNodes_Title = t("Select Agent", "选择设备");
		NMSAdmin_TabDiscovery = t("Auto Discovery", "自动发现");
		NMSAdmin_TabMessengers = t("Messengers", "通知人");
		NMSClient_FilterPane_Button1 = t("Select", "选择");
		NMSClient_FilterPane_Button2 = t("Load", "载入");
		NMSClient_FilterPane_Button3 = t("Load", "载入");
		NMSClient_FilterPane_Button8 = t("Clear", "清除");
		NMSClient_FilterPane_Button9 = t("Select", "选择");
		NMSClient_FilterPane_Button10 = t("Live Traps", "实时Trap");
		NMSClient_FilterPane_Check1 = t("Not cleared only", "仅未清除");
		NMSClient_FilterPane_Lab1 = t("From", "开始时间");
		NMSClient_FilterPane_Lab2 = t("To", "结束时间");
		NMSClient_FilterPane_Lab3 = t("Agent", "设备");
		NMSClient_FilterPane_Lab4 = t("Contains", "包含内容");
		NMSClient_FilterPane_Lab5 = t("Excludes", "排除内容");
		NMSClient_FilterPane_Lab6 = Page + " : 1/1";
		NMSClient_FilterPane_Radio1 = t("Acked", "已确认");
		NMSClient_FilterPane_Radio2 = t("Not acked", "未确认");
		NMSClient_FilterPane_Radio3 = t("All", "全部");
		NMSClient_FilterPane_Title1 = t("Filter", "过滤条件");
		NMSClient_FilterPane_Title2 = t("Status", "状态");
		NMSClient_OptionsEdit = t("Tree can be edited", "允许编辑树");
		NMSClient_OptionsHandle = t("Show tree handles", "显示树节点手柄");
		NMSClient_OptionsMode = t("Brief mode", "简洁模式");
		NMSClient_OptionsRoot = t("Show tree root", "显示树根");
		NMSClient_OptionsTitle = t("Options", "选项");
		NMSClient_OptionsTreeTitle = t("Network Tree", "网络树");
		NMSClient_TableGraph = t("PM Graph", "性能图表");
		NMSClient_TrapsTable_Title = t("Trap List", "Trap列表");

		Msg1 = t("Are you sure you want to do this?", "确定要执行此操作吗？");
		Msg2 = t("Nothing has been changed.", "没有修改任何参数。");
		Msg3 = t("* Redundancy needs a second NMC card in the chassis.", "* 冗余需要机箱中有第二块NMC卡。");
		Msg4 = t("IRL: ingress rate = 32 Kb or 500 Kb (by mode) x multiplier.", "IRL：入口速率 = 32 Kb或500 Kb（按模式）x 倍数。");
		Msg5 = t("ERL: egress rate = 32 Kb or 500 Kb (by mode) x multiplier.", "ERL：出口速率 = 32 Kb或500 Kb（按模式）x 倍数。");
		Msg6 = t("OAM Max PDUs: OAM frames sent per second.", "OAM最大PDU：每秒发送的OAM帧数。");
		Msg7 = t("Spanning tree rules:", "生成树参数规则：");
		Msg8 = t("The fiber port goes down when a checked port loses its link.", "勾选的端口链路丢失时，本光口随之断开。");
		Msg9 = t("The UTP port goes down when a checked fiber loses its signal.", "勾选的光口接收丢失时，本电口随之断开。");
		Msg10 = t("Only ports of the same VLAN group can exchange traffic.", "只有同一VLAN组的端口才能互通。");
		Msg11 = t("Ingress limits received traffic; egress limits sent traffic.", "入口限制接收流量，出口限制发送流量。");
		Msg12 = t("Threshold: the signal level at which the card switches fibers.", "阈值：板卡切换光口时的信号电平。");
		Msg13 = t("Sensitivity: how fast the card switches after a fault.", "灵敏度：故障后板卡切换的快慢。");
		Msg14 = t("Frames are queued by their 802.1p priority class.", "帧按其802.1p优先级等级排队。");
		Msg15 = t("Max Age <= 2 x (Forward Delay - 1)", "最大老化时间 <= 2 x (转发延迟 - 1)");
		Msg16 = t("Max Age >= 2 x (Hello Time + 1)", "最大老化时间 >= 2 x (Hello时间 + 1)");
		Msg17 = t("* Path cost 0 means the cost follows the port speed.", "* 路径开销为0时按端口速率计算。");
		Msg18 = t("Enter a VLAN ID, then create or delete it.", "输入VLAN ID，然后创建或删除。");
		Msg19 = t("* Speed limit applies to the Ethernet port.", "* 速率限制作用于以太网口。");
		Msg20 = t("* VLAN ID is used when VLAN aware is on.", "* 开启VLAN感知时使用VLAN ID。");
		Msg21 = t("This SQL Server version is not supported; SQL Server 2005 or later is needed.", "不支持此SQL Server版本，需要SQL Server 2005或更高版本。");
		Msg22 = t("Checked events raise this alarm.", "勾选的事件会触发此告警。");
		Msg23 = t("* 100M card: the rate is set in steps of the chosen unit.", "* 100M卡：速率按所选单位的倍数设置。");
		Msg24 = t("* 1000M card: the rate is set in steps of the chosen unit.", "* 1000M卡：速率按所选单位的倍数设置。");
		Msg25 = t("* VID range: 1-4094.", "* VID范围：1-4094。");
		Msg26 = t("Each group lists the ports that share a VLAN.", "每组列出共享同一VLAN的端口。");
		MsgAdmin_Import1 = t("A license file exists already. Replace it?", "授权文件已存在，是否替换？");
		MsgAdmin_Login = t("Only administrators can log in here.", "只有管理员可以在此登录。");
		MsgClient18 = t("The device was not found in the tree.", "在树中找不到该设备。");
		MsgClient22 = t("Acknowledge all current alarms?", "确认所有当前告警？");
		MsgClient23 = t("More than 10000 records: the export may take long. Continue?", "记录超过10000条，导出可能需要较长时间。是否继续？");
		MsgClient24 = t("Choose the report formats:", "请选择报表格式：");
		MsgClient25 = t("Report saved in", "报表已保存到");
		MsgClient26 = t("Cannot create the report.", "无法生成报表。");
		MsgDBCreateFail = t("Cannot create the database.", "无法创建数据库。");
		MsgFolderNotFound = t("Folder not found", "找不到文件夹");
		MsgLicense1 = t("The license has expired.", "授权已过期。");
		MsgLicense2 = t("The evaluation period cannot be read. Run the setup tool again.", "无法读取评估期限，请重新运行安装工具。");
		MsgLicense3 = t("The license file is not valid.", "授权文件无效。");
		MsgLicense4 = t("The license does not match this computer.", "授权与本机不符。");
		MsgLicense5 = t("The number of agents exceeds the license.", "设备数量超出授权。");
		MsgLicense6 = t("The number of clients exceeds the license.", "客户端数量超出授权。");
		MsgLicense7 = t("This device type is not licensed.", "此设备类型未授权。");
		MsgLicenseEval = t("This is an evaluation version, for trial use only.", "此为评估版，仅供试用。");
		MsgLicenseEval1 = t("The evaluation period has expired.", "评估期已过。");
		MsgLicenseEval2 = t("The evaluation period has not begun. Check the system date.", "评估期尚未开始，请检查系统日期。");
		MsgLicenseEval3 = t("The number of agents exceeds the evaluation limit.", "设备数量超出评估版限制。");
		MsgServer1 = t("Cannot read the system configuration file.", "无法读取系统配置文件。");
		MsgServer2 = t("The database has no active broker.", "数据库中没有启用的服务代理。");
		MsgServer3 = t("This broker has no polling driver.", "此服务代理没有轮询驱动。");
		MsgServer4 = t("The broker IP is not an address of this host: ", "服务代理IP不是本机地址：");
		MsgServer5 = t("Service stops in", "服务即将停止");
		MsgServer6 = t("Another EMS server is running. Continue?", "检测到另一个EMS服务器正在运行，是否继续？");
		MsgServer7 = t("The port is in use. Continue?", "端口已被占用，是否继续？");
		MsgServer8 = t("Cannot start the naming service.", "无法启动命名服务。");
		MsgServer9 = t("Cannot register the broker in the naming service.", "无法在命名服务中注册服务代理。");
		MsgServer10 = t("Cannot write the history file.", "无法写入历史文件。");
		MsgServer11 = t("The service is already running.", "服务已在运行。");
		MsgServer12 = t("The service is not running.", "服务没有运行。");
		MsgServer13 = t("Evaluation version: this record is hidden.", "评估版：此记录不显示。");
		MsgServer16 = t("Starting...", "正在启动...");
		MsgServer17 = t("Service is running.", "服务正在运行。");
		MsgServer18 = t("Service is stopped.", "服务已停止。");
		MsgSetup1 = t("The EMS database will be created anew and its data lost. Continue?", "将重新创建EMS数据库，现有数据将丢失。是否继续？");
		MsgSetup2 = t("Folder 'scripts' not found. Run the setup tool in the EMS folder.", "找不到scripts文件夹，请在EMS目录中运行安装工具。");
		MsgSetup2_1 = t("Folder 'scripts/config' not found.", "找不到scripts/config文件夹。");
		MsgSetup3 = t("Please enter", "请输入");
		MsgSetup4 = t("Cannot create the launch scripts.", "无法创建启动脚本。");
		MsgSetup5 = t("Cannot configure the ODBC data source.", "无法配置ODBC数据源。");
		MsgSetup7 = t("Installation finished.", "安装完成。");
		MsgSetup8 = t("Installation finished. The evaluation period is 30 days.", "安装完成，评估期为30天。");
		MsgSystem_AboutInfo1 = t("Element management system for fiber and PDH transmission equipment.", "光纤及PDH传输设备网元管理系统。");
		MsgSystem_AboutInfo2 = t("It monitors alarms, traps and performance, and configures devices.", "监视告警、Trap和性能，并配置设备。");
		MsgSystem_AboutInfo3 = t("See the user manual for details.", "详情请参阅用户手册。");
		MsgSystem_CORBA = t("-ORBInitialHost and -ORBInitialPort must be given.", "必须指定-ORBInitialHost和-ORBInitialPort。");
		MsgSystem_CheckIP1 = t("An IP address has four numbers.", "IP地址必须由四个数字组成。");
		MsgSystem_CheckIP2 = t("An IP address has three dots.", "IP地址必须包含三个点。");
		MsgSystem_CheckIP3 = t("Each number of an IP address is 0-255.", "IP地址的每个数字须在0-255之间。");
		MsgSystem_CheckName1 = t("A name has at most 16 characters.", "名称最多16个字符。");
		MsgSystem_CheckNum1 = t("Not a number.", "不是有效的数字。");
		MsgSystem_CheckNum2 = t("The number is out of range", "数字超出范围");
		MsgSystem_DB1 = t("The database parameters (-DBPara) are missing or wrong.", "数据库参数(-DBPara)缺失或错误。");
		MsgSystem_DB3 = t("This database version is not supported.", "不支持此数据库版本。");
		MsgSystem_DB4 = t("The database is not connected.", "数据库未连接。");
		MsgSystem_File = t("File not found.", "找不到文件。");
		MsgSystem_File2 = t("Cannot rename the old license file.", "无法重命名旧授权文件。");
		MsgSystem_File3 = t("Cannot copy the file.", "无法复制文件。");
		MsgSystem_Host = t("Cannot get the address of this host.", "无法获取本机地址。");
		MsgSystem_Login = t("Login failed.", "登录失败。");
		MsgSystem_Login1 = t("Wrong username or password.", "用户名或密码错误。");
		MsgSystem_Page1 = t("This is the first page.", "已经是第一页。");
		MsgSystem_Page2 = t("This is the last page.", "已经是最后一页。");
		MsgSystem_RunExec = t("Cannot run the program.", "无法运行程序。");
		MsgSystem_Time = t("The time must be written yyyy-MM-dd HH:mm:ss.", "时间格式必须为yyyy-MM-dd HH:mm:ss。");
		MsgTrapPort = t("Traps cannot be received on this port. Continue?", "无法在此端口接收Trap，是否继续？");
		MsgTypeInformation = t("Information", "信息");
		MsgUpgrade1 = t("No EMS installation was found in this folder.", "此文件夹中没有找到EMS安装。");
		MsgUpgrade2 = t("The copied files differ in size from the originals.", "复制的文件与原文件大小不一致。");
		MsgUpgrade2_1 = t("The database upgrade failed.", "数据库升级失败。");
		MsgUpgrade3 = t("Database backup finished.", "数据库备份完成。");
		MsgUpgrade4 = t("Database restore finished.", "数据库恢复完成。");
		MsgUpgrade5 = t("Database upgrade finished.", "数据库升级完成。");
		MsgUpgrade6 = t("System backup finished.", "系统备份完成。");
		MsgUpgrade7 = t("Upgrade finished.", "升级完成。");
		MsgUpgrade8 = t("The installed version is newer than this one; nothing was upgraded.", "已安装的版本比本版本新，未进行升级。");
		MsgUpgrade9 = t("Choose the folder of the installed EMS.", "请选择已安装EMS的文件夹。");

		// titles of the trap list columns
		hmKeyTexts.clear();
		hmKeyTexts.put("columnindex", No);
		hmKeyTexts.put("columnid", t("ID", "编号"));
		hmKeyTexts.put("columnagent_id", Device);
		hmKeyTexts.put("columnname", Device);
		hmKeyTexts.put("columnipaddress", IPAddress);
		hmKeyTexts.put("columntimestamp_system", Time2);
		hmKeyTexts.put("columnbody", Message);
		hmKeyTexts.put("columnack", Ack);
		hmKeyTexts.put("columnclear", Clear);
		hmKeyTexts.put("columnop_name", t("Operator", "操作员"));
		hmKeyTexts.put("columntimestamp_client", t("Clear Time", "清除时间"));
		hmKeyTexts.put("columnremark", t("Remark", "备注"));
	}
}
