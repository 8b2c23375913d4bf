#!/usr/bin/env bash
# Plays Legends in its host: serves web/ on 127.0.0.1:8765 and runs the JNLP in
# IcedTea-Web's javaws (Debian package icedtea-netx). Build web/Legends.jar first.
cd "$(dirname "$0")/web" || exit 1
python3 -m http.server 8765 --bind 127.0.0.1 >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
javaws -Xnofork http://127.0.0.1:8765/Legends.jnlp
