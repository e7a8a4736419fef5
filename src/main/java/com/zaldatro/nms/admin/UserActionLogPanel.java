package com.zaldatro.nms.admin;

import com.zaldatro.nms.db.DbSql;

/**
 * Action log: the settings users made on agents (table clientAction) with the agent's name,
 * newest first, a page at a time.
 */
public class UserActionLogPanel extends UserLogPanel {

	public UserActionLogPanel(String panelName) {
		super(panelName, "clientAction", "SELECT c.*, n.name AS device FROM clientAction c LEFT JOIN nodes n ON n.id = c.agent_id",
				DbSql.ClientAction_id);
	}
}
