-- EMS database schema (T-SQL, SQL Server 2005 and up). Run in the EMS database, e.g.
--   sqlcmd -U <login> -P <password> -d ems -i scripts/database/createTables.sql
-- then scripts/database/initData.sql. Times are datetime; flags are int 0/1.

-- Brokers (EMS servers); the server runs the one with is_active = 1 whose address is its own
CREATE TABLE brokers (
	id int IDENTITY(1,1) PRIMARY KEY,
	name nvarchar(64) NOT NULL,
	ip_address varchar(64) NOT NULL,
	is_active int NOT NULL DEFAULT 0
)
GO

-- Polling drivers of a broker: poll_period = cycle (ms), poll_interval = SNMP timeout (ms)
CREATE TABLE pollingDrivers (
	id int IDENTITY(1,1) PRIMARY KEY,
	broker_id int NOT NULL,
	name nvarchar(64) NOT NULL,
	poll_period int NOT NULL DEFAULT 10000,
	poll_interval int NOT NULL DEFAULT 5000
)
GO

-- Node types; the device types (device_props.node_type_id, agents.device_type) among them
CREATE TABLE node_types (
	id int PRIMARY KEY,
	name nvarchar(64) NOT NULL
)
GO

-- Trees of the client's network tab; tree 1 holds the agents
CREATE TABLE trees (
	id int IDENTITY(1,1) PRIMARY KEY,
	name nvarchar(64) NOT NULL,
	type_id int NOT NULL DEFAULT 0
)
GO

-- Nodes, made in tree tree_id; an agent is the node of the same id
CREATE TABLE nodes (
	id int IDENTITY(1,1) PRIMARY KEY,
	name nvarchar(64) NOT NULL,
	type_id int NOT NULL DEFAULT 0,
	tree_id int NOT NULL DEFAULT 0
)
GO

-- Parent-child links of a tree (parent_id 0 is the root), idx = position among the siblings
CREATE TABLE treeLinks (
	id int IDENTITY(1,1) PRIMARY KEY,
	tree_id int NOT NULL,
	parent_id int NOT NULL,
	child_id int NOT NULL,
	idx int NOT NULL DEFAULT 0
)
GO

-- The object a client stores for a tree node
CREATE TABLE nodeObjects (
	tree_id int NOT NULL,
	node_id int NOT NULL,
	data varbinary(max) NOT NULL,
	PRIMARY KEY (tree_id, node_id)
)
GO

-- Agents (SNMP devices): id = nodes.id, polled by driver_id while is_enabled = 1
CREATE TABLE agents (
	id int PRIMARY KEY,
	driver_id int NOT NULL DEFAULT 0,
	ip_address varchar(64) NOT NULL,
	snmp_port int NOT NULL DEFAULT 161,
	read_community nvarchar(64) NOT NULL DEFAULT 'public',
	write_community nvarchar(64) NOT NULL DEFAULT 'private',
	trap_port int NOT NULL DEFAULT 162,
	trap_community nvarchar(64) NOT NULL DEFAULT 'public',
	device_type int NOT NULL DEFAULT 0,
	is_enabled int NOT NULL DEFAULT 1
)
GO

-- Users; acl 1 = administrator, 2 = user (reads only)
CREATE TABLE users (
	id int IDENTITY(1,1) PRIMARY KEY,
	name nvarchar(32) NOT NULL UNIQUE,
	password nvarchar(64) NOT NULL DEFAULT '',
	acl int NOT NULL DEFAULT 2
)
GO

-- Logins and logouts (action 0 = login, 1 = logout) with the client's address or a note
CREATE TABLE clientLog (
	id int IDENTITY(1,1) PRIMARY KEY,
	timestamp datetime NOT NULL,
	username nvarchar(32) NOT NULL,
	action int NOT NULL,
	address nvarchar(255) NOT NULL DEFAULT ''
)
GO

-- Settings made by users on agents
CREATE TABLE clientAction (
	id int IDENTITY(1,1) PRIMARY KEY,
	timestamp datetime NOT NULL,
	username nvarchar(32) NOT NULL,
	agent_id int NOT NULL,
	action nvarchar(1024) NOT NULL DEFAULT ''
)
GO

-- Alarms: location "[<location id>:<n>]...", message "[<message id>][<info>]", severity id;
-- actor_id = users.id of who acknowledged, timeAck 1900-01-01 while not acknowledged
CREATE TABLE alarmLog (
	id int IDENTITY(1,1) PRIMARY KEY,
	agent_id int NOT NULL,
	timeBegin datetime NOT NULL,
	location nvarchar(255) NOT NULL DEFAULT '',
	message nvarchar(255) NOT NULL DEFAULT '',
	severity int NOT NULL,
	ack int NOT NULL DEFAULT 0,
	actor_id int NOT NULL DEFAULT 0,
	timeAck datetime NOT NULL DEFAULT '1900-01-01 00:00:00'
)
GO

