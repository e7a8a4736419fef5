/*
 * Holds fixed system settings: thread names with their cycle sleep times, paths relative to the
 * working directory, and named parameters such as page size and schema name. Paths are built with
 * File.separator so they resolve on the host platform.
 */
package com.zaldatro.nms.setup;

import java.io.File;

/**
 * 系统参数配置类
 */
public class SysParam {

	/**
	 * Each constant carries a sleep interval in milliseconds. Constants declared with an argument
	 * give it in seconds, which the constructor multiplies by 1000; the rest keep the 1000 ms
	 * default. For example, THREAD_EvaluationPopper(600) yields 600000 ms, ten minutes.
	 */
	public enum ThreadConfig {
		THREAD_AdminMessageSender,
		THREAD_AgentPoller,
		// 报警语音提示线程
		THREAD_AlarmAudioMaker(2),
		// 报警事件更新线程
		THREAD_AlarmEventRefresher(2),
		// 定时检查BrokerServer连接状态线程
		THREAD_BrokerKeepAliveCherker(5),
		// 定时检查数据库连接状态，如果数据库连接断开，则重新连接
		THREAD_DbConnectionChecker(10),
		// 增加评估版提示线程
		THREAD_EvaluationPopper(600),
		// 定时任务检查线程，1分钟一次刷新
		THREAD_RegularTaskChecker(60),
		THREAD_ServerMessageSender,
		THREAD_BackupDb,
		THREAD_CompressDb,
		THREAD_CountDownTimer,
		THREAD_DoCorbaService,
		THREAD_DoSNMPSet,
		THREAD_GetDbConnection,
		THREAD_ProcessMessege,
		THREAD_RestoreDb,
		THREAD_ShowProccessBar,
		THREAD_StartServerService,
		THREAD_UpdateUserConfig;

		/**
		 * This default applies to constants declared without an argument and is already in
		 * milliseconds.
		 */
		private int cycleSleepTime = 1000;

		private ThreadConfig() {
		}

		private ThreadConfig(int cycleSleepTime) {
			this.cycleSleepTime = cycleSleepTime * 1000;
		}

		/**
		 * Callers pass this value directly to Thread.sleep, as the evaluation popper thread in
		 * License does with THREAD_EvaluationPopper.
		 */
		public int cycleSleepTime() {
			return cycleSleepTime;
		}
	}
	
	// Directory name for keeping temporory files
	public static final String DIR_History  = "History";

	public static final String DIR_SqlData   = "DATA";
	public static final String DIR_SqlBackup = "BACKUP";

	// Backup
	public static final String FILE_BackupDb = "ems.emsbak";
	/**
	 * This is the license file name FILE_License with the same .emsbak suffix used by the database
	 * backup.
	 */
	public static final String FILE_BackupLicense = "SN.txt.emsbak";

	// 数据库升级脚本
	public static final String FILE_DbUpgrade      = "scripts" + File.separator + "upgrade" + File.separator + "database" + File.separator + "upgrade.sql";
	// 授权文件
	public static final String FILE_License = "SN.txt";
	// User Manual Guidance
	public static final String FILE_UserManual = "Manual"+ File.separator + "SmartView_EMS.pdf";
	// System config information
	public static final String FILE_SystemConfig = "scripts" + File.separator + "config" + File.separator + "system.conf";

	public static final int PARA_TablePageRows  = 30;
	
	public static final String PARA_NameService = "NameService";
	public static final String PARA_BrokerName  = "NMSBroker";
	public static final String PARA_DbSchema    = "ems";
	public static final String PARA_WebLink     = "http://www.nms-vendor.example";
	
}
