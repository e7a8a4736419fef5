-- EMS initial data (T-SQL), after createTables.sql:
--   sqlcmd -U <login> -P <password> -d ems -i scripts/database/initData.sql
-- The broker's address is the EMS server's own address (127.0.0.1 here).

-- The administrator (acl 1); change the password in the admin console
INSERT INTO users (name, password, acl) VALUES ('admin', 'admin', 1)
GO

-- Device types, as the polling, licence and alarm code tell them apart
INSERT INTO node_types (id, name) VALUES (0, 'SNMP')
INSERT INTO node_types (id, name) VALUES (21, 'PDH 21')
INSERT INTO node_types (id, name) VALUES (22, 'PDH 22')
INSERT INTO node_types (id, name) VALUES (23, 'PDH 23')
INSERT INTO node_types (id, name) VALUES (24, 'PDH 24')
INSERT INTO node_types (id, name) VALUES (30, 'FMUX01A')
INSERT INTO node_types (id, name) VALUES (31, 'FMUX01A Plus')
INSERT INTO node_types (id, name) VALUES (32, 'FMUX 32')
INSERT INTO node_types (id, name) VALUES (40, 'FRM220')
INSERT INTO node_types (id, name) VALUES (41, 'FRM220A')
INSERT INTO node_types (id, name) VALUES (42, 'FRM220A-1000EASX')
INSERT INTO node_types (id, name) VALUES (43, 'FRM220A-1000EASX 43')
INSERT INTO node_types (id, name) VALUES (50, 'CWDM 50')
INSERT INTO node_types (id, name) VALUES (51, 'CWDM 51')
GO

-- The active broker and its first polling driver (10 s cycle, 5 s timeout)
INSERT INTO brokers (name, ip_address, is_active) VALUES ('NMSBroker', '127.0.0.1', 1)
INSERT INTO pollingDrivers (broker_id, name, poll_period, poll_interval) VALUES (1, 'Driver 1', 10000, 5000)
GO

-- Tree 1: the agents
INSERT INTO trees (name, type_id) VALUES ('Network', 0)
GO

-- System properties
INSERT INTO sysProperties (name, value, category) VALUES ('backupAuto', '0', 'backup')
INSERT INTO sysProperties (name, value, category) VALUES ('backupRule', '1', 'backup')
INSERT INTO sysProperties (name, value, category) VALUES ('historyPeriodRecord', '12', 'history')
INSERT INTO sysProperties (name, value, category) VALUES ('historyPeriodFile', '0', 'history')
INSERT INTO sysProperties (name, value, category) VALUES ('trapForwardEnable', '0', 'trapForward')
INSERT INTO sysProperties (name, value, category) VALUES ('trapForwardAddress', '127.0.0.1', 'trapForward')
INSERT INTO sysProperties (name, value, category) VALUES ('trapForwardPort', '162', 'trapForward')
INSERT INTO sysProperties (name, value, category) VALUES ('trapForwardCommunity', 'public', 'trapForward')
INSERT INTO sysProperties (name, value, category) VALUES ('smtpHost', '', 'smtp')
INSERT INTO sysProperties (name, value, category) VALUES ('smtpUserAccount', '', 'smtp')
INSERT INTO sysProperties (name, value, category) VALUES ('smtpAuthAccount', '', 'smtp')
INSERT INTO sysProperties (name, value, category) VALUES ('smtpAuthPassword', '', 'smtp')
INSERT INTO sysProperties (name, value, category) VALUES ('smsHost', '', 'sms')
INSERT INTO sysProperties (name, value, category) VALUES ('smsPort', '', 'sms')
GO
