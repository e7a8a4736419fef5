package com.zaldatro.nms.admin;

import com.zaldatro.nms.db.DbDriver;
import com.zaldatro.nms.db.DbSql;
import com.zaldatro.nms.language.Language;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.DefaultCellEditor;
import javax.swing.table.DefaultTableModel;

/**
 * Messengers: who gets the traps of which agents by mail (SMTP) or SMS, and the SMTP server and
 * SMS gateway they go through. The settings are the system properties of the categories "smtp"
 * and "sms"; the roster is the table messengers with the agents of each in messengerAgents.
 * <p>
 * As an admin tab it shows both and saves them with Apply; a roster row whose name is cleared is
 * removed, and a row filled in at the bottom is added. The broker reads both through the inner
 * classes for every trap it stores.
 */
public class MessengerPanel extends AdminPanel
{
	private static final String[] MESSENGER_TYPES = { "SMTP", "SMS", "SMTP/SMS" };

	private final JTextField txtSmtpHost = new JTextField(16);
	private final JTextField txtSmtpUserAccount = new JTextField(16);
	private final JTextField txtSmtpAuthAccount = new JTextField(16);
	private final JPasswordField txtSmtpAuthPassword = new JPasswordField(16);
	private final JTextField txtSmsHost = new JTextField(16);
	private final JTextField txtSmsPort = new JTextField(6);
	private DefaultTableModel tableModel;

	public MessengerPanel()
	{
		setLayout(new BorderLayout());
	}

	/** A panel whose settings and roster come from this database. */
	public MessengerPanel(DbDriver dbDriver)
	{
		this();
		MessengerPanel.dbDriver = dbDriver;
	}

	/** Shows the settings and the roster as the database has them now. */
	public void displayTable()
	{
		if (tableModel == null)
			initPanel();

		SMTPServerInfo smtpInfo = new SMTPServerInfo();
		smtpInfo.getSMTPServerInfo();
		txtSmtpHost.setText(smtpInfo.host);
		txtSmtpUserAccount.setText(smtpInfo.userAccount);
		txtSmtpAuthAccount.setText(smtpInfo.authAccount);
		txtSmtpAuthPassword.setText(smtpInfo.authPassword);
		SMSServerInfo smsInfo = new SMSServerInfo();
		smsInfo.getSMSServerInfo();
		txtSmsHost.setText(smsInfo.host);
		txtSmsPort.setText((smsInfo.port == 0) ? "" : "" + smsInfo.port);

		tableModel.setRowCount(0);
		String[][] rows = dbDriver.dBQueryTableData("SELECT id, name, type, work_time, keyword, send_mail, phone FROM messengers ORDER BY id");
		for (String[] row : rows)
		{
			String agentNames = "";
			for (String[] agent : dbDriver.dBQueryTableData("SELECT n.name FROM messengerAgents a, nodes n "
					+ "WHERE a.agent_id = n.id AND a.messenger_id = ? ORDER BY n.name", Integer.valueOf(row[0])))
				agentNames += (agentNames.equals("") ? "" : ", ") + agent[0];
			tableModel.addRow(new Object[] { row[1], row[2], row[3], row[4], row[5], row[6], agentNames });
		}
		tableModel.addRow(new Object[] { "", "SMTP", "00:00-23:59", "", "", "", "" });
	}

