package com.zaldatro.nms.admin;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.util.ArgumentTokenizer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Broker: the active broker of the database (name and address), the naming service it is looked
 * up in, and whether it answers (ping).
 */
public class BrokerPanel extends AdminPanel {
	private final JLabel labName = new JLabel();
	private final JLabel labIpAddress = new JLabel();
	private final JLabel labStatus = new JLabel();

	public BrokerPanel(String panelName) {
		super(panelName);
		JPanel panInfo = new JPanel(new GridLayout(0, 2, 10, 5));
		panInfo.add(new JLabel(Language.Name));
		panInfo.add(labName);
		panInfo.add(new JLabel(Language.IPAddress));
		panInfo.add(labIpAddress);
		panInfo.add(new JLabel(Language.CORBAServerIP));
		panInfo.add(new JLabel(argTokenizer.getParameterValue(ArgumentTokenizer.ARG_ORBHOST)));
		panInfo.add(new JLabel(Language.CORBAServerPort));
		panInfo.add(new JLabel(argTokenizer.getParameterValue(ArgumentTokenizer.ARG_ORBPORT)));
		panInfo.add(new JLabel(Language.Status4));
		panInfo.add(labStatus);

		JPanel panTop = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panTop.add(panInfo);
		setLayout(new BorderLayout());
		add(panTop, BorderLayout.NORTH);
		// the first tab: no tab change refreshes it before it is shown
		refreshTabPanel();
		updateBrokerStatus(null);
	}

	/** Shows the active broker of the database. */
	public void refreshTabPanel() {
		String[][] rows = dbDriver.dBQueryTableData("SELECT name, ip_address FROM brokers WHERE is_active = 1 ORDER BY id");
		labName.setText((rows.length == 0) ? Language.MsgServer2 : rows[0][0]);
		labIpAddress.setText((rows.length == 0) ? "" : rows[0][1]);
	}

	/** Shows whether the broker answers; null when it is not reached. */
	public void updateBrokerStatus(NMSBroker broker) {
		String status;
		try {
			status = (broker != null && broker.ping() != null) ? Language.MsgServer17 : Language.MsgServer12;
		} catch (Exception e) {
			status = Language.MsgServer12;
		}
		labStatus.setText(status);
	}
}
