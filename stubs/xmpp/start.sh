#!/usr/bin/env bash
# Starts prosody with stubs/xmpp/prosody.cfg.lua on 127.0.0.1:5222 unless it already listens; waits until it does.
dir="$(cd "$(dirname "$0")" && pwd)"
mkdir -p /tmp/meyou-prosody
# prosody reads plugin_paths from its working directory: run a copy that names this folder's plugins.
cfg=/tmp/meyou-prosody/prosody.cfg.lua
sed "s#plugin_paths = { \"plugins\" }#plugin_paths = { \"$dir/plugins\" }#" "$dir/prosody.cfg.lua" > "$cfg"
listening() { (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; }
pid=$(cat /tmp/meyou-prosody/prosody.pid 2>/dev/null)
[ -n "$pid" ] && kill -0 "$pid" 2>/dev/null && listening && exit 0
# A prosody that Debian's package started holds the port with its own settings: stop it.
listening && { service prosody stop >/dev/null 2>&1 || prosodyctl stop >/dev/null 2>&1 || true; sleep 1; }
nohup prosody --config "$cfg" -F > /tmp/meyou-prosody/stdout.log 2>&1 &
for _ in $(seq 1 50); do listening && exit 0; sleep 0.2; done
echo "prosody did not start; see /tmp/meyou-prosody" >&2
exit 1
