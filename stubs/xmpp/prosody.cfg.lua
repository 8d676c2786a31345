-- The XMPP server the app's chat logs into: Debian's prosody on loopback, for runs and tests only.
-- Start with stubs/xmpp/start.sh; accounts are made by stubs/server when it creates a user (password = the user id).
admins = { }
plugin_paths = { "plugins" }
modules_enabled = { "another_login"; "roster"; "saslauth"; "disco"; "ping"; "posix"; "presence"; "message"; "iq"; "private"; "vcard" }
modules_disabled = { "s2s" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
conflict_resolve = "increment"
allow_registration = false
data_path = "/tmp/meyou-prosody"
certificates = "/tmp/meyou-prosody"
pidfile = "/tmp/meyou-prosody/prosody.pid"
run_as_root = true
log = { info = "/tmp/meyou-prosody/prosody.log" }
VirtualHost "localhost"
