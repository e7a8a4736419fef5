----- EMS database upgrade to v2.34_02. The setup tool's upgrade mode runs it on the installed
----- database, one batch per GO line (lines that start with ----- are skipped). It may run on any
----- older database, and again: each statement adds only what the database lacks.
----- The settings of trap forwarding and of the SMS gateway
INSERT INTO sysProperties (name, value, category) SELECT 'trapForwardEnable', '0', 'trapForward' WHERE NOT EXISTS (SELECT 1 FROM sysProperties WHERE name = 'trapForwardEnable')
INSERT INTO sysProperties (name, value, category) SELECT 'trapForwardAddress', '127.0.0.1', 'trapForward' WHERE NOT EXISTS (SELECT 1 FROM sysProperties WHERE name = 'trapForwardAddress')
INSERT INTO sysProperties (name, value, category) SELECT 'trapForwardPort', '162', 'trapForward' WHERE NOT EXISTS (SELECT 1 FROM sysProperties WHERE name = 'trapForwardPort')
INSERT INTO sysProperties (name, value, category) SELECT 'trapForwardCommunity', 'public', 'trapForward' WHERE NOT EXISTS (SELECT 1 FROM sysProperties WHERE name = 'trapForwardCommunity')
INSERT INTO sysProperties (name, value, category) SELECT 'smsHost', '', 'sms' WHERE NOT EXISTS (SELECT 1 FROM sysProperties WHERE name = 'smsHost')
INSERT INTO sysProperties (name, value, category) SELECT 'smsPort', '', 'sms' WHERE NOT EXISTS (SELECT 1 FROM sysProperties WHERE name = 'smsPort')
GO