	private void initPanel()
	{
		JPanel panSmtp = new JPanel(new GridLayout(0, 2, 5, 2));
		panSmtp.setBorder(BorderFactory.createTitledBorder("SMTP"));
		panSmtp.add(new JLabel(Language.Address1));
		panSmtp.add(txtSmtpHost);
		panSmtp.add(new JLabel("From"));
		panSmtp.add(txtSmtpUserAccount);
		panSmtp.add(new JLabel(Language.Username));
		panSmtp.add(txtSmtpAuthAccount);
		panSmtp.add(new JLabel(Language.Password));
		panSmtp.add(txtSmtpAuthPassword);

		JPanel panSms = new JPanel(new GridLayout(0, 2, 5, 2));
		panSms.setBorder(BorderFactory.createTitledBorder("SMS"));
		panSms.add(new JLabel(Language.Address1));
		panSms.add(txtSmsHost);
		panSms.add(new JLabel(Language.Port));
		panSms.add(txtSmsPort);

		JPanel panSettings = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panSettings.add(panSmtp);
		panSettings.add(panSms);

		// the mail address goes under SMTP, the phone under SMS; agents by name, separated by ","
		tableModel = new DefaultTableModel(new Object[] { Language.Name2, Language.Type, Language.WorkTime,
				Language.MessageKeyword, "SMTP", "SMS", Language.Agent1 }, 0);
		JTable table = new JTable(tableModel);
		table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox<String>(MESSENGER_TYPES)));
		JPanel panRoster = new JPanel(new BorderLayout());
		panRoster.setBorder(BorderFactory.createTitledBorder(Language.MessengerInformation));
		panRoster.add(new JScrollPane(table));

		JButton btApply = new JButton(Language.Apply);
		btApply.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if (table.isEditing())
					table.getCellEditor().stopCellEditing();
				saveSettings();
				displayTable();
			}
		});
		JButton btRefresh = new JButton(Language.Refresh);
		btRefresh.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e)
			{
				displayTable();
			}
		});
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panButton.add(btApply);
		panButton.add(btRefresh);

		add(panSettings, BorderLayout.NORTH);
		add(panRoster, BorderLayout.CENTER);
		add(panButton, BorderLayout.SOUTH);
	}

	/** Writes the settings and the roster shown back to the database. */
	private void saveSettings()
	{
		String[][] settings = { { "smtpHost", txtSmtpHost.getText().trim() },
				{ "smtpUserAccount", txtSmtpUserAccount.getText().trim() },
				{ "smtpAuthAccount", txtSmtpAuthAccount.getText().trim() },
				{ "smtpAuthPassword", new String(txtSmtpAuthPassword.getPassword()) },
				{ "smsHost", txtSmsHost.getText().trim() }, { "smsPort", txtSmsPort.getText().trim() } };
		for (String[] setting : settings)
			dbDriver.dBUpdate("UPDATE sysProperties SET value = ? WHERE name = ?", setting[1], setting[0]);

		dbDriver.dBUpdate("DELETE FROM messengerAgents");
		dbDriver.dBUpdate("DELETE FROM messengers");
		for (int i = 0; i < tableModel.getRowCount(); i++)
		{
			String[] row = new String[tableModel.getColumnCount()];
			for (int j = 0; j < row.length; j++)
				row[j] = String.valueOf(tableModel.getValueAt(i, j)).trim();
			if (row[0].equals(""))
				continue;
			int messengerId = dbDriver.dBInsert("INSERT INTO messengers (name, type, work_time, keyword, send_mail, phone) "
					+ "VALUES (?, ?, ?, ?, ?, ?)", row[0], row[1], row[2], row[3], row[4], row[5]);
			for (String agentName : row[6].split(","))
				dbDriver.dBUpdate("INSERT INTO messengerAgents (messenger_id, agent_id) SELECT ?, a.id FROM agents a, nodes n "
						+ "WHERE a.id = n.id AND n.name = ?", Integer.valueOf(messengerId), agentName.trim());
		}
	}

	/** The system properties of a category, as rows of name and value. */
	private static String[][] getSysProperties(String category)
	{
		return dbDriver.dBQueryTableData(DbSql.getSysPropertyByCategory(category));
	}

	/** The SMTP server the mails go through. */
	public class SMTPServerInfo
	{
		public String host = "";
		/** the sender's address */
		public String userAccount = "";
		public String authAccount = "";
		public String authPassword = "";

		/** Reads the settings; true when a server is set. */
		public boolean getSMTPServerInfo()
		{
			for (String[] property : getSysProperties("smtp"))
			{
				if (property[0].equalsIgnoreCase("smtpHost"))
					host = property[1];
				else if (property[0].equalsIgnoreCase("smtpUserAccount"))
					userAccount = property[1];
				else if (property[0].equalsIgnoreCase("smtpAuthAccount"))
					authAccount = property[1];
				else if (property[0].equalsIgnoreCase("smtpAuthPassword"))
					authPassword = property[1];
			}
			return !host.equals("");
		}
	}

	/** The SMS gateway the short messages go through (see Sock2air). */
	public class SMSServerInfo
	{
		public String host = "";
		public int port;

		/** Reads the settings; true when a gateway is set. */
		public boolean getSMSServerInfo()
		{
			for (String[] property : getSysProperties("sms"))
			{
				if (property[0].equalsIgnoreCase("smsHost"))
					host = property[1];
				else if (property[0].equalsIgnoreCase("smsPort") && !property[1].trim().equals(""))
				{
					try
					{
						port = Integer.parseInt(property[1].trim());
					}
					catch (NumberFormatException e)
					{
						port = 0;
					}
				}
			}
			return !host.equals("") && port != 0;
		}
	}

	/** A messenger of the roster. */
	public class MessengerInfo
	{
		public String name = "";
		/** SMTP, SMS or SMTP/SMS */
		public String type = "";
		/** "HH:mm-HH:mm", may span midnight */
		public String workTime = "";
		/** only traps whose text holds it ("" for all) */
		public String keyword = "";
		/** the mail address */
		public String sendMail = "";
		/** the phone number for SMS */
		public String phone = "";

		/** The messengers of an agent (by its name). */
		public MessengerInfo[] getMessengerInfo(String agentName)
		{
			String[][] rows = dbDriver.dBQueryTableData("SELECT m.name, m.type, m.work_time, m.keyword, m.send_mail, m.phone "
					+ "FROM messengers m, messengerAgents a, nodes n WHERE m.id = a.messenger_id AND a.agent_id = n.id "
					+ "AND n.name = ? ORDER BY m.id", agentName);
			MessengerInfo[] messengerInfos = new MessengerInfo[rows.length];
			for (int i = 0; i < rows.length; i++)
			{
				messengerInfos[i] = new MessengerInfo();
				messengerInfos[i].name = rows[i][0];
				messengerInfos[i].type = rows[i][1];
				messengerInfos[i].workTime = rows[i][2];
				messengerInfos[i].keyword = rows[i][3];
				messengerInfos[i].sendMail = rows[i][4];
				messengerInfos[i].phone = rows[i][5];
			}
			return messengerInfos;
		}
	}
}