-- Traps received; op_name, timestamp_client and remark are set by clients
CREATE TABLE trapList (
	id int IDENTITY(1,1) PRIMARY KEY,
	agent_id int NOT NULL,
	timestamp_system datetime NOT NULL,
	body nvarchar(1024) NOT NULL DEFAULT '',
	ack int NOT NULL DEFAULT 0,
	clear int NOT NULL DEFAULT 0,
	op_name nvarchar(32) NOT NULL DEFAULT '',
	timestamp_client varchar(32) NOT NULL DEFAULT '',
	remark nvarchar(255) NOT NULL DEFAULT ''
)
GO

-- Performance records, one row per counter
CREATE TABLE pmList (
	id int IDENTITY(1,1) PRIMARY KEY,
	agent_id int NOT NULL,
	timestamp_system datetime NOT NULL,
	name nvarchar(128) NOT NULL,
	value nvarchar(255) NOT NULL DEFAULT ''
)
GO

-- System properties by category: backup, history, trapForward, smtp, sms
CREATE TABLE sysProperties (
	name nvarchar(64) PRIMARY KEY,
	value nvarchar(255) NOT NULL DEFAULT '',
	category nvarchar(32) NOT NULL
)
GO

-- Messenger roster: type SMTP, SMS or SMTP/SMS; work_time "HH:mm-HH:mm"; keyword '' = all
CREATE TABLE messengers (
	id int IDENTITY(1,1) PRIMARY KEY,
	name nvarchar(64) NOT NULL,
	type varchar(16) NOT NULL DEFAULT 'SMTP',
	work_time varchar(16) NOT NULL DEFAULT '00:00-23:59',
	keyword nvarchar(64) NOT NULL DEFAULT '',
	send_mail nvarchar(128) NOT NULL DEFAULT '',
	phone varchar(32) NOT NULL DEFAULT ''
)
GO

-- The agents whose traps a messenger is sent
CREATE TABLE messengerAgents (
	messenger_id int NOT NULL,
	agent_id int NOT NULL,
	PRIMARY KEY (messenger_id, agent_id)
)
GO

-- Batches of settings a user makes, and their entries (result kept after execution)
CREATE TABLE batches (
	id int IDENTITY(1,1) PRIMARY KEY,
	name nvarchar(64) NOT NULL,
	owner nvarchar(32) NOT NULL,
	ppp int NOT NULL DEFAULT 0,
	prm int NOT NULL DEFAULT 0
)
GO

CREATE TABLE batchItems (
	id int IDENTITY(1,1) PRIMARY KEY,
	batch_id int NOT NULL,
	agent_id nvarchar(32) NOT NULL,
	prop nvarchar(128) NOT NULL,
	row_index nvarchar(32) NOT NULL DEFAULT '',
	val nvarchar(255) NOT NULL DEFAULT '',
	result nvarchar(255) NOT NULL DEFAULT ''
)
GO

-- Templates of settings, and their entries
CREATE TABLE templates (
	id int IDENTITY(1,1) PRIMARY KEY,
	name nvarchar(64) NOT NULL,
	owner nvarchar(32) NOT NULL,
	ppp int NOT NULL DEFAULT 0,
	prm int NOT NULL DEFAULT 0
)
GO

CREATE TABLE templateItems (
	id int IDENTITY(1,1) PRIMARY KEY,
	template_id int NOT NULL,
	agent_id nvarchar(32) NOT NULL,
	prop nvarchar(128) NOT NULL,
	row_index nvarchar(32) NOT NULL DEFAULT '',
	val nvarchar(255) NOT NULL DEFAULT ''
)
GO

-- MIB properties per device type (written by NMSMIB -f / MIBtoSQL): type_id 2 = enumerated
CREATE TABLE device_props (
	node_type_id int NOT NULL,
	propname nvarchar(128) NOT NULL,
	oid varchar(128) NOT NULL,
	type_id int NOT NULL,
	is_readonly int NOT NULL,
	is_showing int NOT NULL,
	in_tran int NOT NULL,
	help_desc nvarchar(max) NOT NULL DEFAULT '',
	help_options nvarchar(1024) NOT NULL DEFAULT '',
	order_num int NOT NULL
)
GO

-- Value labels of the enumerated MIB properties
CREATE TABLE device_prop_items (
	node_type_id int NOT NULL,
	propname nvarchar(128) NOT NULL,
	item_id int NOT NULL,
	item_name nvarchar(128) NOT NULL
)
GO
