#!/usr/bin/env bash
# Starts the local stand-in servers (stubs/server/StandIn.java: Stalker portal, media API, support
# form, image hosts on 127.0.0.1:80/443 and NTP on udp 123) in the background, logging to
# /tmp/luganet-stand-in/stand-in.log, and waits until ports 80 and 443 accept connections.
# Does nothing if port 80 already answers. "stubs/start-stand-in.sh stop" stops it (pid file).
set -u
cd "$(dirname "$0")/.."
DIR=/tmp/luganet-stand-in
PID_FILE="$DIR/stand-in.pid"
LOG="$DIR/stand-in.log"
mkdir -p "$DIR"

port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

if [ "${1:-}" = "stop" ]; then
    if [ -f "$PID_FILE" ] && kill "$(cat "$PID_FILE")" 2>/dev/null; then
        for _ in $(seq 1 50); do kill -0 "$(cat "$PID_FILE")" 2>/dev/null || break; sleep 0.1; done
        echo "stand-in stopped"
    else
        echo "stand-in not running (no live pid in $PID_FILE)"
    fi
    rm -f "$PID_FILE"
    exit 0
fi

if port_open 80; then
    echo "stand-in already running (port 80 answers)"
    exit 0
fi

nohup java stubs/server/StandIn.java >>"$LOG" 2>&1 </dev/null &
PID=$!
echo "$PID" >"$PID_FILE"
for _ in $(seq 1 120); do
    if port_open 80 && port_open 443; then
        echo "stand-in started (pid $PID, log $LOG)"
        exit 0
    fi
    if ! kill -0 "$PID" 2>/dev/null; then
        echo "stand-in exited during start-up; last log lines:" >&2
        tail -n 20 "$LOG" >&2
        rm -f "$PID_FILE"
        exit 1
    fi
    sleep 0.5
done
echo "stand-in did not open ports 80 and 443 within 60 s; see $LOG" >&2
exit 1
