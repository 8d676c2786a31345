#!/usr/bin/env bash
# Starts prosody with stubs/xmpp/prosody.cfg.lua on 127.0.0.1:5222 unless it already listens; waits until it does.
cfg="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
mkdir -p /tmp/meyou-prosody
listening() { (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; }
listening && exit 0
nohup prosody --config "$cfg" -F > /tmp/meyou-prosody/stdout.log 2>&1 &
for _ in $(seq 1 50); do listening && exit 0; sleep 0.2; done
echo "prosody did not start; see /tmp/meyou-prosody" >&2
exit 1
