-- Part of the stubs/ replacement of the app's backend: its system account 000000. When a user's device
-- announces itself ("phoneime" to 000000), every other session of that user is told "AnotherLogin卍over_login",
-- on which the app logs that session out.
local st = require "util.stanza";
local jid_split = require "util.jid".split;

module:hook("message/bare", function(event)
	local stanza, origin = event.stanza, event.origin;
	if jid_split(stanza.attr.to) ~= "000000" or stanza:get_child_text("body") ~= "phoneime" or not origin.username then
		return;
	end
	local user = prosody.hosts[module.host].sessions[origin.username];
	for _, session in pairs(user and user.sessions or {}) do
		if session ~= origin then
			session.send(st.message({ from = "000000@" .. module.host, to = session.full_jid, type = "chat" })
				:tag("body"):text("AnotherLogin\229\141\141over_login"));
		end
	end
end, 10);
